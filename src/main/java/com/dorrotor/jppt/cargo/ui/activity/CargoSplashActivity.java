/*
 * Splash screen that starts LoadConstantsService, shows a countdown and then routes exactly once.
 * initView shows the starting value and schedules a one-second timer. Each tick calls
 * updateCountDown, which lowers remainingSeconds and either navigates or schedules the next timer.
 * Starting at 1, the first tick shows 0 and navigates, so the splash lasts about one second. The
 * timers are held in rxDisposable, so clearing it cancels a pending tick. The view binding does
 * this when the countdown text is tapped.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.common.util.helper.CargoSession;
import app.network.common.config.Constant;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.dorrotor.hlbaselibrary.ui.activity.PrivacyPolicyActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.user.ui.activity.CargoLoginActivity;
import com.dorrotor.jpptbaselibrary.service.LoadConstantsService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class CargoSplashActivity extends CargoBaseActivity {
    /**
     * Bound by CargoSplashActivity_ViewBinding. Tapping it skips the countdown.
     */
    @BindView(R.id.tvCountDown)
    public TextView tvCountDown;

    /**
     * 剩余时间
     */
    public int remainingSeconds = 1;

    /**
     * Guards navigateToNextScreen so that a tap and a timer tick can't both start the next screen
     * and finish the activity.
     */
    public boolean navigated = false;

    public final void updateCountDown() {
        tvCountDown.bringToFront();
        remainingSeconds -= 1;
        tvCountDown.setText(getString(R.string.text_splash_count_down, remainingSeconds));
        // The check is for equality, so navigation needs the value to land on exactly 0. From 1
        // that takes one tick; from 3 it takes three ticks, showing 2, 1 and then 0.
        if (remainingSeconds == 0) {
            navigateToNextScreen();
        } else {
            startCountDown();
        }
    }

    public final void startCountDown() {
        // Adding the timer to rxDisposable lets clear() cancel it. observeOn moves the tick to the
        // main thread, where the TextView is updated.
        rxDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateCountDown()));
    }

    public final void navigateToNextScreen() {
        if (!navigated) {
            navigated = true;
            // The checks run in this order: privacy policy not yet accepted, then guide not yet
            // shown, then the cached ad image exists, and finally whether the user is logged in.
            // The first check that fails decides which screen opens.
            if (MMKVHelper.getInstance("common").getBoolean("policy", false)) {
                if (MMKVHelper.getInstance("common").getBoolean(Constant.Key.GUIDE_SHOWN, false)) {
                    // A non-null bitmap at the ad path means an ad is cached, so the ad screen
                    // opens instead of main or login.
                    Bitmap bitmap = ImageUtils.getBitmap(Constant.AD_IMAGE_PATH);
                    if (bitmap == null) {
                        if (CargoSession.isLoggedIn()) {
                            ActivityUtils.startActivity(CargoMainActivity.class);
                        } else {
                            ActivityUtils.startActivity(CargoLoginActivity.class);
                        }
                    } else {
                        ActivityUtils.startActivity(CargoAdActivity.class);
                    }
                } else {
                    ActivityUtils.startActivity(CargoGuideActivity.class);
                }
            } else {
                ActivityUtils.startActivity(PrivacyPolicyActivity.class);
            }
            // The splash is finished on every branch, and passing 0, 0 suppresses the transition
            // animation.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_splash;
    }

    @Override
    public void initView() {
        ServiceUtils.startService(LoadConstantsService.class);
        tvCountDown.bringToFront();
        tvCountDown.setText(getString(R.string.text_splash_count_down, remainingSeconds));
        startCountDown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
