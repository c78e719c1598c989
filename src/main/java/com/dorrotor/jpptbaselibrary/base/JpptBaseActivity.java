package com.dorrotor.jpptbaselibrary.base;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

/**
 * 基类Activity of the jppt modules. HLBaseActivity sets the layout from getLayoutId(), binds the
 * views and calls initView() inside onCreate, and keeps mContext, mActivity and rxDisposable.
 */
public abstract class JpptBaseActivity extends HLBaseActivity {

}
