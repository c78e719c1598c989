/*
 * Connects CargoLoadMethodDialog to its inflated layout by filling the two grids and the sure
 * field and routing clicks on sure and cancel to the dialog's onClick. Each click passes through a
 * debouncing listener, so a quick second tap is dropped instead of confirming or dismissing twice.
 * The views that carry listeners are kept in sureView and cancelView so unbind can detach them.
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

public class CargoLoadMethodDialog_ViewBinding implements Unbinder {
  public CargoLoadMethodDialog target;

  public View sureView;

  public View cancelView;

  @UiThread
  public CargoLoadMethodDialog_ViewBinding(CargoLoadMethodDialog target, View source) {
    this.target = target;

    View view;
    target.packingRecycler = Utils.findRequiredViewAsType(source, R.id.packing_recycler, "field 'packingRecycler'", RecyclerView.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecycler'", RecyclerView.class);
    // sure is both a field and a click target, so the raw view is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field, only a handler, so it is found untyped and stored only for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoLoadMethodDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packingRecycler = null;
    target.payRecycler = null;
    target.sure = null;

    // Detaching the listeners drops their reference to the dialog, whose onClick they call.
    sureView.setOnClickListener(null);
    sureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
