/*
 * Static changes to a dialog's window: placement at the bottom across the full width, and removal
 * of the window background so only the dialog's layout draws.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings for dialogs; call once the window exists (e.g. from onStart).
 */
public class DialogHelper {

    // Bottom of the screen, full width, as tall as the content.
    public static void setShowAtBottom(Dialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void setBackgroundTransparent(Dialog dialog) {
        // Otherwise the theme's window background shows around the layout, for example behind
        // rounded corners.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
