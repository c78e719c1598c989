/*
 * Binds the account fragment's avatar long press on top of the base fragment's bindings, which the
 * super constructor sets up first.
 */
package com.dorrotor.jppt.cargo.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jpptbaselibrary.mine.JpptBaseMineFragment_ViewBinding;

public class CargoMineFragment_ViewBinding extends JpptBaseMineFragment_ViewBinding {
    public CargoMineFragment target;
    public View view2131231217;

    @UiThread
    public CargoMineFragment_ViewBinding(final CargoMineFragment target, View source) {
        super(target, source);
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_my_avatar, "method 'onLongClickAvatar'");
        this.view2131231217 = view;
        // Returning true consumes the long press, so no click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onLongClickAvatar();
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Own references are cleared before super.unbind releases the base bindings; a second
            // call throws at the check above.
            this.target = null;
            this.view2131231217.setOnLongClickListener(null);
            this.view2131231217 = null;
            super.unbind();
        }
    }
}
