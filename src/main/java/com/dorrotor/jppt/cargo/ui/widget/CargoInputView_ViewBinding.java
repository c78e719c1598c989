/*
 * Binds CargoInputView's six view fields from a source view and clears them again under the
 * Unbinder contract. The constructor looks up each id with findRequiredViewAsType, which fails
 * with the quoted field name if the view is missing or has another type. unbind may run only once.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dorrotor.jppt.cargo.R;

public class CargoInputView_ViewBinding implements Unbinder {
    public CargoInputView target;

    /**
     * Fills all the target's fields in one pass. CargoInputView passes itself as both the target
     * and the source, because its views live inside it.
     */
    @UiThread
    public CargoInputView_ViewBinding(CargoInputView target, View source) {
        this.target = target;

        target.tvDirection = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tvDirection'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
        target.suffix = Utils.findRequiredViewAsType(source, R.id.suffix, "field 'suffix'", TextView.class);
        target.ivSuffix = Utils.findRequiredViewAsType(source, R.id.iv_suffix, "field 'ivSuffix'", ImageView.class);
        target.llSuffix = Utils.findRequiredViewAsType(source, R.id.ll_suffix, "field 'llSuffix'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CargoInputView target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDirection = null;
        target.etInput = null;
        target.tvInput = null;
        target.suffix = null;
        target.ivSuffix = null;
        target.llSuffix = null;
    }
}
