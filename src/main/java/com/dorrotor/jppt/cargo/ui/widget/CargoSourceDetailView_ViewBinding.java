/*
 * Binds CargoSourceDetailView's fields to views found under a source view, and releases them
 * again. The constructor looks up each id, checks the view's type and stores it on the target. It
 * also attaches a debounced click listener to the bidding tag. unbind clears the same fields and
 * detaches that listener. The binding keeps the target and the bidding view between the two calls,
 * so unbind must run exactly once, and only after construction.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.jppt.cargo.R;

public class CargoSourceDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public CargoSourceDetailView target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  public View tvBiddingView;

  @UiThread
  public CargoSourceDetailView_ViewBinding(final CargoSourceDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // field text given here names the culprit in the message.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemInfo = Utils.findRequiredViewAsType(source, R.id.tvItemInfo, "field 'tvItemInfo'", TextView.class);
    // The bidding view is fetched untyped first because it serves both the field and the listener;
    // castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tvBidding, "field 'tvBidding' and method 'onViewClicked'");
    target.tvBidding = Utils.castView(view, R.id.tvBidding, "field 'tvBidding'", TextView.class);
    tvBiddingView = view;
    // The listener is empty: taps on the bidding tag do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      }
    });
    target.cvInsuranceMethod = Utils.findRequiredViewAsType(source, R.id.cvInsuranceMethod, "field 'cvInsuranceMethod'", CargoDoubleTextView.class);
    target.cvTotalPrice = Utils.findRequiredViewAsType(source, R.id.cvTotalPrice, "field 'cvTotalPrice'", CargoDoubleTextView.class);
    target.cvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.cvSettlementMethod, "field 'cvSettlementMethod'", CargoDoubleTextView.class);
    target.cvFreightUnitPrice = Utils.findRequiredViewAsType(source, R.id.cvFreightUnitPrice, "field 'cvFreightUnitPrice'", CargoDoubleTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.cvTotalFreightCost = Utils.findRequiredViewAsType(source, R.id.cvTotalFreightCost, "field 'cvTotalFreightCost'", CargoDoubleTextView.class);
    target.cvTransportationDays = Utils.findRequiredViewAsType(source, R.id.cvTransportationDays, "field 'cvTransportationDays'", CargoDoubleTextView.class);
    target.cvTransportationLoss = Utils.findRequiredViewAsType(source, R.id.cvTransportationLoss, "field 'cvTransportationLoss'", CargoDoubleTextView.class);
    target.cvClaim = Utils.findRequiredViewAsType(source, R.id.cvClaim, "field 'cvClaim'", CargoDoubleTextView.class);
    target.cvVehicleTransportation = Utils.findRequiredViewAsType(source, R.id.cvVehicleTransportation, "field 'cvVehicleTransportation'", CargoDoubleTextView.class);
    target.cvBottomTransport = Utils.findRequiredViewAsType(source, R.id.cvBottomTransport, "field 'cvBottomTransport'", CargoDoubleTextView.class);
    target.cvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.cvDeliveryInfo, "field 'cvDeliveryInfo'", CargoDoubleTextView.class);
    target.cvReceiptInfo = Utils.findRequiredViewAsType(source, R.id.cvReceiptInfo, "field 'cvReceiptInfo'", CargoDoubleTextView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", CargoDoubleTextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnloadAddress, "field 'tvUnloadAddress'", CargoDoubleTextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marqueeText, "field 'marqueeText'", MarqueeText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoSourceDetailView target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references the target holds, so the view tree can no
    // longer be reached through these fields.
    target.tvItemName = null;
    target.tvItemInfo = null;
    target.tvBidding = null;
    target.cvInsuranceMethod = null;
    target.cvTotalPrice = null;
    target.cvSettlementMethod = null;
    target.cvFreightUnitPrice = null;
    target.tvInfo = null;
    target.cvTotalFreightCost = null;
    target.cvTransportationDays = null;
    target.cvTransportationLoss = null;
    target.cvClaim = null;
    target.cvVehicleTransportation = null;
    target.cvBottomTransport = null;
    target.cvDeliveryInfo = null;
    target.cvReceiptInfo = null;
    target.tvLoadAddress = null;
    target.tvUnloadAddress = null;
    target.marqueeText = null;

    // Removing the listener and the stored view releases the last view reference this binding
    // keeps.
    tvBiddingView.setOnClickListener(null);
    tvBiddingView = null;
  }
}
