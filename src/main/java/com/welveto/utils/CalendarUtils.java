package com.welveto.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import norvidor.protocal.foreground.model.MonthImprovePlan;

/**
 * Cells of a month calendar, weeks starting on Sunday.
 */
public class CalendarUtils {

    public static class CalendarInfo {
        private final String date;
        private final String dayOfMonthDesc;

        public CalendarInfo(String date, String dayOfMonthDesc) {
            this.date = date;
            this.dayOfMonthDesc = dayOfMonthDesc;
        }

        /** "yyyy-MM-dd", "" for the blank cells before the first day. */
        public String getDate() {
            return date;
        }

        /** The day of month, "今" for today, "" for blank cells. */
        public String getDayOfMonthDesc() {
            return dayOfMonthDesc;
        }
    }

    public static class ItemWrap {
        public CalendarInfo mCalendarInfo;
        public MonthImprovePlan mMonthImprovePlan;

        public ItemWrap(CalendarInfo calendarInfo) {
            this.mCalendarInfo = calendarInfo;
        }
    }

    /** The cells of a month (1 to 12) of a year: blanks up to its first weekday, then one a day. */
    public static List<ItemWrap> generateItemWrap(int month, int year) {
        List<ItemWrap> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            list.add(new ItemWrap(new CalendarInfo("", "")));
        }
        Calendar today = Calendar.getInstance();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month - 1
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
            list.add(new ItemWrap(new CalendarInfo(date, isToday ? "今" : String.valueOf(day))));
        }
        return list;
    }
}
