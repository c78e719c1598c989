/*
 * Binds CarrierDetailActivity's views. The constructor looks up each view by id in the source
 * view, assigns the activity's fields, and attaches debouncing click listeners that all call
 * onViewClicked; unbind reverses this. Every lookup is required, so a layout that lacks any of
 * these ids fails at bind time.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorrotor.jppt.cargo.R;

public class CarrierDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears target, and target also serves as the flag that binding has already been undone.
   */
  public CarrierDetailActivity target;

  public View callView;

  public View checkInvoiceView;

  public View checkReceiptView;

  @UiThread
  public CarrierDetailActivity_ViewBinding(final CarrierDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.tvCarrierNo = Utils.findRequiredViewAsType(source, R.id.tv_carrier_no, "field 'tvCarrierNo'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    // The invoice and receipt views are both a field and a click target, so the raw view is kept
    // for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_check_invoice, "field 'tvCheckInvoice' and method 'onViewClicked'");
    target.tvCheckInvoice = Utils.castView(view, R.id.tv_check_invoice, "field 'tvCheckInvoice'", TextView.class);
    checkInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_receipt, "field 'tvCheckReceipt' and method 'onViewClicked'");
    target.tvCheckReceipt = Utils.castView(view, R.id.tv_check_receipt, "field 'tvCheckReceipt'", TextView.class);
    checkReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The call icon gets no field, only a listener; callView keeps the reference so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarrierDetailActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.tvCarrierNo = null;
    target.tvDriverName = null;
    target.tvCheckInvoice = null;
    target.tvCheckReceipt = null;

    // Detaching the listeners lets the views drop their references to the activity.
    checkInvoiceView.setOnClickListener(null);
    checkInvoiceView = null;
    checkReceiptView.setOnClickListener(null);
    checkReceiptView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
