/*
 * Formats and parses dates in the app's fixed text forms and builds relative labels for lists and
 * messages. The public methods go through the private format and parse, which make a new
 * SimpleDateFormat per call and return "" or null instead of throwing. parseAny tries the full,
 * minute and date-only patterns in turn, so string inputs may use any of them. Day comparisons
 * compare yyyy-MM-dd texts, which sort in date order.
 */
package com.welveto.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting of the app: dates travel as "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss".
 */
public class TimeUtil {

    public static final String YMD = "yyyy-MM-dd";
    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YMDHM = "yyyy-MM-dd HH:mm";

    /**
     * A null date gives "", so a chain ending in unparseable text returns an empty string. A new
     * formatter each call avoids sharing SimpleDateFormat's mutable state.
     */
    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Text left over after a match is ignored by parse, so "2020-06-01 08:30" also parses with
     * YMD.
     */
    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Parses a date-time text in the app's full or date-only form. */
    private static Date parseAny(String text) {
        // Longest pattern first: since trailing text is ignored, trying YMD first would accept a
        // full text and drop its time.
        Date date = parse(text, YMDHMS);
        if (date == null) {
            date = parse(text, YMDHM);
        }
        if (date == null) {
            date = parse(text, YMD);
        }
        return date;
    }

    private static Calendar calendar(Date date) {
        // The Calendar uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static String getDateYmd(Date date) {
        return format(date, YMD);
    }

    public static String getDateYmd(long millis) {
        return format(new Date(millis), YMD);
    }

    public static String getDateYMD(String dateTime) {
        return format(parseAny(dateTime), YMD);
    }

    public static String getDateYMD(Date date) {
        return format(date, YMD);
    }

    public static String getDateYmdHms(Date date) {
        return format(date, YMDHMS);
    }

    public static String getDateYmdHms(long millis) {
        return format(new Date(millis), YMDHMS);
    }

    public static String getDateYmdHms(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getDateYmdHm(Date date) {
        return format(date, YMDHM);
    }

    public static String getDateYm(Date date) {
        // Chinese year-month label without a leading zero: June 2020 gives 2020年6月.
        return format(date, "yyyy年M月");
    }

    public static String getDateHm(Date date) {
        return format(date, "HH:mm");
    }

    public static String getDateHmss(Date date) {
        return format(date, "HH:mm:ss");
    }

    public static String getDateMD(Date date) {
        return format(date, "MM-dd");
    }

    public static String getDateMD(String date) {
        return format(parseAny(date), "MM-dd");
    }

    public static String getDateMDdash(String dateTime) {
        return format(parseAny(dateTime), "MM-dd");
    }

    /** "HH:mm" of a time text, given as "HH:mm:ss" or with its date before it. */
    public static String getTimeHS(String time) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        int space = t.lastIndexOf(' ');
        if (space >= 0) {
            t = t.substring(space + 1);
        }
        // Keeps the first five characters after the last space, so "2020-06-01 08:30:15" gives
        // "08:30". Nothing is parsed, so any text is cut the same way.
        return t.length() > 5 ? t.substring(0, 5) : t;
    }

    public static String getTimeHS(Date date) {
        return format(date, "HH:mm");
    }

    public static String getTimeHMSByY(String dateTime) {
        return format(parseAny(dateTime), "HH:mm:ss");
    }

    /** "yyyy-MM-dd HH:mm" text to "yyyy-MM-dd HH:mm:ss". */
    public static String getDateYMDHMS(String dateTime) {
        return format(parseAny(dateTime), YMDHMS);
    }

    /** A date-only text to the date it names. */
    public static Date getYMDDateYMDHMS(String dateTime) {
        // The round trip through yyyy-MM-dd drops the time of day and gives midnight of that day;
        // unparseable text gives null.
        return parse(format(parseAny(dateTime), YMD), YMD);
    }

    public static String getDate(String date, String fromPattern, String toPattern) {
        return format(parse(date, fromPattern), toPattern);
    }

    public static String getYear(long millis) {
        return format(new Date(millis), "yyyy");
    }

    public static String getMonth(long millis) {
        return format(new Date(millis), "M");
    }

    public static String getMonth(Date date) {
        return format(date, "M");
    }

    public static String getDate(long millis) {
        return format(new Date(millis), "dd");
    }

    public static Date stringToDate(String date) {
        return parse(date, YMD);
    }

    public static Date stringToDate(String date, String pattern) {
        return parse(date, pattern);
    }

