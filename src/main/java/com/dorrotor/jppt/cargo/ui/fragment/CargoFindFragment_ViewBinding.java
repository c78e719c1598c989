/*
 * Wires the find fragment's views: it binds the RecyclerView field and makes both the
 * tv_warehouse_and_scatter and iv_warehouse_and_scatter views open CargoSourceHallActivity. The
 * constructor runs on the UI thread with the inflated fragment layout as source. unbind releases
 * every reference and may be called only once.
 */
package com.dorrotor.jppt.cargo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.source.ui.activity.CargoSourceHallActivity;

public class CargoFindFragment_ViewBinding implements Unbinder {
    public CargoFindFragment target;
    /**
     * Holds the tv_warehouse_and_scatter view so unbind can detach its listener.
     */
    public View view2131231639;
    /**
     * Holds the iv_warehouse_and_scatter view for the same reason.
     */
    public View view2131231214;

    @UiThread
    public CargoFindFragment_ViewBinding(final CargoFindFragment target, View source) {
        this.target = target;
        // The required lookups throw an exception naming the field or method when the id is
        // missing from source, so the layout must contain all three views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        this.view2131231639 = Utils.findRequiredView(source, R.id.tv_warehouse_and_scatter, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives before its pending reset, so a
        // quick double tap does not start the activity twice.
        this.view2131231639.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (view.getId() == R.id.tv_warehouse_and_scatter) {
                    ActivityUtils.startActivity(CargoSourceHallActivity.class);
                }
            }
        });
        this.view2131231214 = Utils.findRequiredView(source, R.id.iv_warehouse_and_scatter, "method 'onViewClicked'");
        this.view2131231214.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (view.getId() == R.id.iv_warehouse_and_scatter) {
                    ActivityUtils.startActivity(CargoSourceHallActivity.class);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoFindFragment target = this.target;
        // A second unbind finds target already null and throws, instead of detaching listeners
        // twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind fail at the check above; removing the
            // listeners drops the views' references to these click handlers.
            this.target = null;
            target.mRecyclerView = null;
            this.view2131231639.setOnClickListener(null);
            this.view2131231639 = null;
            this.view2131231214.setOnClickListener(null);
            this.view2131231214 = null;
        }
    }
}
