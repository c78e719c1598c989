/*
 * Looks up each control of the activity's layout in a given root view, stores it in the activity's
 * fields, and wires fourteen of them to the activity's single onClick handler through debouncing
 * listeners. The constructor does all lookups and wiring at once. unbind later reverses it: it
 * clears the activity's fields, detaches every listener and drops this object's own references.
 * The target field doubles as the bound state. It is set in the constructor and nulled by unbind,
 * so bindings can be cleared only once.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.widget.CargoInputView;
import com.dorrotor.jppt.cargo.ui.widget.CargoRevealSwitchButton;

public class DistributePlatformSourceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is null after unbind, which is how a second unbind call
     * is detected.
     */
    public DistributePlatformSourceActivity target;

    /**
     * Kept apart from the activity's cvOrigin field because unbind nulls the activity's fields
     * first and still needs this reference to remove the click listener. The other *View fields
     * below serve the same role for their controls.
     */
    public View cvOriginView;

    public View cvDestinationView;

    public View cvTransportTypeView;

    public View tvStartTimeView;

    public View tvEndTimeView;

    public View cvTransportLossTypeView;

    public View cvSettlementMethodView;

    public View cvInsuranceMethodView;

    public View cvChargeBasisView;

    public View cvBillingAuthorityView;

    public View cvDouDiView;

    public View tvContractView;

    public View cvDealTypeView;

    public View btReleaseView;

    /**
     * Must run on the main thread because it reads the view hierarchy and sets listeners. Each
     * findRequiredView call throws IllegalStateException when the id is absent from source, and
     * each cast call throws when the view has the wrong type. The quoted string names the field in
     * that message, so a layout missing any of these ids fails at bind time instead of with a
     * later NullPointerException.
     */
    @UiThread
    public DistributePlatformSourceActivity_ViewBinding(DistributePlatformSourceActivity target,
                                                        View source) {
        this.target = target;

        // Scratch reference reused for each clickable control: fetched once, cast into the
        // activity's field, saved in this object's matching field, then given a listener.
        View view;
        target.cargoTitleBar = Utils.findRequiredViewAsType(source, R.id.cargoTitleBar, "field 'cargoTitleBar'", HLCommonToolbar.class);
        target.rbPlatformBilling = Utils.findRequiredViewAsType(source, R.id.rbPlatformBilling, "field 'rbPlatformBilling'", RadioButton.class);
        target.rbSelfBilling = Utils.findRequiredViewAsType(source, R.id.rbSelfBilling, "field 'rbSelfBilling'", RadioButton.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rgTop, "field 'rgTop'", RadioGroup.class);
        target.cvName = Utils.findRequiredViewAsType(source, R.id.cvName, "field 'cvName'", CargoInputView.class);
        target.cvTotalPrice = Utils.findRequiredViewAsType(source, R.id.cvTotalPrice, "field 'cvTotalPrice'", CargoInputView.class);
        target.cvFreight = Utils.findRequiredViewAsType(source, R.id.cvFreight, "field 'cvFreight'", CargoInputView.class);
        target.cvTotalAmount = Utils.findRequiredViewAsType(source, R.id.cvTotalAmount, "field 'cvTotalAmount'", CargoInputView.class);
        view = Utils.findRequiredView(source, R.id.cvOrigin, "field 'cvOrigin' and method 'onClick'");
        target.cvOrigin = Utils.castView(view, R.id.cvOrigin, "field 'cvOrigin'", CargoInputView.class);
        cvOriginView = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable step from
        // the previous click has run on the main thread, so a fast double tap reaches onClick
        // once. Every clickable control below passes the clicked view itself to the same
        // target.onClick, so that view is the only thing telling the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the constructor parameter, which shadows the field. The listener
                // therefore still reaches the activity after unbind nulls this.target, which is
                // why unbind must remove each listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvDestination, "field 'cvDestination' and method 'onClick'");
        target.cvDestination = Utils.castView(view, R.id.cvDestination, "field 'cvDestination'", CargoInputView.class);
        cvDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvTransportType, "field 'cvTransportType' and method 'onClick'");
        target.cvTransportType = Utils.castView(view, R.id.cvTransportType, "field 'cvTransportType'", CargoInputView.class);
        cvTransportTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvTransportLossType, "field 'cvTransportLossType' and method 'onClick'");
        target.cvTransportLossType = Utils.castView(view, R.id.cvTransportLossType, "field 'cvTransportLossType'", CargoInputView.class);
        cvTransportLossTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This value, the radio buttons and their groups are only looked up. No listener is
        // attached to them in this class.
        target.cvTransportLoss = Utils.findRequiredViewAsType(source, R.id.cvTransportLoss, "field 'cvTransportLoss'", CargoInputView.class);
        target.rbEntire = Utils.findRequiredViewAsType(source, R.id.rbEntire, "field 'rbEntire'", RadioButton.class);
        target.rbNoEntire = Utils.findRequiredViewAsType(source, R.id.rbNoEntire, "field 'rbNoEntire'", RadioButton.class);
        target.rgEntire = Utils.findRequiredViewAsType(source, R.id.rgEntire, "field 'rgEntire'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.cvSettlementMethod, "field 'cvSettlementMethod' and method 'onClick'");
        target.cvSettlementMethod = Utils.castView(view, R.id.cvSettlementMethod, "field 'cvSettlementMethod'", CargoInputView.class);
        cvSettlementMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvInsuranceMethod, "field 'cvInsuranceMethod' and method 'onClick'");
        target.cvInsuranceMethod = Utils.castView(view, R.id.cvInsuranceMethod, "field 'cvInsuranceMethod'", CargoInputView.class);
        cvInsuranceMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvChargeBasis, "field 'cvChargeBasis' and method 'onClick'");
        target.cvChargeBasis = Utils.castView(view, R.id.cvChargeBasis, "field 'cvChargeBasis'", CargoInputView.class);
        cvChargeBasisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cvBillingAuthority, "field 'cvBillingAuthority' and method 'onClick'");
        target.cvBillingAuthority = Utils.castView(view, R.id.cvBillingAuthority, "field 'cvBillingAuthority'", CargoInputView.class);
        cvBillingAuthorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // sbDouDi and llDouDi are bound without listeners. Of the DouDi controls, only cvDouDi is
        // made clickable here.
        target.sbDouDi = Utils.findRequiredViewAsType(source, R.id.sbDouDi, "field 'sbDouDi'", CargoRevealSwitchButton.class);
        view = Utils.findRequiredView(source, R.id.cvDouDi, "field 'cvDouDi' and method 'onClick'");
        target.cvDouDi = Utils.castView(view, R.id.cvDouDi, "field 'cvDouDi'", CargoInputView.class);
        cvDouDiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cvDouDiFreightVolume = Utils.findRequiredViewAsType(source, R.id.cvDouDiFreightVolume, "field 'cvDouDiFreightVolume'", CargoInputView.class);
        target.llDouDi = Utils.findRequiredViewAsType(source, R.id.llDouDi, "field 'llDouDi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cvDealType, "field 'cvDealType' and method 'onClick'");
        target.cvDealType = Utils.castView(view, R.id.cvDealType, "field 'cvDealType'", CargoInputView.class);
        cvDealTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cvSpecialRequirements = Utils.findRequiredViewAsType(source, R.id.cvSpecialRequirements, "field 'cvSpecialRequirements'", CargoInputView.class);
        target.cbContract = Utils.findRequiredViewAsType(source, R.id.cbContract, "field 'cbContract'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvContract, "field 'tvContract' and method 'onClick'");
        target.tvContract = Utils.castView(view, R.id.tvContract, "field 'tvContract'", TextView.class);
        tvContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btRelease is typed as TextView, so the view with this id in the layout must be a
        // TextView or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.btRelease, "field 'btRelease' and method 'onClick'");
        target.btRelease = Utils.castView(view, R.id.btRelease, "field 'btRelease'", TextView.class);
        btReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributePlatformSourceActivity target = this.target;
        // A second unbind fails fast here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as unbound from this point on. The local
        // copy carries the rest of the method.
        this.target = null;

        // All 31 fields set in the constructor are nulled, so the activity holds no view
        // references after unbinding. A field added to the constructor needs a matching line here.
        target.rbPlatformBilling = null;
        target.rbSelfBilling = null;
        target.rgTop = null;
        target.cvName = null;
        target.cvTotalPrice = null;
        target.cvFreight = null;
        target.cvTotalAmount = null;
        target.cvOrigin = null;
        target.cvDestination = null;
        target.cvTransportType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.cvTransportLossType = null;
        target.cvTransportLoss = null;
        target.rbEntire = null;
        target.rbNoEntire = null;
        target.rgEntire = null;
        target.cvSettlementMethod = null;
        target.cvInsuranceMethod = null;
        target.cvChargeBasis = null;
        target.cvBillingAuthority = null;
        target.sbDouDi = null;
        target.cvDouDi = null;
        target.cvDouDiFreightVolume = null;
        target.llDouDi = null;
        target.cvDealType = null;
        target.cvSpecialRequirements = null;
        target.cbContract = null;
        target.cargoTitleBar = null;
        target.tvContract = null;
        target.btRelease = null;

        // Each listener is removed before the saved view reference is dropped. The listeners
        // capture the activity, so leaving them on the views would keep it reachable from the
        // hierarchy. For example, after unbind a tap on the origin view calls nothing, and both
        // target.cvOrigin and cvOriginView are null.
        cvOriginView.setOnClickListener(null);
        cvOriginView = null;
        cvDestinationView.setOnClickListener(null);
        cvDestinationView = null;
        cvTransportTypeView.setOnClickListener(null);
        cvTransportTypeView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        cvTransportLossTypeView.setOnClickListener(null);
        cvTransportLossTypeView = null;
        cvSettlementMethodView.setOnClickListener(null);
        cvSettlementMethodView = null;
        cvInsuranceMethodView.setOnClickListener(null);
        cvInsuranceMethodView = null;
        cvChargeBasisView.setOnClickListener(null);
        cvChargeBasisView = null;
        cvBillingAuthorityView.setOnClickListener(null);
        cvBillingAuthorityView = null;
        cvDouDiView.setOnClickListener(null);
        cvDouDiView = null;
        cvDealTypeView.setOnClickListener(null);
        cvDealTypeView = null;
        tvContractView.setOnClickListener(null);
        tvContractView = null;
        btReleaseView.setOnClickListener(null);
        btReleaseView = null;
    }
}
