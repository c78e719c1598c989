/*
 * Hosts the four main tabs, clears temporary folders in the background, and on start fetches the
 * ad list and checks for a newer app version. Consumer classes built with this activity handle the
 * ad and version replies. The two static helpers let those consumers reach the activity and its
 * inherited network error handler. A back press asks for a second press within two seconds before
 * the activity finishes.
 */
package com.dorrotor.jppt.cargo.ui.activity;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.module.base.config.AppDirs;
import cargo.ui.address.AdListConsumer;
import cargo.ui.address.ErrorConsumer;
import cargo.ui.address.UpdateConsumer;
import app.module.common.net.CommonApiManager;
import app.module.common.util.AppInfo;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dorrotor.hlbaselibrary.model.request.AppVersionRequest;
import com.dorrotor.hlbaselibrary.ui.activity.HLBaseTabActivity;
import com.dorrotor.hlbaselibrary.util.ThreadPoolManager;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoCombinationFragment;
import com.dorrotor.jppt.cargo.source.ui.fragment.CargoPlatformFragment;
import com.dorrotor.jppt.cargo.ui.fragment.CargoMineFragment;
import com.dorrotor.jppt.cargo.R;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 货源Activity
 */
public class CargoMainActivity extends HLBaseTabActivity {


    /**
     * The three tab arrays are matched by index, so adding or reordering a tab means changing all
     * three in step.
     */
    public String[] tabTitles = {"撮合货源", "平台货源", "发现", "我的"};
    public int[] tabIcons = {R.drawable.cargo_tab_combination, R.drawable.cargo_tab_platform, R.drawable.cargo_tab_find, R.drawable.cargo_tab_mine};
    public Fragment[] tabFragments = {new CargoCombinationFragment(), new CargoPlatformFragment(), new com.dorrotor.jppt.cargo.ui.fragment.CargoFindFragment(), new CargoMineFragment()};
    public long lastBackPressTime = 0;

    // Exposes the activity to the request consumers.
    public static Activity activityOf(CargoMainActivity activity) {
        return activity.mActivity;
    }

    public static void dispatchNetworkError(CargoMainActivity activity, Throwable e) {
        activity.handleNetworkError(e);
    }

    @Override
    public void initView() {
        super.initView();
        // Deletion runs on the shared thread pool so the file work stays off the main thread.
        ThreadPoolManager.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteAllInDir(AppDirs.TEMP_DIR);
                FileUtils.deleteAllInDir(AppDirs.ROOT_DIR + "/Pictures");
                //如果有什么文件需要删除，根据需要追加
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("app", AppInfo.getApp());
        params.put("scope", "2");
        params.put("system", "1");
        params.put("type", "a");
        params.put("usable", "1");

        // The ad list reply is observed on the io scheduler, not the main thread, so
        // AdListConsumer runs off the main thread; the version reply below is delivered on the
        // main thread.
        rxDisposable.add(CommonApiManager.getService().getAdList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdListConsumer(this), new ErrorConsumer(this)));
        rxDisposable.add(CommonApiManager.getService().checkAppVersion(new AppVersionRequest(AppInfo.getAppType(), AppUtils.getAppVersionName()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateConsumer(this), new ErrorConsumer(this)
                        ));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Worked case: with lastBackPressTime at 0, a press at 10000 ms gives 10000 > 2000, so
            // a toast shows and the time is stored. A press at 11500 ms then gives 1500 and
            // finishes, while one at 12500 ms gives 2500 and shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
