/*
 * Stateless static helpers for masking digits, reading asset text, formatting millisecond
 * durations, URL encoding, empty checks that also treat "null" as empty, reading the app label and
 * version, and checking a JSON response code. Color lookups and toasts use the application from
 * VidBaseApplication.getApp(). Several methods catch exceptions and return a fallback ("", 1,
 * "1.0" or false).
 */
package com.cydadex.libvid.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.cydadex.libvid.application.VidBaseApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 字符相关工具类
 */
public class StringUtils {

    /**
     * The mask depends on length. Under 11 characters, only the last character becomes a star, and
     * length 0 or 1 is returned unchanged. For 11 to 14 characters, each digit with three digits
     * before it and four after it is starred, so "13812345678" becomes "138****5678". Longer
     * strings replace the middle ten digits of an 18-digit run with four stars.
     */
    public static String textReplaceWithStar(String tel) {
        if (tel.length() < 11) {
            if (tel.length() <= 1) {
                return tel;
            }
            String star = "*";
            return tel.substring(0, tel.length() - 1) + star;
        } else {
            if (tel.length() <= 14) {
                return tel.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*");
            } else {
                String reg = "(\\d{4})\\d{10}(\\d{4})";
                String replac = "$1****$2";
                return tel.replaceAll(reg, replac);
            }

        }
    }


