/*
 * Connects the fields of CargoCombinationDetailActivity to the views of its inflated layout and
 * sends delete clicks to onViewClicked, and unbind later releases those references. The
 * constructor must run after the layout exists, because each required lookup throws when its id is
 * absent. unbind works once only: a second call finds target null and throws.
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
import com.dorrotor.jppt.cargo.ui.widget.CargoDoubleTextView;

public class CargoCombinationDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  public CargoCombinationDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on the delete view.
   */
  public View deleteView;

  @UiThread
  public CargoCombinationDetailActivity_ViewBinding(final CargoCombinationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.cargoTitleBar = Utils.findRequiredViewAsType(source, R.id.cargo_title_bar, "field 'cargoTitleBar'", HLCommonToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cvGoodsName = Utils.findRequiredViewAsType(source, R.id.cv_goods_name, "field 'cvGoodsName'", CargoDoubleTextView.class);
    target.cvTotalAmount = Utils.findRequiredViewAsType(source, R.id.cv_total_amount, "field 'cvTotalAmount'", CargoDoubleTextView.class);
    target.cvContact = Utils.findRequiredViewAsType(source, R.id.cv_contact, "field 'cvContact'", CargoDoubleTextView.class);
    target.cvPhone = Utils.findRequiredViewAsType(source, R.id.cv_phone, "field 'cvPhone'", CargoDoubleTextView.class);
    target.cvStart = Utils.findRequiredViewAsType(source, R.id.cv_start, "field 'cvStart'", CargoDoubleTextView.class);
    target.cvEnd = Utils.findRequiredViewAsType(source, R.id.cv_end, "field 'cvEnd'", CargoDoubleTextView.class);
    target.cvDate = Utils.findRequiredViewAsType(source, R.id.cv_date, "field 'cvDate'", CargoDoubleTextView.class);
    target.cvLoading = Utils.findRequiredViewAsType(source, R.id.cv_loading, "field 'cvLoading'", CargoDoubleTextView.class);
    target.cvRemarks = Utils.findRequiredViewAsType(source, R.id.cv_remarks, "field 'cvRemarks'", CargoDoubleTextView.class);
    target.ctFreightUnitPrice = Utils.findRequiredViewAsType(source, R.id.ct_freightUnitPrice, "field 'ctFreightUnitPrice'", CargoDoubleTextView.class);
    target.cvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cv_payment_method, "field 'cvPaymentMethod'", CargoDoubleTextView.class);
    target.cvTransportInfo = Utils.findRequiredViewAsType(source, R.id.cv_transport_info, "field 'cvTransportInfo'", CargoDoubleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoCombinationDetailActivity target = this.target;
    // The reference is cleared right after this check, so any later call fails here instead of
    // touching a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cargoTitleBar = null;
    target.cvGoodsName = null;
    target.cvTotalAmount = null;
    target.cvContact = null;
    target.cvPhone = null;
    target.cvStart = null;
    target.cvEnd = null;
    target.cvDate = null;
    target.cvLoading = null;
    target.cvRemarks = null;
    target.ctFreightUnitPrice = null;
    target.cvPaymentMethod = null;
    target.cvTransportInfo = null;

    // Removing the listener means the delete view no longer holds the activity through its
    // listener.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
