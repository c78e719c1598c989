package com.dorrotor.baselibrary.utils;

import java.util.Locale;

public class NumberUtil {

    // Two decimal places: 500 -> "500.00".
    public static String format2f(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    // Rounded to a whole number: 30.0 -> "30".
    public static String formatInteger(double value) {
        return String.valueOf(Math.round(value));
    }
}