    public static String getFromAssets(String fileName, Context context) {
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));

            BufferedReader bufReader = new BufferedReader(inputReader);

            String line = "";

            String Result = "";

            // readLine strips line terminators, so the lines are joined with no newlines between
            // them.
            while ((line = bufReader.readLine()) != null)
                Result += line;

            return Result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any read failure, including a missing asset, yields an empty string.
        return "";
    }

    /**
     * 将毫秒转化成为时分秒
     */
    public static String formatMs(long time) {
        StringBuilder sb = new StringBuilder("");
        // Hours appear only when non-zero, and minutes and seconds are always two digits. For
        // example, 3725000 ms gives s=3725, h=1, m=2 and s=5, so "01:02:05", while 65000 ms gives
        // "01:05".
        int s = (int) (time / 1000);
        int m = (s / 60) % 60;
        int h = s / 3600;
        s = s % 60;

        if (h > 9) sb.append(h).append(":");
        else if (h > 0)
            sb.append("0").append(h).append(":");

        if (m > 9) sb.append(m).append(":");
        else if (m > 0)
            sb.append("0").append(m).append(":");
        else sb.append("00:");

        if (s > 9) sb.append(s);
        else if (s > 0)
            sb.append("0").append(s);
        else sb.append("00");

        return sb.toString();
    }

    public static String doubleToString(double num, String decimalPointFormat) {
        // decimalPointFormat is a DecimalFormat pattern such as "0.00", and rounding uses
        // DecimalFormat's default HALF_EVEN mode.
        DecimalFormat df = new DecimalFormat(decimalPointFormat);
        return df.format(num);
    }

    /*
    url编码中文
     */
    public static String urlEncodeChinese(String url) {
        try {
            String regEx = "[\u4e00-\u9fa5]"; // 表示一个中文字符
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(url);
            // Each matched character is UTF-8 encoded and every occurrence of it in url is
            // replaced. m scans the original string, so a repeated character matches again but
            // finds nothing left to replace.
            while (m.find()) { // 循环说明含有该字符串，可以进行encode
                url = url.replaceAll(m.group(0), URLEncoder.encode(m.group(0), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 根据路径获取文件名字
     */
    public static String getNameFromUrl(String url) {
        // Without a "/", lastIndexOf gives -1, so the whole string is returned; a trailing "/"
        // gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 以字符串的形式返回所指定数组的内容  要求是UTF-8编码格式
     *
     * @param data 字节数组
     * @return 字符串
     * @throws IllegalArgumentException 数组为空时抛出
     */
    public static String of(byte... data) {

        if (data == null) throw new IllegalArgumentException("data == null");

        // The data is decoded as UTF-8 from a clone of the array, and an empty array gives "".
        return new String(data.clone(), Charset.forName("utf-8"));
    }

    public static int getColorValue(int colorRes) {
        // Context.getColor(int) exists from API 23; older releases use the Resources overload.
        if (AndroidUtil.isMarshMallowOrLater()) {
            return VidBaseApplication.getApp().getColor(colorRes);
        } else {
            return VidBaseApplication.getApp().getResources().getColor(colorRes);
        }
    }

    public static String formatString(String string, String defaultValue) {
        return isEmpty(string) ? defaultValue : string;
    }

    public static String formatString(String string) {
        return formatString(string, "");
    }

    /**
     * @param date yyyy-MM-dd HH:mm:ss
     * @description 只显示空格前的时间
     */
    public static String splitDateSpace(String date) {
        if (!TextUtils.isEmpty(date))
            return date.split(" ")[0];
        return "";
    }

    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string) || string.equals("null");
    }

    public static boolean isMultiEmpty(String first, String second) {
        return isEmpty(first) && isEmpty(second);
    }

    public static String encodeUrl(String string) {
        // The allowed characters are kept literal so URL separators and existing %-escapes
        // survive, while spaces and other reserved characters are percent-encoded.
        return Uri.encode(string, "-![.:/,%?&=]");
    }

    /**
     * 格式化输出字幕时间格式 00:00:00,000
     */
    public static String subtitleFormatDuration(int timeMs) {
        // For example, 3723456 ms gives 3723 s, which is 1 h, 2 min, 3 s and 456 ms, so
        // "01:02:03,456".
        int milliseconds = timeMs % 1000;
        int seconds = timeMs / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        seconds = seconds % 60;
        minutes = minutes % 60;
        return String.format("%02d:%02d:%02d,%03d", hours, minutes, seconds, milliseconds);
    }

    /**
     * 格式化输出视频时间 如果时间大于1小时显示 00:00:00 否者 00:00
     */
    public static String videoFormatDuration(int durartion) {
        // Hours are unpadded and only shown when non-zero, so 125000 ms gives "02:05" and 3725000
        // ms gives "1:02:05".
        int temp = durartion / 1000;
        int hh = temp / 3600;
        int mm = (temp - hh * 3600) / 60;
        int ss = temp - hh * 3600 - mm * 60;
        if (hh == 0) {
            return String.format("%1$02d:%2$02d", mm, ss);
        } else {
            return String.format("%1$d:%2$02d:%3$02d", hh, mm, ss);
        }
    }


    public static String formatDuration(int durartion) {
        // For example, 1234 ms becomes 1.234, which formats as "1.23s".
        return doubleToString(durartion / (float) 1000, "0.00") + "s";
    }


    public static String numToUpper(int num) {

        String[] u = {"0", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // Each decimal digit is mapped on its own with no place values, so 105 becomes the
        // numerals for one, "0", five. A negative num throws NumberFormatException on the "-"
        // sign.
        char[] str = String.valueOf(num).toCharArray();
        String rstr = "";
        for (int i = 0; i < str.length; i++) {
            rstr = rstr + u[Integer.parseInt("" + str[i])];
        }
        return rstr;
    }

    public static ArrayList<String> verticalStringToArray(String verticalString) {

        // split takes a regex, hence the escaped pipe. Trailing empty pieces are dropped, so
        // "a|b|" gives [a, b].
        String[] strArray = verticalString.split("\\|");
        ArrayList<String> stringArray = new ArrayList<>();
        for (int i = 0; i < strArray.length; i++) {
            stringArray.add(strArray[i]);
        }
        return stringArray;
    }

    public static boolean verificationPrice(String price) {
        try {
            // Only parse success matters, so "NaN" or "1e3" pass, and null fails through the
            // caught exception.
            Double.valueOf(price);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取App名字
     */
    public static String getAppName(Application application) {
        try {
            PackageManager packageManager = application.getPackageManager();
            // If the label is not a resource, labelRes is 0, getString throws, and "" is returned.
            int labelRes = packageManager.getPackageInfo(application.getPackageName(), 0).applicationInfo.labelRes;
            return application.getResources().getString(labelRes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取App版本号
     */
    public static int getAppVersionCode(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取App版本名
     */
    public static String getAppVersionName(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    /**
     * 星闻网络请求成功TRUE 错误 FALSE
     */
    public static boolean xingWenHttpRequestState(String responseBody) {

        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // Success is a "code" of 1. Otherwise the "msg" text is shown as a long toast. A bad
            // body or missing fields return false without a toast.
            if (jsonObject.getInt("code") == 1)
                return true;
            ToastUtils.showToast(jsonObject.getString("msg"));

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * 将时间转换为小时：分钟:秒字符串
     *
     * @param time 毫秒值
     * @return 时间字符串
     */
    public static String getFormatHMS(long time) {
        // Unlike formatMs, hours always appear, so 65000 ms gives "00:01:05".
        time = time / 1000;//总秒数
        int s = (int) (time % 60);//秒
        int m = (int) (time / 60 % 60);//分
        int h = (int) (time / 3600);//时
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    public static int VideoRotation(int rotation) {
        // Adds a quarter turn and wraps non-negative input into 0..359, so 270 gives 0.
        return (rotation + 90) % 360;
    }
}
