/*
 * Lets the user pick a start date or a deadline in a month calendar, rejecting days before a
 * cutoff and passing accepted days as yyyy-MM-dd strings to an OnTimeSelectListener. The flag from
 * setIsStart or setStart and the date from setTime are read in onCreate, so they should be set
 * before the first show. The flag is read again at selection time to choose the error text.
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

public class TimeChooseDialog extends Dialog{
    private final Context context;
    private MaterialCalendarView mCalendarView;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Initial selection, and also the date the calendar snaps back to after a rejected pick; it
     * holds the moment of construction unless setTime replaces it.
     */
    private Date currentData = new Date();
    private boolean mIsStart;
    private Date mNowDate;

    public TimeChooseDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setContentView(R.layout.dialog_time_choose);
        mCalendarView = findViewById(R.id.calendarView);
        Calendar instance = Calendar.getInstance();
        // Both branches apply the same range: the limits are built from the current year and
        // month, with the maximum adding one to the year and three to the month, Sunday as the
        // first weekday and the month view.
        if (mIsStart) {
            mCalendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setMinimumDate(CalendarDay.from(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), 0))
                    .setMaximumDate(CalendarDay.from(instance.get(Calendar.YEAR) + 1, instance.get(Calendar.MONTH) + 3, 0))
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();
        }else {

            mCalendarView.state().edit()
                    .setFirstDayOfWeek(Calendar.SUNDAY)
                    .setMinimumDate(CalendarDay.from(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), 0))
                    .setMaximumDate(CalendarDay.from(instance.get(Calendar.YEAR) + 1, instance.get(Calendar.MONTH) + 3, 0))
                    .setCalendarDisplayMode(CalendarMode.MONTHS)
                    .commit();
        }
        // The cutoff for picks is taken from this moment, so it stays fixed for as long as this
        // dialog object is used.
        mNowDate = new Date();
        mCalendarView.setSelectedDate(currentData);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                Date dateTime = date.getDate();
                Calendar i = Calendar.getInstance();
                i.setTime(mNowDate);
                // One calendar day back from mNowDate. Example: created on day 15 at 10:00 gives a
                // cutoff of day 14 at 10:00, so a pick on day 13 is rejected and a pick on day 15
                // passes.
                i.add(Calendar.DATE, -1);
                if (dateTime.before(i.getTime())) {
                    // A rejected pick resets the selection to currentData and never reaches the
                    // listener; the wording of the message depends on mIsStart.
                    mCalendarView.setSelectedDate(currentData);
                    if (mIsStart) {
                        showErrorDialog("提示", "开始时间要大于当前时间");
                    }else {
                        showErrorDialog("提示", "截止时间要大于当前时间");
                    }
                }else {
                    String format = sdf.format(dateTime);
                    // The listener is optional; with none set, accepted picks are formatted and
                    // then dropped.
                    if (mOnTimeSelectListener!=null){
                        mOnTimeSelectListener.setOnSelect(format);
                    }
                }
            }
        });

    }

    /**
     * 错误提示框
     */
    private void showErrorDialog(String title, String message) {
        // A non-cancelable alert on the same context, so the user must press the button to close
        // it; it opens over this dialog without closing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    public interface OnTimeSelectListener{
        void setOnSelect(String date);
    }

    private OnTimeSelectListener mOnTimeSelectListener;

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener){
            mOnTimeSelectListener = onTimeSelectListener;
    }

    public void setIsStart(boolean isStart){
        mIsStart = isStart;
    }

    public boolean isStart(){
        return mIsStart;
    }
    public void setStart(boolean start) {
        mIsStart = start;
    }

    /**
     * Applies to the initial selection on the next onCreate, and right away to the reset that
     * follows a rejected pick.
     */
    public void setTime(Date parse) {
        currentData = parse;
    }
}
