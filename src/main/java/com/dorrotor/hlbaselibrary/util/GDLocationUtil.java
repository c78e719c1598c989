/*
 * Sends the user from an activity to the system screen where location is switched on. The caller
 * stays on the back stack, so back returns to it.
 */
package com.dorrotor.hlbaselibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public class GDLocationUtil {

    // Opens the system location settings.
    public static void toLocationSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
