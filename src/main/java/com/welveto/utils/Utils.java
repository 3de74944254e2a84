package com.welveto.utils;

import java.net.MalformedURLException;
import java.net.URL;

import java.util.Calendar;
import java.util.Date;

public class Utils {

    /** Age in whole years today; 0 for no or a future birthday. */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** The host of a URL; a string that is not a URL throws MalformedURLException. */
    public static String getDomainName(String url) throws MalformedURLException {
        return new URL(url).getHost();
    }
}
