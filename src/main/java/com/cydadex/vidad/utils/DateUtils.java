package com.cydadex.vidad.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 按格式返回当前时间
     */
    public static String getDate(String format) {
        // Formats with the default locale and time zone.
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * 两个日期相差的天数 (endTime - startTime)
     */
    public static int dateDiffDay(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            long diff = sdf.parse(endTime).getTime() - sdf.parse(startTime).getTime();
            // Integer division truncates toward zero: a 36-hour gap gives 1, and a gap of minus 36
            // hours gives -1.
            return (int) (diff / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure also gives 0, the same as a same-day result.
            return 0;
        }
    }

    /**
     * 当前时间是否晚于 time，time 与当前时间都按 format 比较
     */
    public static boolean compareDate(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Formatting now and parsing it back drops any fields the format lacks, so with
            // "HH:mm" only the time of day is compared. An equal time counts as later.
            Date now = sdf.parse(sdf.format(new Date()));
            return now.getTime() >= sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
