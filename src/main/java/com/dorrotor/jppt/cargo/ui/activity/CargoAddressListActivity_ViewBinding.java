/*
 * Binds the toolbar view into CargoAddressListActivity after the base list binding has bound its
 * own views, and clears it again on unbind.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrotor.hlbaselibrary.ui.activity.HlBaseListActivity_ViewBinding;
import com.dorrotor.hlbaselibrary.widget.HLCommonToolbar;
import com.dorrotor.jppt.cargo.R;

public class CargoAddressListActivity_ViewBinding extends HlBaseListActivity_ViewBinding {
    public CargoAddressListActivity target;

    @UiThread
    public CargoAddressListActivity_ViewBinding(CargoAddressListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", HLCommonToolbar.class);
    }

    @Override
    public void unbind() {
        CargoAddressListActivity target = this.target;
        // Because target is nulled just below, a second unbind call fails here instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;

        // This subclass's field is cleared first, then the base binding releases the views it
        // bound.
        super.unbind();
    }
}
