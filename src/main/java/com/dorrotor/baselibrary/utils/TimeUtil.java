/*
 * Day arithmetic in the device's time zone.
 */
package com.dorrotor.baselibrary.utils;

import android.text.format.DateUtils;

import java.util.TimeZone;

public class TimeUtil {

    /**
     * Calendar days from end to start (start day minus end day, local time): positive when start
     * is after end.
     */
    public static int getOffectDay(long start, long end) {
        // Counts calendar days, not elapsed time: a start at 00:10 and an end at 23:50 on the
        // previous day are 20 minutes apart but give 1.
        return (int) (dayOf(start) - dayOf(end));
    }

    private static long dayOf(long time) {
        // Shifts UTC milliseconds by the zone offset at that instant, then floors by one day. In
        // UTC+8, 57,600,000 ms plus 28,800,000 is exactly one day, which is local midnight of day
        // 1. floorDiv keeps times before 1970 on the correct day.
        return Math.floorDiv(time + TimeZone.getDefault().getOffset(time), DateUtils.DAY_IN_MILLIS);
    }
}
