/*
 * Looks up HlBaseNoPaginationListActivity's list, state layout and toolbar in a root view, and
 * clears them in unbind. rvList and stateLayout are required: a layout without them throws while
 * binding. toolbar is optional and stays null when absent. Only one unbind is allowed per binding
 * object.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.hlbaselibrary.widget.StateLayout;

public class HlBaseNoPaginationListActivity_ViewBinding implements Unbinder {
    public HlBaseNoPaginationListActivity target;

    @UiThread
    public HlBaseNoPaginationListActivity_ViewBinding(HlBaseNoPaginationListActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // Required, because refreshList sets stateLayout's text and state on every load.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StateLayout.class);
        // Left null when the layout has no R.id.toolbar.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HlBaseNoPaginationListActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.stateLayout = null;
        target.toolbar = null;
    }
}
