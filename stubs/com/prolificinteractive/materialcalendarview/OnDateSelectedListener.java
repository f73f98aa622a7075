// Stand-in for material-calendarview 1.4 (com.prolificinteractive): the date pick callback.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
