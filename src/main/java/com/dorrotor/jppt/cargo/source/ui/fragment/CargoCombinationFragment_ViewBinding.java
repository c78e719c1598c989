/*
 * Binds the fragment's toolbar and three filter labels from the given source view, after the
 * parent binding has handled the base list views. Each label's clicks go to onViewClicked through
 * a debouncing listener. unbind reverses the work: it nulls the fragment fields, removes the
 * listeners and then calls the parent unbind.
 */
package com.dorrotor.jppt.cargo.source.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.fragment.HlBaseListFragment_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;

public class CargoCombinationFragment_ViewBinding extends HlBaseListFragment_ViewBinding {
    /**
     * Non-null only between construction and unbind, which uses it to detect a binding that has
     * already been cleared.
     */
    public CargoCombinationFragment target;

    /**
     * These keep the clicked views so that unbind can detach their listeners after the fragment's
     * fields have been nulled.
     */
    public View transportStateView;
    public View transportDateView;
    public View transportTypeView;

    @UiThread
    public CargoCombinationFragment_ViewBinding(CargoCombinationFragment target, View source) {
        super(target, source);
        this.target = target;

        target.cargoTitleBar = Utils.findRequiredViewAsType(source, R.id.cargoTitleBar, "field 'cargoTitleBar'", HLCommonToolbar.class);
        View view;
        // findRequiredView throws if the id is missing from the source view. The description
        // string names the field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.combinationTVTransportState, "field 'combinationTVTransportState' and method 'onViewClicked'");
        target.combinationTVTransportState = Utils.castView(view, R.id.combinationTVTransportState, "field 'combinationTVTransportState'", TextView.class);
        transportStateView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.combinationTVTransportDate, "field 'combinationTVTransportDate' and method 'onViewClicked'");
        target.combinationTVTransportDate = Utils.castView(view, R.id.combinationTVTransportDate, "field 'combinationTVTransportDate'", TextView.class);
        transportDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.combinationTVTransportType, "field 'combinationTVTransportType' and method 'onViewClicked'");
        target.combinationTVTransportType = Utils.castView(view, R.id.combinationTVTransportType, "field 'combinationTVTransportType'", TextView.class);
        transportTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CargoCombinationFragment target = this.target;
        // A second call to unbind finds target null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cargoTitleBar = null;
        target.combinationTVTransportState = null;
        target.combinationTVTransportDate = null;
        target.combinationTVTransportType = null;

        transportStateView.setOnClickListener(null);
        transportStateView = null;
        transportDateView.setOnClickListener(null);
        transportDateView = null;
        transportTypeView.setOnClickListener(null);
        transportTypeView = null;

        // The parent unbind runs last, so this class's bindings are cleared before the base list
        // bindings.
        super.unbind();
    }
}
