/*
 * Normalizes decimal strings for display by removing zeros that add nothing.
 */
package com.dorrotor.hlbaselibrary.util;

public class HLRegexUtil {

    // Drops trailing zeros after the point and then a trailing point: "2.50" -> "2.5", "3.0" -> "3".
    public static String subZeroAndDot(String number) {
        // indexOf > 0 needs a digit before the point, so "100" keeps its zeros, and ".50" and null
        // come back unchanged.
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return number;
    }
}
