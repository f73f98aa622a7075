package com.ly.teacher.lyteacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of messages. Send times come from the server as "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    /**
     * Short label for a message time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this
     * year and "yyyy-MM-dd HH:mm" before. Without showTime the days before today drop "HH:mm".
     */
    public static String formatMessageTime(Date date, boolean showTime) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String day;
        if (sameDay(then, today)) {
            return time;
        }
        int thisYear = today.get(Calendar.YEAR);
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, today)) {
            day = "昨天";
        } else if (then.get(Calendar.YEAR) == thisYear) {
            day = new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        }
        return showTime ? day + " " + time : day;
    }

    /**
     * The send time in whole seconds since 1970 as text, e.g. to test for a 300 s gap between two
     * messages; "0" when the text is not in the server's format.
     */
    public static String getTime(String sendTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(sendTime);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
