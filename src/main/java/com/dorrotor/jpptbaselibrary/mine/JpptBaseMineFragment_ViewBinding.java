/*
 * Assigns the fragment's header and section fields, and routes clicks on the address and
 * certification rows into onViewClicked through one listener; unbind detaches both listeners and
 * drops every reference it set.
 */
package com.dorrotor.jpptbaselibrary.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jpptbaselibrary.R;

/**
 * Binds the mine fragment's header, section container and the two row clicks.
 */
public class JpptBaseMineFragment_ViewBinding implements Unbinder {
    public JpptBaseMineFragment target;
    public View viewAddress;
    public View viewCertification;

    @UiThread
    public JpptBaseMineFragment_ViewBinding(final JpptBaseMineFragment target, View source) {
        this.target = target;
        target.mineHead = Utils.findRequiredViewAsType(source, R.id.mineHead, "field 'mineHead'", MineHeadView.class);
        target.llCustom = Utils.findRequiredViewAsType(source, R.id.llMineCustom, "field 'llCustom'", LinearLayout.class);
        // One debouncing listener serves both rows, so a second tap that comes in quick succession
        // on either row is dropped.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        // The row views are kept here only so unbind can remove their listeners.
        viewAddress = Utils.findRequiredView(source, R.id.tvMineAddress, "method 'onViewClicked'");
        viewAddress.setOnClickListener(listener);
        viewCertification = Utils.findRequiredView(source, R.id.tvMineCertification, "method 'onViewClicked'");
        viewCertification.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        JpptBaseMineFragment target = this.target;
        if (target == null) {
            // A second unbind throws because target was cleared the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mineHead = null;
        target.llCustom = null;
        // Removing the listener stops a tap after unbind from reaching the fragment.
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewCertification.setOnClickListener(null);
        viewCertification = null;
    }
}
