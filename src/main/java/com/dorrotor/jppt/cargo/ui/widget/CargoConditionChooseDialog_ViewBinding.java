/*
 * Binds the condition dialog's title, grid and sure button. Clicks on sure and on the close icon
 * both go to the dialog's single onClick, which tells them apart by id. The constructor runs on
 * the UI thread with the inflated dialog view, and unbind detaches both listeners and may run only
 * once.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

public class CargoConditionChooseDialog_ViewBinding implements Unbinder {
    public CargoConditionChooseDialog target;
    public View sureView;//R2.id.sure
    public View dismissView;//R2.id.iv_close

    @UiThread
    public CargoConditionChooseDialog_ViewBinding(final CargoConditionChooseDialog target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        // sure is looked up once as a plain view for the listener, then cast to TextView for the
        // field; the cast fails if that view is not a TextView.
        this.sureView = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(this.sureView, R.id.sure, "field 'sure'", TextView.class);
        // Debouncing drops a repeat tap before its reset, so a double tap cannot report the choice
        // twice.
        this.sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        this.dismissView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoConditionChooseDialog target = this.target;
        // Throws on a second call because target was already cleared.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.recyclerView = null;
            this.sureView.setOnClickListener(null);
            this.sureView = null;
            this.dismissView.setOnClickListener(null);
            this.dismissView = null;
        }
    }
}
