// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView),
// class com.bigkoo.pickerview.view.BasePickerView: a plain AlertDialog holding the picker content.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    protected View clickView;
    private final AlertDialog mDialog;

    public BasePickerView(Context context) {
        contentContainer = new LinearLayout(context);
        ((LinearLayout) contentContainer).setOrientation(LinearLayout.VERTICAL);
        // Always an AlertDialog with fixed buttons, so getDialog is never null; the library builds
        // a dialog only when isDialog is set.
        mDialog = new AlertDialog.Builder(context)
                .setView(contentContainer)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> returnData())
                .create();
    }

    protected void returnData() {
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
