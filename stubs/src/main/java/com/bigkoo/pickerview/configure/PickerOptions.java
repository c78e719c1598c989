// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView),
// class com.bigkoo.pickerview.configure.PickerOptions: only the fields the app sets.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public OnTimeSelectListener timeSelectListener;
    // year, month, day, hours, minutes, seconds
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public Context context;
    public int dividerColor = 0xFFd5d5d5;
    public boolean isDialog;
    public boolean isCenterLabel = true;

    /**
     * buildType is ignored; the library picks its options or time layout by it.
     */
    public PickerOptions(int buildType) {
    }
}
