/*
 * Formats numbers for display.
 */
package com.dorrotor.baselibrary.utils;

import java.math.BigDecimal;
import java.util.Locale;

public class NumberUtil {

    // Two decimal places: 500 -> "500.00".
    public static String format2f(double value) {
        // Locale.CHINA fixes the decimal point, so the output does not change with the device
        // locale.
        return String.format(Locale.CHINA, "%.2f", value);
    }

    // A whole value without decimals, any other value with its own: 30.0 -> "30", 29.9 -> "29.9".
    public static String formatWithoutTrailingZeros(double value) {
        // valueOf goes through Double.toString, so 0.1 stays "0.1". toPlainString avoids
        // exponents, so 100.0 gives "100" and not "1E+2".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
