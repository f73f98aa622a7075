// Stand-in for material-calendarview 1.4 (com.prolificinteractive): a day, month counted from 0 as in Calendar.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    private final Date date;

    private CalendarDay(Date date) {
        this.date = date;
    }

    public static CalendarDay from(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return new CalendarDay(c.getTime());
    }

    public Date getDate() {
        return date;
    }
}
