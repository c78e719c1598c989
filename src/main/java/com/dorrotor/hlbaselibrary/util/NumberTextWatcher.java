/*
 * Trims the field after each edit and applies at most one rule per pass. Every delete triggers
 * afterTextChanged again, so the following pass checks the shortened text, until nothing is left
 * to remove.
 */
package com.dorrotor.hlbaselibrary.util;

import android.text.Editable;

/**
 * Keeps a number to at most maxIntegerDigits before the point and decimalDigits after it
 * (no point at all when decimalDigits is 0).
 */
public class NumberTextWatcher extends SimpleTextWatcher {

    private final int maxIntegerDigits;
    private final int decimalDigits;

    public NumberTextWatcher(int maxIntegerDigits, int decimalDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        int integerDigits = dot < 0 ? text.length() : dot;
        // With decimalDigits 0, a typed "12.": the point at index 2 is deleted, leaving "12".
        if (dot >= 0 && decimalDigits == 0) {
            s.delete(dot, dot + 1);
        } else if (integerDigits > maxIntegerDigits) {
            // With maxIntegerDigits 3 and "12345.6": integerDigits is 5, so indexes 3 and 4 are
            // deleted, giving "123.6".
            s.delete(maxIntegerDigits, integerDigits);
        } else if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
            // With decimalDigits 2 and "1.2345": dot is 1 and four digits follow, so everything
            // from index 4 is deleted, giving "1.23".
            s.delete(dot + 1 + decimalDigits, text.length());
        }
    }
}
