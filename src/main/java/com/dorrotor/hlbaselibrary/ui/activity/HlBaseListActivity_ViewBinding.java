/*
 * Looks up HlBaseListActivity's three views in a root view and writes them into its fields, and
 * clears the fields again in unbind. refreshLayout and rvList must exist in the layout. toolbar
 * may be missing, in which case it stays null. After one unbind the object refuses a second one.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;

public class HlBaseListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a repeated unbind is detected.
     */
    public HlBaseListActivity target;

    @UiThread
    public HlBaseListActivity_ViewBinding(HlBaseListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the message names the
        // field, here refreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // A layout without R.id.toolbar leaves target.toolbar null, so subclasses must check it
        // before use.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HlBaseListActivity target = this.target;
        // Clearing twice throws instead of doing nothing, so a double unbind shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;
        target.toolbar = null;
    }
}
