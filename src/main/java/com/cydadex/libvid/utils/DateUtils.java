package com.cydadex.libvid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    /**
     * 按格式返回当前时间
     */
    public static String getDate(String format) {
        // Format uses the default locale and time zone.
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 毫秒时间按格式转成字符串
     */
    public static String getLongToString(long time, String format) {
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * 今天加减 day 天后的日期
     */
    public static String customDay(String format, int day) {
        Calendar calendar = Calendar.getInstance();
        // A negative day goes back; month and year roll over as needed.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    /**
     * yyyy-MM-dd 的日期加 month 个自然月
     */
    public static String addPlusMonth(String date, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(date));
            // The day is clamped when the target month is shorter, so a 31st lands on that month's
            // last day.
            calendar.add(Calendar.MONTH, month);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable input is returned unchanged.
            return date;
        }
    }

    /**
     * 今天是否已超过 yyyy-MM-dd 的日期加 month 个自然月
     */
    public static boolean isExceedOneNaturalMonth(String date, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat(DAY_FORMAT);
        try {
            // The round trip through the format drops the time of day, so the comparison is by
            // calendar date.
            Date today = sdf.parse(sdf.format(new Date()));
            Date expired = sdf.parse(addPlusMonth(date, month));
            // after is strict, so on the expiry day itself this is still false.
            return today.after(expired);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable date counts as not exceeded.
            return false;
        }
    }
}
