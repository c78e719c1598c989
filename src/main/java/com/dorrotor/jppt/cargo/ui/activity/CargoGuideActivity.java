/*
 * Lists three drawables in guideImages for the inherited guide screen.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseGuideActivity;
import com.dorrotor.jppt.cargo.R;

public class CargoGuideActivity extends HLBaseGuideActivity {

    public int guideImages[] = {R.drawable.cargo_guide_1, R.drawable.cargo_guide_2, R.drawable.cargo_guide_3
    };
}
