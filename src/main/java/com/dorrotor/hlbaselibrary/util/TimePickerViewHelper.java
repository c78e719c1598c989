/*
 * Places a TimePickerView's dialog at the bottom of the screen across the full width, and leaves
 * the picker alone when it has no dialog.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerViewHelper {

    // A picker built as a dialog shows at the bottom, full width.
    public static void setDialogFromBottom(TimePickerView pickerView) {
        Dialog dialog = pickerView.getDialog();
        // A picker not shown as a dialog returns null here and is left as it is.
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
