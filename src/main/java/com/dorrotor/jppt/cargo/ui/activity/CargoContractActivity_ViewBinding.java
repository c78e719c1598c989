package com.dorrotor.jppt.cargo.ui.activity;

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

/**
 * Binds the views of CargoContractActivity by resource id and wires the submit button to
 * onViewClicked. unbind releases them again.
 */
public class CargoContractActivity_ViewBinding implements Unbinder {
  public CargoContractActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  public View view2131231529;

  @UiThread
  public CargoContractActivity_ViewBinding(final CargoContractActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from the layout or the view has
    // another type, so the layout must carry every id listed here.
    target.TVPlatform = Utils.findRequiredViewAsType(source, 2131230756, "field 'TVPlatform'", TextView.class);
    target.TVCargoMemberName = Utils.findRequiredViewAsType(source, 2131230747, "field 'TVCargoMemberName'", TextView.class);
    target.TVCargoName = Utils.findRequiredViewAsType(source, 2131230748, "field 'TVCargoName'", TextView.class);
    target.TVTransportLoss = Utils.findRequiredViewAsType(source, 2131230764, "field 'TVTransportLoss'", TextView.class);
    target.TVAmount = Utils.findRequiredViewAsType(source, 2131230744, "field 'TVAmount'", TextView.class);
    target.TVUnitPrice = Utils.findRequiredViewAsType(source, 2131230769, "field 'TVUnitPrice'", TextView.class);
    target.TVTotalValue = Utils.findRequiredViewAsType(source, 2131230762, "field 'TVTotalValue'", TextView.class);
    target.TVLoadAddress = Utils.findRequiredViewAsType(source, 2131230752, "field 'TVLoadAddress'", TextView.class);
    target.TVUnLoadAddress = Utils.findRequiredViewAsType(source, 2131230768, "field 'TVUnLoadAddress'", TextView.class);
    target.TVLoadDate = Utils.findRequiredViewAsType(source, 2131230753, "field 'TVLoadDate'", TextView.class);
    target.TVTransportType = Utils.findRequiredViewAsType(source, 2131230765, "field 'TVTransportType'", TextView.class);
    target.TVTruckType = Utils.findRequiredViewAsType(source, 2131230766, "field 'TVTruckType'", TextView.class);
    target.TVOnceTransport = Utils.findRequiredViewAsType(source, 2131230754, "field 'TVOnceTransport'", TextView.class);
    target.TVBillingType = Utils.findRequiredViewAsType(source, 2131230746, "field 'TVBillingType'", TextView.class);
    target.TVInsureType = Utils.findRequiredViewAsType(source, 2131230751, "field 'TVInsureType'", TextView.class);
    target.TVSettleType = Utils.findRequiredViewAsType(source, 2131230760, "field 'TVSettleType'", TextView.class);
    target.TVBillingBasis = Utils.findRequiredViewAsType(source, 2131230745, "field 'TVBillingBasis'", TextView.class);
    target.TVSpecialRequest = Utils.findRequiredViewAsType(source, 2131230761, "field 'TVSpecialRequest'", TextView.class);
    target.etLoadPassword = Utils.findRequiredViewAsType(source, 2131231069, "field 'etLoadPassword'", EditText.class);
    target.etLoadPasswordRepeat = Utils.findRequiredViewAsType(source, 2131231070, "field 'etLoadPasswordRepeat'", EditText.class);
    target.etReceivingPasswordTitle = Utils.findRequiredViewAsType(source, 2131231079, "field 'etReceivingPasswordTitle'", TextView.class);
    target.etReceivingPassword = Utils.findRequiredViewAsType(source, 2131231076, "field 'etReceivingPassword'", EditText.class);
    target.etReceivingPasswordRepeatTitle = Utils.findRequiredViewAsType(source, 2131231078, "field 'etReceivingPasswordRepeatTitle'", TextView.class);
    target.etReceivingPasswordRepeat = Utils.findRequiredViewAsType(source, 2131231077, "field 'etReceivingPasswordRepeat'", EditText.class);
    target.cvPassword = Utils.findRequiredViewAsType(source, 2131230989, "field 'cvPassword'", CardView.class);
    target.cb = Utils.findRequiredViewAsType(source, 2131230876, "field 'cb'", CheckBox.class);
    target.cbText = Utils.findRequiredViewAsType(source, 2131230880, "field 'cbText'", TextView.class);
    target.rlCommitmentCB = Utils.findRequiredViewAsType(source, 2131231430, "field 'rlCommitmentCB'", RelativeLayout.class);
    // The submit view is both a field and a click target, hence the combined description used in
    // the failure message.
    view = Utils.findRequiredView(source, 2131231529, "field 'submit' and method 'onViewClicked'");
    target.submit = view;
    view2131231529 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
    // rapid taps do not submit twice.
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
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener drops its captured reference to target, so the activity can be
    // released.
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
  }
}
