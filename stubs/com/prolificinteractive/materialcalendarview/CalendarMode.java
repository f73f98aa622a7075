// Stand-in for MaterialCalendarView 1.4's CalendarMode (the stand-in shows months only).
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS
}
