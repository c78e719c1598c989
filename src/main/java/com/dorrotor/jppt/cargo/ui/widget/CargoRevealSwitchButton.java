/*
 * Adds nothing to SwitchCompat; it has only the two-argument constructor that layout inflation
 * uses, so it is created from XML.
 */
package com.dorrotor.jppt.cargo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The 兜底 switch of the publish form. Its listener shows and hides the section it reveals.
 */
public class CargoRevealSwitchButton extends SwitchCompat {

    public CargoRevealSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
