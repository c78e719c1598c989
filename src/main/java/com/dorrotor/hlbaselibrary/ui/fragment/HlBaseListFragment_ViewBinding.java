/*
 * Finds the fragment's refreshLayout and rvList in its inflated view and clears them again in
 * unbind. Both views are required: a layout missing either throws while binding. Only one unbind
 * is allowed per binding object.
 */
package com.dorrotor.hlbaselibrary.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.R;

public class HlBaseListFragment_ViewBinding implements Unbinder {
    public HlBaseListFragment target;

    @UiThread
    public HlBaseListFragment_ViewBinding(HlBaseListFragment target, View source) {
        this.target = target;

        // Throws, naming the field, when the id is absent or the view is not a SwipeRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HlBaseListFragment target = this.target;
        // Guards against a repeated unbind, for example when onDestroyView runs twice for one
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;
    }
}
