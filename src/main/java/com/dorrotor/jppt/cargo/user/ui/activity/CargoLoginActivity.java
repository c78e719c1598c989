/*
 * Login screen for the cargo owner app. It reuses the base login flow and sets its own title. On
 * success it starts the constants loading service and then opens the main screen.
 */
package com.dorrotor.jppt.cargo.user.ui.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.dorrotor.hlbaselibrary.user.ui.activity.HlBaseLoginActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoMainActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

public class CargoLoginActivity extends HlBaseLoginActivity {
  @Override
  public void onLoginSuccess() {
    ServiceUtils.startService(LoadConstantsService.class);
    ActivityUtils.startActivity(CargoMainActivity.class);
  }

  @Override
  public void initView() {
    super.initView();
    tvLoginTitle.setText("示例物流货主版");
  }
}
