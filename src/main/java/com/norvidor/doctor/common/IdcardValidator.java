/*
 * Validation trims the input and dispatches on length. Fifteen characters take the all-digit form
 * with a 19xx birth date; anything else must match the 18-character form. Both forms check the
 * first two digits against the province list and reject impossible or future birth dates. The
 * 18-character form also checks its last character against a weighted checksum. Gender reads the
 * sequence digit of a number that passes.
 */
package com.norvidor.doctor.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland resident identity card numbers (18 digits with check code, or the old 15-digit
 * form) and reads the gender from them.
 */
public class IdcardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    private IdcardValidator() {
    }

    /** Whether idcard is a valid 15- or 18-character number. */
    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            return isValid15(idcard);
        }
        // Any length other than 15 lands here, and it fails the 17-digits-plus-one pattern unless
        // it is 18 long.
        return isValid18(idcard);
    }

    private static boolean isValid18(String idcard) {
        if (!idcard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        if (!PROVINCES.contains("," + idcard.substring(0, 2) + ",")) {
            return false;
        }
        if (!isDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight and the products are summed. sum
        // % 11 indexes CHECK_CODES, so a sum of 23 gives index 1 and requires '0'. A lowercase x
        // is accepted as X.
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES[sum % 11];
    }

    private static boolean isValid15(String idcard) {
        if (!idcard.matches("\\d{15}")) {
            return false;
        }
        if (!PROVINCES.contains("," + idcard.substring(0, 2) + ",")) {
            return false;
        }
        return isDate("19" + idcard.substring(6, 12));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates such as month 13 or 30 February instead of rolling them
        // over.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** 1 for male, 2 for female (odd/even sequence digit), 0 when the number is not valid. */
    public static int getGenderByIdCardNo(String idcard) {
        if (!isValidatedAllIdcard(idcard)) {
            return 0;
        }
        idcard = idcard.trim();
        char sequence = idcard.length() == 18 ? idcard.charAt(16) : idcard.charAt(14);
        return (sequence - '0') % 2 == 1 ? 1 : 2;
    }
}
