/*
 * Keeps the calling activity between two steps. toLoginActivity starts the launcher intent and
 * returns this, so onDestroy can be chained. onDestroy finishes the activity and drops the
 * reference, after which the helper cannot be used again.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Activity;
import android.content.Intent;

/**
 * After logout: restarts the app from its launcher screen on a new task, which leads to login.
 */
public class LogoutUtil {

    private Activity activity;

    public LogoutUtil(Activity activity) {
        this.activity = activity;
    }

    public LogoutUtil toLoginActivity() {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK, paired with NEW_TASK, removes every activity of the old task, so back from
        // the restarted screen cannot reach the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        return this;
    }

    public void onDestroy() {
        activity.finish();
        // Dropping the reference lets the finished activity be collected even if this helper is
        // kept.
        activity = null;
    }
}
