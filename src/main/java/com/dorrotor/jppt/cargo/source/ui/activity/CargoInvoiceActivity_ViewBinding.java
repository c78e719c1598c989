/*
 * Binds CargoInvoiceActivity's thirteen view fields to a view tree. The constructor looks up each
 * view by resource id and stores it in the matching field, and unbind clears every field and the
 * stored target.
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import com.dorrotor.jppt.cargo.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CargoInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are bound; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    public CargoInvoiceActivity target;

    @UiThread
    public CargoInvoiceActivity_ViewBinding(CargoInvoiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from the tree
        // or the view has another type, and the quoted field name goes into that message.
        target.tvCargoName = Utils.findRequiredViewAsType(source, R.id.tvCargoName,"field 'tvCargoName'", TextView.class);
        target.tvReviewContract = Utils.findRequiredViewAsType(source, R.id.tvReviewContract,"field 'tvReviewContract'", TextView.class);
        target.etQuantity = Utils.findRequiredViewAsType(source, R.id.etQuantity,"field 'etQuantity'", EditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit,"field 'tvUnit'", TextView.class);
        target.rvScenePictures = Utils.findRequiredViewAsType(source, R.id.rvScenePictures,"field 'rvScenePictures'", RecyclerView.class);
        target.rvPaperWaybill = Utils.findRequiredViewAsType(source, R.id.rvPaperWaybill,"field 'rvPaperWaybill'", RecyclerView.class);
        target.btUpload = Utils.findRequiredViewAsType(source, R.id.btUpload,"field 'btUpload'", Button.class);
        // Fields declared as plain View use findRequiredView, which checks only that the view
        // exists, not its type.
        target.cvPassword = Utils.findRequiredView(source, R.id.cvPassword,"field 'cvPassword'");
        target.tvInvoiceTip = Utils.findRequiredView(source, R.id.tvInvoiceTip,"field 'tvInvoiceTip'");
        target.tvInvoiceSceneTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoiceSceneTitle,"field 'tvInvoiceSceneTitle'", TextView.class);
        target.tvInvoicePaperTitle = Utils.findRequiredViewAsType(source, R.id.tvInvoicePaperTitle,"field 'tvInvoicePaperTitle'", TextView.class);
        target.cvInvoiceScenePhoto = Utils.findRequiredView(source, R.id.cvInvoiceScenePhoto,"field 'cvInvoiceScenePhoto'");
        target.cvReceiptPaper = Utils.findRequiredView(source, R.id.cvReceiptPaper,"field 'cvReceiptPaper'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoInvoiceActivity target = this.target;
        // A second call throws here, because the first call cleared target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
