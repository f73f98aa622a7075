// Stand-in for material-calendarview 1.4 (com.prolificinteractive): its MaterialCalendarView is built on
// the support library; this one is the platform CalendarView with the 1.4 calls the app makes.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Date;

public class MaterialCalendarView extends CalendarView {

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public State state() {
        return new State();
    }

    public void setSelectedDate(Date date) {
        setDate(date.getTime(), false, true);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        setOnDateChangeListener((view, year, month, day) -> listener.onDateSelected(this, CalendarDay.from(year, month, day), true));
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private int firstDayOfWeek = getFirstDayOfWeek();
        private CalendarDay min, max;

        public StateBuilder setFirstDayOfWeek(int day) {
            firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            return this;
        }

        public void commit() {
            setFirstDayOfWeek(firstDayOfWeek);
            if (min != null) setMinDate(min.getDate().getTime());
            if (max != null) setMaxDate(max.getDate().getTime());
        }
    }
}
