/*
 * Keeps at most one loading dialog in a static field. Starting a new one first dismisses the
 * previous one. Stopping dismisses it and forgets it, and does nothing when no dialog is showing.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared loading dialog: starting again replaces the one showing.
 */
public class ProgressDialogManager {

    private static ProgressDialog progressDialog;

    public static void startProgressBar(Context context) {
        stopProgressBar();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        // A touch outside does not close it, but the back key can, since the dialog stays
        // cancelable.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void stopProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was no longer showing, so the old context is
        // not kept.
        progressDialog = null;
    }
}
