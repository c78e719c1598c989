/*
 * Turns epoch milliseconds into a year-month-day string in the device's time zone.
 */
package com.dorrotor.hlbaselibrary.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConversionTimeUtil {

    // Milliseconds to a date such as 2024-05-01.
    public static String dateToString(long time) {
        // A new formatter on each call, because a shared SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
