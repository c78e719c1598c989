/*
 * Assigns the activity's three view fields from the inflated layout on creation and nulls them
 * again in unbind, keeping the target so unbind knows what to clear.
 */
package com.dorrotor.jpptbaselibrary.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jpptbaselibrary.R;

/**
 * Binds the toolbar and the two dictionary lists onto the activity's fields.
 */
public class TransportTypeSelectActivity_ViewBinding implements Unbinder {
    public TransportTypeSelectActivity target;

    @UiThread
    public TransportTypeSelectActivity_ViewBinding(TransportTypeSelectActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, when the id is absent or the view
        // has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", HLCommonToolbar.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransportTypeSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;

        target.titleBar = null;
        target.rvLeft = null;
        target.rvRight = null;
    }
}
