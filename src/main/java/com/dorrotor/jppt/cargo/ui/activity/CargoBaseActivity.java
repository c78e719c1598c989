package com.dorrotor.jppt.cargo.ui.activity;

import com.dorrotor.jpptbaselibrary.base.JpptBaseActivity;

/**
 * 货运模块Activity基类
 */
public abstract class CargoBaseActivity extends JpptBaseActivity {

}
