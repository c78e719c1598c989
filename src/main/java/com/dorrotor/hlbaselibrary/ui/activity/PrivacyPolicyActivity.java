/*
 * Consent screen with two buttons. Accept records the consent flag and restarts the app's entry
 * screen. Decline only closes this screen and writes nothing.
 */
package com.dorrotor.hlbaselibrary.ui.activity;

import com.dorrotor.hlbaselibrary.R;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;

/**
 * 隐私政策：同意后记下 policy 并重新走启动页的流程，不同意则退出
 */
public class PrivacyPolicyActivity extends HLBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hl_activity_privacy_policy;
    }

    @Override
    public void initView() {
        findViewById(R.id.btnAccept).setOnClickListener(v -> {
            // Written before the restart. apply updates the in-memory preferences at once, so the
            // launcher screen already reads true even before the write reaches disk.
            MMKVHelper.getInstance("common").put("policy", true);
            // The launcher intent opens the app's splash again, which now passes the policy step.
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            finish();
        });
        findViewById(R.id.btnDecline).setOnClickListener(v -> finish());
    }
}
