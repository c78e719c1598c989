/*
 * Lets a cargo owner pick a member type from two buttons that share one click handler. The
 * personal choice opens a confirm dialog whose buttons are handled by separate listener classes,
 * and the company choice starts face verification. The activity listens on EventBus from onCreate
 * to onDestroy, so the end-of-flow event closes it even while it sits behind the verification
 * screens.
 */
package com.dorrotor.jppt.cargo.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.cargo.certification.dialog.CargoMemberTypeBankCardListener;
import app.cargo.certification.dialog.CargoMemberTypeDismissListener;

import com.dorrotor.hlbaselibrary.certification.activity.FaceIdentifyActivity;
import com.dorrotor.hlbaselibrary.model.events.MessageEvent;
import com.dorrotor.jppt.cargo.R;
import com.dorrotor.jppt.cargo.ui.activity.CargoBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货方会员类型. 个人货主 is asked to bind a bank card; 企业货主 goes through face verification as
 * 货方 (FaceIdentifyActivity userType 3). The screen closes when the flow ends (event 18).
 */
public class CargoMemberTypeActivity extends CargoBaseActivity implements View.OnClickListener {

    /**
     * Static accessor that returns the given activity's mContext, for code that holds only the
     * activity.
     */
    public static Context getActivityContext(CargoMemberTypeActivity activity) {
        return activity.mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.jppt_activity_cargo_member_type;
    }

    @Override
    public void initView() {
        findViewById(R.id.tvJpptMemberPersonal).setOnClickListener(this);
        findViewById(R.id.tvJpptMemberCompany).setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two member buttons get this listener, so every id other than the personal one
        // is the company button.
        if (v.getId() == R.id.tvJpptMemberPersonal) {
            new AlertDialog.Builder(mContext)
                    .setTitle("个人货主")
                    .setMessage("个人货主需绑定本人银行卡，是否现在绑定？")
                    .setPositiveButton("去绑定", new CargoMemberTypeBankCardListener(this))
                    .setNegativeButton("暂不绑定", new CargoMemberTypeDismissListener(this))
                    .show();
        } else {
            Intent intent = new Intent(mContext, FaceIdentifyActivity.class);
            intent.putExtra("userType", 3);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(MessageEvent event) {
        // Runs on the main thread; only event 18 closes the screen, and other event numbers are
        // ignored.
        if (event.what == 18) {
            finish();
        }
    }
}
