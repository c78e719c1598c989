/*
 * Binds the two summary text views of the waybill screen on top of the base list activity's
 * bindings. The constructor lets the superclass bind its views first. unbind clears these two
 * fields and marks itself unbound before handing the rest to super.unbind().
 */
package com.dorrotor.jppt.cargo.source.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.jppt.cargo.R;

public class WaybillDetailActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
    public WaybillDetailActivity target;

    @UiThread
    public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvDataShow1 = Utils.findRequiredViewAsType(source, R.id.tvDataShow1, "field 'tvDataShow1'", TextView.class);
        target.tvDataShow2 = Utils.findRequiredViewAsType(source, R.id.tvDataShow2, "field 'tvDataShow2'", TextView.class);
    }

    @Override
    public void unbind() {
        WaybillDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDataShow1 = null;
        target.tvDataShow2 = null;

        // Called last and only after the null check, so a repeated unbind throws above before the
        // base bindings are touched again.
        super.unbind();
    }
}
