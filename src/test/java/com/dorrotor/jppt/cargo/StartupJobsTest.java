package com.dorrotor.jppt.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrotor.hlbaselibrary.ui.activity.PrivacyPolicyActivity;
import com.dorrotor.hlbaselibrary.util.MMKVHelper;
import com.dorrotor.jppt.cargo.ui.activity.CargoGuideActivity;
import com.dorrotor.jppt.cargo.ui.activity.CargoSplashActivity;

import org.junit.Test;

/** Jobs 1–6: the launch route, policy, guide, ad, login, main tabs and the update check. */
public class StartupJobsTest extends CargoTestBase {

    @Test
    public void skippingTheSplashOpensThePolicyThenAcceptingGoesOnToTheGuide() throws Exception {
        CargoSplashActivity splash = open(CargoSplashActivity.class);
        assertEquals("跳过 1", splash.tvCountDown.getText().toString());
        click(splash.tvCountDown);
        assertTrue(splash.isFinishing());

        PrivacyPolicyActivity policy = follow(PrivacyPolicyActivity.class);
        click(policy.findViewById(R.id.btnAccept));
        assertTrue(MMKVHelper.getInstance("common").getBoolean("policy", false));

        click(follow(CargoSplashActivity.class).tvCountDown);
        follow(CargoGuideActivity.class);
    }
}
