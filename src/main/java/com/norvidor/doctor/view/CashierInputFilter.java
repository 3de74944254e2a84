/*
 * Builds the text that the edit would produce, then accepts it unchanged by returning null or
 * blocks it by returning an empty string. The checks run on the whole result, so pasted text and
 * edits in the middle follow the same rules.
 */
package com.norvidor.doctor.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts of money: digits and one decimal point, at most two decimals and at
 * most 9999999 before the point; a leading point becomes "0.".
 */
public class CashierInputFilter implements InputFilter {
    private static final int MAX_VALUE = 9999999;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.subSequence(start, end).toString();
        String destText = dest.toString();
        // Deletions always pass.
        if (sourceText.isEmpty()) {
            return null;
        }
        for (int i = 0; i < sourceText.length(); i++) {
            char c = sourceText.charAt(i);
            if (!Character.isDigit(c) && c != '.') {
                return "";
            }
        }
        String result = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex != result.lastIndexOf(POINTER)) {
            return "";
        }
        // Example: adding 5 to 12.34 gives 12.345, three digits after the point, so it is blocked.
        if (pointIndex >= 0 && result.length() - pointIndex - 1 > POINTER_LENGTH) {
            return "";
        }
        String integerPart = pointIndex >= 0 ? result.substring(0, pointIndex) : result;
        // Blocks forms such as 05, while 0 and 0.5 pass.
        if (integerPart.length() > 1 && integerPart.startsWith("0")) {
            return "";
        }
        if (!integerPart.isEmpty()) {
            try {
                if (Long.parseLong(integerPart) > MAX_VALUE) {
                    return "";
                }
            } catch (NumberFormatException e) {
                // Digit runs too long for a long value land here and are blocked as well.
                return "";
            }
        }
        // A point typed at the start, for example before 5, is inserted as 0. instead, giving 0.5.
        if (pointIndex == 0 && dstart == 0 && sourceText.startsWith(POINTER)) {
            return "0" + sourceText;
        }
        return null;
    }
}
