package com.dorrotor.jppt.cargo.ui.activity;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseGuideActivity;

public class CargoGuideActivity extends HLBaseGuideActivity {

    /**
     * Three guide image resource ids, kept in the order listed.
     */
    public int guideImages[] = {2131165326, 2131165327, 2131165328
    };
}
