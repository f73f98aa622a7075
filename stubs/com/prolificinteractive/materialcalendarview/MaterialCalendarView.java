// Stand-in for MaterialCalendarView 1.4 (com.prolificinteractive:material-calendarview, built on
// the support library): a framework CalendarView with the members the app's DatePickerDialog calls.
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
        setDate(date.getTime());
    }

    public void setOnDateChangedListener(final OnDateSelectedListener listener) {
        setOnDateChangeListener((view, year, month, dayOfMonth) ->
                listener.onDateSelected(this, CalendarDay.from(year, month, dayOfMonth), true));
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private int firstDayOfWeek = getFirstDayOfWeek();
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        public StateBuilder setFirstDayOfWeek(int day) {
            firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        /**
         * The mode is ignored here and the view always shows months; in the library this switches
         * between month and week display.
         */
        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            return this;
        }

        public void commit() {
            setFirstDayOfWeek(firstDayOfWeek);
            if (minimumDate != null) {
                setMinDate(minimumDate.getDate().getTime());
            }
            if (maximumDate != null) {
                setMaxDate(maximumDate.getDate().getTime());
            }
        }
    }
}
