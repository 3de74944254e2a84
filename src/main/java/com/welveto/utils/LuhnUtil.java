package com.welveto.utils;

/**
 * Luhn check digit of bank card numbers.
 */
public class LuhnUtil {

    /** True for 12 to 19 digits whose last one is the Luhn check digit of the others. */
    public static boolean checkString(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String digits = cardNo.replace(" ", "");
        if (!digits.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
