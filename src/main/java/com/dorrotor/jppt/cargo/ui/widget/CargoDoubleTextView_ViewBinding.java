/*
 * Looks up the two TextViews of the double text view inside source and stores them on the view.
 * unbind clears them and throws if called a second time.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

public class CargoDoubleTextView_ViewBinding implements Unbinder {
    public CargoDoubleTextView target;

    @UiThread
    public CargoDoubleTextView_ViewBinding(CargoDoubleTextView target, View source) {
        this.target = target;
        // left_text feeds leftText and text feeds rightText; both must exist in the inflated
        // layout or the lookup throws.
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.text, "field 'rightText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoDoubleTextView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.leftText = null;
            target.rightText = null;
        }
    }
}
