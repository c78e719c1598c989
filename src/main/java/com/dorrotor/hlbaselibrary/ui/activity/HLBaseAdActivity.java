/*
 * Splash ad screen: it shows the bitmap stored at AD_IMAGE_PATH. After three seconds, or on a tap
 * on skip, it calls goOn, which picks the next screen from the session and finishes. The timer
 * lives in rxDisposable, so it is cancelled together with the screen.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.app.user.UserHelper;
import com.blankj.utilcode.util.ImageUtils;
import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.constant.PathConstants;
import com.dorrotor.hlbaselibrary.user.ui.activity.HlBaseLoginActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 启动广告：显示缓存的广告图片 3 秒（可跳过），然后按登录状态进入登录页或主页
 */
public class HLBaseAdActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_ad;
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.ivAd)).setImageBitmap(ImageUtils.getBitmap(PathConstants.AD_IMAGE_PATH));
        findViewById(R.id.tvSkip).setOnClickListener(v -> goOn());
        // The timer emits once on a background scheduler; observeOn moves goOn onto the main
        // thread, where starting an activity and finishing happen.
        rxDisposable.add(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> goOn()));
    }

    /**
     * The library cannot name the app's screens, so it opens the app's activity that extends the
     * login base (logged out) or the tab base (logged in), as the splash would.
     */
    public void goOn() {
        // Clearing first stops the timer, so a skip tap followed by a tick cannot run goOn twice
        // and start the next screen twice.
        rxDisposable.clear();
        Class<?> next = UserHelper.getSession() == null ? HlBaseLoginActivity.class : HLBaseTabActivity.class;
        try {
            // Walks the activities declared in the app's manifest in order and starts the first
            // proper subclass of next; the identity check skips the base class itself.
            for (ActivityInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                Class<?> activityClass = Class.forName(info.name);
                if (next.isAssignableFrom(activityClass) && next != activityClass) {
                    startActivity(new Intent(this, activityClass));
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
