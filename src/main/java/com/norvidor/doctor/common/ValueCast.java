package com.norvidor.doctor.common;

import java.math.BigDecimal;

/**
 * Conversions between strings and numbers for display, none of which throws: text that is not a
 * number reads as 0.
 */
public class ValueCast {

    private ValueCast() {
    }

    public static int stringToInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static float stringToFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /** Drops trailing zeros after the decimal point, and the point itself: "5.60" gives "5.6", "5.0" gives "5". */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String subZeroAndDot(float value) {
        return subZeroAndDot(String.valueOf(value));
    }

    public static String subZeroAndDot(double value) {
        return subZeroAndDot(String.valueOf(value));
    }

    /** Rounds half up to the given number of decimals. */
    public static float makePrecision(float value, int precision) {
        try {
            return new BigDecimal(Float.toString(value)).setScale(precision, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            return 0f;
        }
    }

    /** One decimal, half up, without a trailing ".0": 65.34 gives "65.3", 65.02 gives "65". */
    public static String makePrecisionZero(float value) {
        return subZeroAndDot(makePrecision(value, 1));
    }

    /** Money with two decimals; null reads as 0: 12.5 gives "12.50". */
    public static String formatMoney(BigDecimal money) {
        if (money == null) {
            money = BigDecimal.ZERO;
        }
        return money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formateMoneyDouble(Double money) {
        if (money == null) {
            return formatMoney(BigDecimal.ZERO);
        }
        return formatMoney(BigDecimal.valueOf(money));
    }
}
