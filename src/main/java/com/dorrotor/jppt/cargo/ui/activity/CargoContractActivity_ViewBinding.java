/*
 * Connects CargoContractActivity's annotated view fields to views in its inflated layout and wires
 * the submit view's click to onViewClicked. The constructor looks up each view by id in source and
 * assigns it to the target. unbind later clears those fields and removes the click listener. The
 * binding keeps the target and the submit view in fields between the two calls, and unbind may run
 * only once.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import com.dorrotor.jppt.cargo.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CargoContractActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  public CargoContractActivity target;

  /**
   * Holds the submit view so that unbind can remove the click listener attached in the
   * constructor.
   */
  public View view2131231529;

  @UiThread
  public CargoContractActivity_ViewBinding(final CargoContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not of the given class, so a layout change that drops or retypes a view fails
    // here.
    target.TVPlatform = Utils.findRequiredViewAsType(source, R.id.TVPlatform, "field 'TVPlatform'", TextView.class);
    target.TVCargoMemberName = Utils.findRequiredViewAsType(source, R.id.TVCargoMemberName, "field 'TVCargoMemberName'", TextView.class);
    target.TVCargoName = Utils.findRequiredViewAsType(source, R.id.TVCargoName, "field 'TVCargoName'", TextView.class);
    target.TVTransportLoss = Utils.findRequiredViewAsType(source, R.id.TVTransportLoss, "field 'TVTransportLoss'", TextView.class);
    target.TVAmount = Utils.findRequiredViewAsType(source, R.id.TVAmount, "field 'TVAmount'", TextView.class);
    target.TVUnitPrice = Utils.findRequiredViewAsType(source, R.id.TVUnitPrice, "field 'TVUnitPrice'", TextView.class);
    target.TVTotalValue = Utils.findRequiredViewAsType(source, R.id.TVTotalValue, "field 'TVTotalValue'", TextView.class);
    target.TVLoadAddress = Utils.findRequiredViewAsType(source, R.id.TVLoadAddress, "field 'TVLoadAddress'", TextView.class);
    target.TVUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.TVUnLoadAddress, "field 'TVUnLoadAddress'", TextView.class);
    target.TVLoadDate = Utils.findRequiredViewAsType(source, R.id.TVLoadDate, "field 'TVLoadDate'", TextView.class);
    target.TVTransportType = Utils.findRequiredViewAsType(source, R.id.TVTransportType, "field 'TVTransportType'", TextView.class);
    target.TVTruckType = Utils.findRequiredViewAsType(source, R.id.TVTruckType, "field 'TVTruckType'", TextView.class);
    target.TVOnceTransport = Utils.findRequiredViewAsType(source, R.id.TVOnceTransport, "field 'TVOnceTransport'", TextView.class);
    target.TVBillingType = Utils.findRequiredViewAsType(source, R.id.TVBillingType, "field 'TVBillingType'", TextView.class);
    target.TVInsureType = Utils.findRequiredViewAsType(source, R.id.TVInsureType, "field 'TVInsureType'", TextView.class);
    target.TVSettleType = Utils.findRequiredViewAsType(source, R.id.TVSettleType, "field 'TVSettleType'", TextView.class);
    target.TVBillingBasis = Utils.findRequiredViewAsType(source, R.id.TVBillingBasis, "field 'TVBillingBasis'", TextView.class);
    target.TVSpecialRequest = Utils.findRequiredViewAsType(source, R.id.TVSpecialRequest, "field 'TVSpecialRequest'", TextView.class);
    target.etLoadPassword = Utils.findRequiredViewAsType(source, R.id.etLoadPassword, "field 'etLoadPassword'", EditText.class);
    target.etLoadPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.etLoadPasswordRepeat, "field 'etLoadPasswordRepeat'", EditText.class);
    target.etReceivingPasswordTitle = Utils.findRequiredViewAsType(source, R.id.etReceivingPasswordTitle, "field 'etReceivingPasswordTitle'", TextView.class);
    target.etReceivingPassword = Utils.findRequiredViewAsType(source, R.id.etReceivingPassword, "field 'etReceivingPassword'", EditText.class);
    target.etReceivingPasswordRepeatTitle = Utils.findRequiredViewAsType(source, R.id.etReceivingPasswordRepeatTitle, "field 'etReceivingPasswordRepeatTitle'", TextView.class);
    target.etReceivingPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.etReceivingPasswordRepeat, "field 'etReceivingPasswordRepeat'", EditText.class);
    target.cvPassword = Utils.findRequiredViewAsType(source, R.id.cvPassword, "field 'cvPassword'", CardView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.cbText = Utils.findRequiredViewAsType(source, R.id.cbText, "field 'cbText'", TextView.class);
    target.rlCommitmentCB = Utils.findRequiredViewAsType(source, R.id.rlCommitmentCB, "field 'rlCommitmentCB'", RelativeLayout.class);
    // The submit view is bound as a plain View, kept both in target.submit and in view2131231529,
    // and given a listener that forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = view;
    view2131231529 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap does not send the sign request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CargoContractActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind sees null and
    // throws.
    this.target = null;

    target.TVPlatform = null;
    target.TVCargoMemberName = null;
    target.TVCargoName = null;
    target.TVTransportLoss = null;
    target.TVAmount = null;
    target.TVUnitPrice = null;
    target.TVTotalValue = null;
    target.TVLoadAddress = null;
    target.TVUnLoadAddress = null;
    target.TVLoadDate = null;
    target.TVTransportType = null;
    target.TVTruckType = null;
    target.TVOnceTransport = null;
    target.TVBillingType = null;
    target.TVInsureType = null;
    target.TVSettleType = null;
    target.TVBillingBasis = null;
    target.TVSpecialRequest = null;
    target.etLoadPassword = null;
    target.etLoadPasswordRepeat = null;
    target.etReceivingPassword = null;
    target.etReceivingPasswordRepeat = null;
    target.cvPassword = null;
    target.cbText = null;
    target.rlCommitmentCB = null;
    target.submit = null;

    // Removing the listener drops the reference from the view back to this binding and its target.
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
  }
}
