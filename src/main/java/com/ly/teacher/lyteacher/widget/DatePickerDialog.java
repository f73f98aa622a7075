/*
 * Lets the user pick a day on a month calendar and reports it as a yyyy-MM-dd string, refusing
 * days before the day before now. Callers configure it with setStartMode, setSelectedDate and
 * setOnDateSelectListener, then show it. onCreate applies the calendar limits and preselects
 * selectedDate. The selection callback either passes the accepted day to the OnDateSelectListener
 * or restores the previous selection and opens a blocking alert whose text depends on isStartDate.
 */
package com.ly.teacher.lyteacher.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ly.teacher.lyteacher.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog extends Dialog {


    private final Context context;
    private MaterialCalendarView calendarView;
    /**
     * The pattern zero-pads month and day, so the listener gets a fixed-width string for
     * four-digit years.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //选择时间
    private Date selectedDate = new Date();
    //当前时间
    private Date currentTime;
    private OnDateSelectListener listener;
    //true 代表选择开始时间；false代表选择结束时间
    private boolean isStartDate;


    public DatePickerDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    /**
     * Opens a modal message built on the constructor's context, separate from this dialog; back
     * and outside taps cannot close it, only its positive button does.
     */
    private void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 单击事件
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void setStartMode(boolean isStartDate) {
        this.isStartDate = isStartDate;
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the day preselected in onCreate and the day the calendar falls back to after a rejected
     * pick; the field is read at both of those moments.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    /** The calendar picks days only; there is no time part to show or hide. */
    public void setShowTime(boolean showTime) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_date_picker);
        calendarView = findViewById(R.id.date_picker_view);
        // Limits come from the current year and month at the moment onCreate runs, which happens
        // on the first show of this instance.
        Calendar calendar = Calendar.getInstance();
        if (isStartDate) {
            calendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setMinimumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 0))
                    .setMaximumDate(CalendarDay.from(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH) + 3, 0))
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();
        } else {
            calendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setMinimumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 0))
                    .setMaximumDate(CalendarDay.from(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH) + 3, 0))
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();
        }
        // Captured once here, so the cutoff in the callback is measured from this moment rather
        // than from the time of each tap.
        currentTime = new Date();
        calendarView.setSelectedDate(selectedDate);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date newDate = date.getDate();
                Calendar c = Calendar.getInstance();
                c.setTime(currentTime);
                // The cutoff is currentTime minus one day: with currentTime at 10:00 on the 15th,
                // the cutoff is 10:00 on the 14th, so a Date at the start of the 15th passes and
                // one at the start of the 14th is rejected.
                c.add(Calendar.DATE, -1);
                if (newDate.before(c.getTime())) {
                    // selectedDate is not updated when a pick is accepted, so a rejected pick
                    // reverts to the date from setSelectedDate or the creation-time default, not
                    // to the last accepted day.
                    calendarView.setSelectedDate(selectedDate);
                    if (isStartDate) {
                        showAlert("提示", "开始时间要大于当前时间");
                    } else {
                        showAlert("提示", "截止时间要大于当前时间");
                    }
                } else {
                    // With no listener set, an accepted day is shown as selected but not reported
                    // anywhere.
                    String time = dateFormat.format(newDate);
                    if (listener != null) {
                        listener.onDateSelect(time);
                    }
                }
            }
        });
    }

    /**
     * Called once per accepted tap, so it may fire several times while the dialog stays open.
     */
    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }
}