    public static boolean isValidDate(String date) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
        // Non-lenient, so 2020-02-30 is rejected instead of rolling into March.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** True when the day of date is later than today. */
    public static boolean compareDate(Date date) {
        return compareDate(date, new Date());
    }

    /** True when the day of first is later than the day of second. */
    public static boolean compareDate(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        // yyyy-MM-dd texts sort like dates, so this compares days and ignores the time.
        return getDateYmd(first).compareTo(getDateYmd(second)) > 0;
    }

    public static boolean inSameDay(Date first, Date second) {
        if (first == null || second == null) {
            return false;
        }
        return getDateYmd(first).equals(getDateYmd(second));
    }

    public static boolean isToday(String date) {
        Date day = parseAny(date);
        return day != null && inSameDay(day, new Date());
    }

    public static boolean isFutureDay(String date) {
        Date day = parseAny(date);
        return day != null && compareDate(day);
    }

    /** True once the time given has been reached. */
    public static boolean isOverThisDay(Date date) {
        // Reached means not after now, so the present instant counts.
        return date != null && !date.after(new Date());
    }

    public static boolean isOverThisDay(String dateTime) {
        return isOverThisDay(parseAny(dateTime));
    }

    /** Singles' Day sales time, 1 to 11 November. */
    public static boolean isDouble11() {
        Calendar now = Calendar.getInstance();
        // MONTH is zero-based, so it is compared with the constant and not with 11.
        return now.get(Calendar.MONTH) == Calendar.NOVEMBER && now.get(Calendar.DAY_OF_MONTH) <= 11;
    }

    public static boolean isAdultByBirthday(Date birthday) {
        if (birthday == null) {
            return false;
        }
        Calendar adult = calendar(birthday);
        // Adulthood starts on the 18th birthday itself; a 29 February birthday lands on 28
        // February in a non-leap year.
        adult.add(Calendar.YEAR, 18);
        return !adult.getTime().after(new Date());
    }

    /** Birthday taken from an 18-digit (or old 15-digit) identity card number. */
    public static boolean isAdultByID(String idNo) {
        if (idNo == null) {
            return false;
        }
        String id = idNo.trim();
        String birth;
        // The birth block is yyyyMMdd in 18-digit numbers and yyMMdd, taken as 19xx, in 15-digit
        // ones.
        if (id.length() == 18) {
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        return isAdultByBirthday(parse(birth, "yyyyMMdd"));
    }

    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String changeToTimeStr(long millis) {
        // Hours are not wrapped at a day: 90000 ms gives "01:30" and 3723000 ms gives "01:02:03".
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /** Milliseconds in words, e.g. 90000 gives "1分30秒". */
    public static String changeToTimeStrChina(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分");
        }
        // Zero units are skipped, but seconds are written when nothing else was, so 0 gives "0秒"
        // and 3600000 gives "1小时".
        if (seconds > 0 || sb.length() == 0) {
            sb.append(seconds).append("秒");
        }
        return sb.toString();
    }

    /** How long ago: "刚刚", "5分钟前", "3小时前", "昨天 08:30", "06-01 08:30" or "2020-06-01". */
    public static String getTimestampString(Date date) {
        if (date == null) {
            return "";
        }
        Date now = new Date();
        long diff = now.getTime() - date.getTime();
        // Each relative range needs diff >= 0, so a future time skips them and falls through to
        // the date forms.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        // Same day and at least an hour ago gives whole hours: 150 minutes ago gives "2小时前".
        if (inSameDay(date, now) && diff >= 0) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = calendar(now);
        // Yesterday is the calendar day before today. An event at 23:50 seen at 00:10 is still
        // caught by the minutes branch first ("20分钟前").
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (inSameDay(date, yesterday.getTime())) {
            return "昨天 " + format(date, "HH:mm");
        }
        if (format(date, "yyyy").equals(format(now, "yyyy"))) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, YMD);
    }

    /** A "yyyy-MM-dd HH:mm:ss" text for a list: "HH:mm" today, "昨天", "MM-dd" this year, else the date. */
    public static String formatDisplayTime(String dateTime) {
        Date date = parseAny(dateTime);
        if (date == null) {
            // Unparseable text is shown as it came.
            return dateTime == null ? "" : dateTime;
        }
        Date now = new Date();
        if (inSameDay(date, now)) {
            return format(date, "HH:mm");
        }
        Calendar yesterday = calendar(now);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (inSameDay(date, yesterday.getTime())) {
            return "昨天";
        }
        if (format(date, "yyyy").equals(format(now, "yyyy"))) {
            return format(date, "MM-dd");
        }
        return format(date, YMD);
    }
}
