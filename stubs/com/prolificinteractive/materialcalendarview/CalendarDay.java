// Stand-in for MaterialCalendarView 1.4's CalendarDay (month 0-based, as java.util.Calendar).
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * Lacks the library's equals, so two objects for one date differ.
 */
public final class CalendarDay {
    private final Date date;

    private CalendarDay(Date date) {
        this.date = date;
    }

    public static CalendarDay from(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return new CalendarDay(calendar.getTime());
    }

    public Date getDate() {
        return date;
    }
}
