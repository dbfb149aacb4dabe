package com.renvotor.lazybearuser.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server sends them: "yyyy-MM-dd HH:mm:ss", or "yyyy-MM-dd HH:mm" for booked times.
 */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static long parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    private static long parse(String time) {
        return parse(time, time.trim().length() > 16 ? FULL : "yyyy-MM-dd HH:mm");
    }

    /** Seconds from start to end. */
    public static long timeSub(String start, String end) {
        return (parse(end) - parse(start)) / 1000;
    }

    /** Seconds from start to end, both in the given pattern: positive when start is earlier. */
    public static long timeSubSelf(String start, String end, String pattern) {
        return (parse(end, pattern) - parse(start, pattern)) / 1000;
    }

    public static String getNowTime() {
        return getTime(new Date(), FULL);
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** A count of seconds as "HH:mm:ss". */
    public static String fromsecondToDate(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
