/*
 * Connects the activity's fields to layout views found by id. It routes clicks on the confirm,
 * cancel and bid views to onViewClicked and keeps each clicked view so unbind can detach it. The
 * constructor must run after the layout is set, because every lookup here is required and fails
 * when its id is absent. unbind then clears the fields and listeners, and it can do so only once.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.widget.CargoSourceDetailView;

public class CargoSourceDetailActivity_ViewBinding implements Unbinder {
  public CargoSourceDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners. The bid view has no activity field, so extraView
   * is its only reference here.
   */
  public View makeSureView;
  public View deleteView;
  public View extraView;

  @UiThread
  public CargoSourceDetailActivity_ViewBinding(CargoSourceDetailActivity target, View source) {
    this.target = target;

    target.sourceDetailsView = Utils.findRequiredViewAsType(source, R.id.source_details_view, "field 'sourceDetailsView'", CargoSourceDetailView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_make_sure, "field 'tvMakeSure' and method 'onViewClicked'");
    target.tvMakeSure = Utils.castView(view, R.id.tv_make_sure, "field 'tvMakeSure'", TextView.class);
    makeSureView = view;
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    // btn_bid gets a listener only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_bid, "method 'onViewClicked'");
    extraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoSourceDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceDetailsView = null;
    target.tvMakeSure = null;
    target.tvDelete = null;
    target.toolbar = null;

    // Removing the listeners drops their reference to the activity, which they reach through
    // target.
    makeSureView.setOnClickListener(null);
    makeSureView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    extraView.setOnClickListener(null);
    extraView = null;
  }
}
