/*
 * Signs request parameters and turns timestamp strings into display text. addTimeAndSign stamps
 * the caller's map with the current time in seconds, then sets sign to the MD5 of every other
 * entry, joined in key order. isToday reads a millisecond timestamp and fails loudly on bad input.
 * The two format methods read seconds and hand bad input back unchanged.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名与时间格式化
 */
public class CommonUtils {

    /**
     * 加入 time（秒）和 sign：按键排序的 key=value 以 & 连接后取 MD5（小写十六进制），sign 本身不参与
     */
    public static HashMap<String, String> addTimeAndSign(HashMap<String, String> params) {
        // time is put before sorting so it is part of the signed text; any time already in the map
        // is overwritten, and the caller's map itself is changed and returned.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        // TreeMap orders keys by String order so the signed text never depends on HashMap order;
        // e.g. {time=100, tel=1} signs "tel=1&time=100".
        TreeMap<String, String> sorted = new TreeMap<>(params);
        // Dropping sign lets an already signed map be signed again without its old sign going into
        // the text.
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are appended as they are, with no encoding.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        params.put("sign", md5(sb.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 gives two lowercase hex digits per byte, so the result is
                // always 32 characters; e.g. byte -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 毫秒时间戳是否是今天；不是数字时抛出 ParseException
     */
    public static boolean isToday(String epochMillis) throws ParseException {
        long millis;
        try {
            // A null or non-numeric string makes parseLong throw NumberFormatException, which is
            // rethrown as ParseException at offset 0.
            millis = Long.parseLong(epochMillis);
        } catch (NumberFormatException e) {
            throw new ParseException("不是时间戳: " + epochMillis, 0);
        }
        // Both calendars use the default time zone, so "today" is the device's local day, matched
        // by YEAR and DAY_OF_YEAR.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 秒时间戳 → MM-dd；无法解析时原样返回
     */
    public static String formatMonthDay(String unixSeconds) {
        return format(unixSeconds, "MM-dd");
    }

    /**
     * 秒时间戳 → yyyy-MM-dd HH:mm；无法解析时原样返回
     */
    public static String formatDateTime(String unixSeconds) {
        return format(unixSeconds, "yyyy-MM-dd HH:mm");
    }

    private static String format(String unixSeconds, String pattern) {
        try {
            long seconds = Long.parseLong(unixSeconds);
            // Seconds are turned into milliseconds for Date; a new formatter is made per call
            // because SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            // null or non-numeric input comes back unchanged.
            return unixSeconds;
        }
    }
}
