/*
 * Text checks for input validation.
 */
package com.dorrotor.baselibrary.utils;

public class StringUtil {

    // Mainland mobile number: 11 digits starting 13-19.
    public static boolean isMobileNumber(String text) {
        // matches requires the whole string to fit the pattern, so surrounding spaces or a +86
        // prefix fail.
        return text != null && text.matches("1[3-9]\\d{9}");
    }
}
