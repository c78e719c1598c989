/*
 * Binds CargoReceiptActivity's thirteen view fields to a view tree. The constructor finds each
 * view by resource id and assigns it to the matching field, and unbind nulls every field and the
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CargoReceiptActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which marks the bindings as cleared.
     */
    public CargoReceiptActivity target;

    @UiThread
    public CargoReceiptActivity_ViewBinding(CargoReceiptActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is not in the tree or the
        // view has a different type, and names the quoted field in its message.
        target.tvCargoName = Utils.findRequiredViewAsType(source, R.id.tvCargoName,"field 'tvCargoName'", TextView.class);
        target.etQuantity = Utils.findRequiredViewAsType(source, R.id.etQuantity,"field 'etQuantity'", EditText.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit,"field 'tvUnit'", TextView.class);
        target.rvScenePictures = Utils.findRequiredViewAsType(source, R.id.rvScenePictures,"field 'rvScenePictures'", RecyclerView.class);
        target.rvPaperWaybill = Utils.findRequiredViewAsType(source, R.id.rvPaperWaybill,"field 'rvPaperWaybill'", RecyclerView.class);
        target.tvReviewContract = Utils.findRequiredViewAsType(source, R.id.tvReviewContract,"field 'tvReviewContract'", TextView.class);
        // cvPassword is typed as CardView here, so the layout must supply a CardView for that id
        // or binding fails.
        target.cvPassword = Utils.findRequiredViewAsType(source, R.id.cvPassword,"field 'cvPassword'", CardView.class);
        target.btUpload = Utils.findRequiredViewAsType(source, R.id.btUpload,"field 'btUpload'", Button.class);
        // Plain View fields go through findRequiredView, which requires the view to exist but
        // checks no type.
        target.tvReceiptTip = Utils.findRequiredView(source, R.id.tvReceiptTip,"field 'tvReceiptTip'");
        target.tvReceiptSceneTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptSceneTitle,"field 'tvReceiptSceneTitle'", TextView.class);
        target.tvReceiptPaperTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiptPaperTitle,"field 'tvReceiptPaperTitle'", TextView.class);
        target.cvReceiptScenePhoto = Utils.findRequiredView(source, R.id.cvReceiptScenePhoto,"field 'cvReceiptScenePhoto'");
        target.cvReceiptPaper = Utils.findRequiredView(source, R.id.cvReceiptPaper,"field 'cvReceiptPaper'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoReceiptActivity target = this.target;
        // A second unbind throws here, because the first call cleared target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCargoName = null;
        target.etQuantity = null;
        target.tvUnit = null;
        target.rvScenePictures = null;
        target.rvPaperWaybill = null;
        target.tvReviewContract = null;
        target.cvPassword = null;
        target.btUpload = null;
        target.tvReceiptTip = null;
        target.tvReceiptSceneTitle = null;
        target.tvReceiptPaperTitle = null;
        target.cvReceiptScenePhoto = null;
        target.cvReceiptPaper = null;
    }
}
