package com.dorrotor.jppt.cargo.ui.activity;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseAdActivity;

/**
 * 货物广告
 */
public class CargoAdActivity extends HLBaseAdActivity{
}
