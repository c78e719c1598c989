package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each annotated field of CargoInvoiceActivity to its view in the given source view, and
 * unbind() clears them again.
 */
public class CargoInvoiceActivity_ViewBinding implements Unbinder {
    public CargoInvoiceActivity target;

    @UiThread
    public CargoInvoiceActivity_ViewBinding(CargoInvoiceActivity target, View source) {
        this.target = target;

        target.tvCargoName = Utils.findRequiredViewAsType(source, 2131231622,"field 'tvCargoName'", TextView.class);
        target.tvReviewContract = Utils.findRequiredViewAsType(source, 2131231723,"field 'tvReviewContract'", TextView.class);
        target.etQuantity = Utils.findRequiredViewAsType(source, 2131231074,"field 'etQuantity'", EditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, 2131231751,"field 'tvUnit'", TextView.class);
        target.rvScenePictures = Utils.findRequiredViewAsType(source, 2131231456,"field 'rvScenePictures'", RecyclerView.class);
        target.rvPaperWaybill = Utils.findRequiredViewAsType(source, 2131231453,"field 'rvPaperWaybill'", RecyclerView.class);
        target.btUpload = Utils.findRequiredViewAsType(source, 2131230853,"field 'btUpload'", Button.class);
        // cvPassword, tvInvoiceTip, cvInvoiceScenePhoto and cvReceiptPaper are fields of type
        // View, so no class check applies to them.
        target.cvPassword = Utils.findRequiredView(source, 2131230989,"field 'cvPassword'");
        target.tvInvoiceTip = Utils.findRequiredView(source, 2131231679,"field 'tvInvoiceTip'");
        target.tvInvoiceSceneTitle = Utils.findRequiredViewAsType(source, 2131231678,"field 'tvInvoiceSceneTitle'", TextView.class);
        target.tvInvoicePaperTitle = Utils.findRequiredViewAsType(source, 2131231677,"field 'tvInvoicePaperTitle'", TextView.class);
        target.cvInvoiceScenePhoto = Utils.findRequiredView(source, 2131230979,"field 'cvInvoiceScenePhoto'");
        target.cvReceiptPaper = Utils.findRequiredView(source, 2131230995,"field 'cvReceiptPaper'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoInvoiceActivity target = this.target;
        // The first call clears target, so a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once unbinding is done.
        target.tvCargoName = null;
        target.tvReviewContract = null;
        target.etQuantity = null;
        target.tvUnit = null;
        target.rvScenePictures = null;
        target.rvPaperWaybill = null;
        target.btUpload = null;
        target.cvPassword = null;
        target.tvInvoiceTip = null;
        target.tvInvoiceSceneTitle = null;
        target.tvInvoicePaperTitle = null;
        target.cvInvoiceScenePhoto = null;
        target.cvReceiptPaper = null;
    }
}
