/*
 * Binds CargoMineOrderView's three rows and red marker, and sends clicks on each row to the view's
 * onClick. Each row is both a field and a click target, so its view is found once, cast for the
 * field and kept in its own holder for unbinding. Clicks pass through debouncing listeners, so a
 * quick repeat tap is dropped.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

public class CargoMineOrderView_ViewBinding implements Unbinder {
  public CargoMineOrderView target;

  public View lockedGoodsView;

  public View matchingCarrierView;

  public View evaluationView;

  @UiThread
  public CargoMineOrderView_ViewBinding(CargoMineOrderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_locked_goods, "field 'llLockedGoods' and method 'onClick'");
    target.llLockedGoods = Utils.castView(view, R.id.ll_locked_goods, "field 'llLockedGoods'", LinearLayout.class);
    lockedGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_matching_carrier, "field 'llMatchingCarrier' and method 'onClick'");
    target.llMatchingCarrier = Utils.castView(view, R.id.ll_matching_carrier, "field 'llMatchingCarrier'", LinearLayout.class);
    matchingCarrierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "field 'llEvaluation' and method 'onClick'");
    target.llEvaluation = Utils.castView(view, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The marker has no click handler, so a typed lookup is enough.
    target.redNetSignLock = Utils.findRequiredViewAsType(source, R.id.tv_red_net_sign_lock, "field 'redNetSignLock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoMineOrderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw.
    this.target = null;

    // Only the marker field is nulled here. The rows lose their click listeners below, which drops
    // the listeners' reference to the view.
    target.redNetSignLock = null;

    lockedGoodsView.setOnClickListener(null);
    lockedGoodsView = null;
    matchingCarrierView.setOnClickListener(null);
    matchingCarrierView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
  }
}
