// Stand-in for material-calendarview 1.4 (com.prolificinteractive): display modes.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS, WEEKS
}
