/*
 * Validation checks for form input: a digits-only test and an email-shape test, each giving false
 * for null instead of throwing.
 */
package com.welveto.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class Check {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** Digits only, at least one. */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
