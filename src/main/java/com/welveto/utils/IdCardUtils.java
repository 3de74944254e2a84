/*
 * Reads the birth date, age in whole years and sex out of an identity card number and returns them
 * as strings in a map. It checks length and digits first and then reads fixed positions, so the
 * caller gets either all three keys or an empty map.
 */
package com.welveto.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Birthday, age and sex read from a mainland identity card number.
 */
public class IdCardUtils {

    /**
     * "birthday" (yyyy-MM-dd), "age" and "sex" ("1" male, "2" female) of an 18- or 15-digit number;
     * an empty map for any other text.
     */
    public static Map<String, String> getBirAgeSex(String idNo) {
        Map<String, String> map = new HashMap<>();
        if (idNo == null) {
            return map;
        }
        String id = idNo.trim();
        String year;
        String month;
        String day;
        int sexDigit;
        // The 18-digit form may end in a non-digit check character, so only the first 17 are
        // tested. The birth date sits at positions 6 to 13 and the sex digit at position 16.
        if (id.length() == 18 && id.substring(0, 17).matches("[0-9]+")) {
            year = id.substring(6, 10);
            month = id.substring(10, 12);
            day = id.substring(12, 14);
            sexDigit = id.charAt(16) - '0';
        } else if (id.length() == 15 && id.matches("[0-9]+")) {
            // The 15-digit form has a two-digit year, taken as 19xx; "850312" at positions 6 to 11
            // gives 1985-03-12.
            year = "19" + id.substring(6, 8);
            month = id.substring(8, 10);
            day = id.substring(10, 12);
            sexDigit = id.charAt(14) - '0';
        } else {
            return map;
        }
        map.put("birthday", year + "-" + month + "-" + day);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(year);
        // Month and day become one number, so 12 March gives 312. If today's value is smaller,
        // this year's birthday is still ahead and one year comes off.
        int monthDay = Integer.parseInt(month) * 100 + Integer.parseInt(day);
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        map.put("age", String.valueOf(age));
        // An odd digit gives "1" (male) and an even digit gives "2" (female).
        map.put("sex", sexDigit % 2 == 1 ? "1" : "2");
        return map;
    }
}
