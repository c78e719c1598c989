/*
 * Shows a new-version prompt built from an UpdateBean passed in the fragment arguments. The
 * positive button opens the download URL with ACTION_VIEW, and the negative button only dismisses.
 */
package com.dorrotor.hlbaselibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorrotor.hlbaselibrary.model.UpdateBean;

/**
 * 版本更新提示：立即更新在浏览器里打开下载地址
 */
public class AppUpDateDialog extends DialogFragment {

    /**
     * The bean goes into the arguments rather than a field so it survives the fragment being
     * recreated, for example after rotation; onCreateDialog reads it back under the same "data"
     * key.
     */
    public static AppUpDateDialog newInstance(UpdateBean updateBean) {
        AppUpDateDialog dialog = new AppUpDateDialog();
        Bundle args = new Bundle();
        args.putSerializable("data", updateBean);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Expects the dialog to have been made through newInstance, because the bean is read only
        // from the arguments.
        UpdateBean updateBean = (UpdateBean) getArguments().getSerializable("data");
        return new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 " + updateBean.getVersionName())
                .setMessage(updateBean.getContent())
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getDownloadUrl()))))
                .setNegativeButton("以后再说", null)
                .create();
    }
}
