/*
 * Converts between Calendar objects and the "yyyy-MM-dd'T'HH:mm:ss" text form. format renders that
 * form, and getDate and getTime split its output at the 'T'. The three parsers read the date part,
 * the time part or the whole form. On a wrong format they do not throw but log and return a
 * fallback Calendar, so a caller cannot tell a failed parse from a real value.
 */
package top.leve.datamap.data.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import top.leve.datamap.utils.StringUtil;

public class CalenderUtil {

    private static final String TAG = CalenderUtil.class.getSimpleName();

    /**
     * 解析出时间字符串
     */
    public static String getTime(Calendar calendar) {
        // Takes the text after 'T'; for example, output ending in "T08:07:09" gives "08:07:09".
        return format(calendar).split("T")[1];
    }

    /**
     * 解析出日期字符串
     */
    public static String getDate(Calendar calendar) {
        // Takes the text before 'T', which is the yyyy-MM-dd part.
        return format(calendar).split("T")[0];
    }

    /**
     * 将日期字符串解析为Calendar
     * @param date yyyy-MM-dd
     */
    public static Calendar parseDate(String date) {
        // The calendar starts at today's midnight, which is also what a failed parse returns.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        // 参数检查
        if (StringUtil.isEmpty(date)) {
            Log.i(TAG, "日期解析错误，输入字符串为空");
            return c;
        }

        // The pattern checks only digit counts, so "2000-13-40" passes. The lenient default
        // Calendar then rolls the extra month and days forward instead of rejecting them.
        Pattern p = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");
        if (!p.matcher(date).matches()) {
            Log.i(TAG, "日期解析错误，格式错误");
            return c;
        }

        String[] fragments = date.split("-");
        // Calendar months are zero-based, so "2021-3-5" becomes set(2021, 2, 5). Hours through
        // milliseconds keep the zeros set above.
        c.set(Integer.parseInt(fragments[0]),
                Integer.parseInt(fragments[1]) - 1,
                Integer.parseInt(fragments[2]));

        return c;
    }

    /**
     * 将时间字符串解析为Calendar
     * @param time HH:mm:ss
     */
    public static Calendar parseTime(String time) {

        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        // The date is pinned to one fixed day, so results differ only by time of day. A failed
        // parse keeps the current time of day on that day.
        c.set(2020, 0, 1);

        // 参数检查
        if (StringUtil.isEmpty(time)) {
            Log.i(TAG, "时间解析错误，输入字符串为空");
            return c;
        }

        // One or two digits per field are allowed, so "8:5:3" is accepted, and values such as 99
        // are rolled over by the lenient Calendar.
        Pattern p = Pattern.compile("\\d{1,2}:\\d{1,2}:\\d{1,2}");
        if (!p.matcher(time).matches()) {
            Log.i(TAG, "时间解析错误，格式错误");
            return c;
        }

        String[] fragments = time.split(":");

        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(fragments[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(fragments[1]));
        c.set(Calendar.SECOND, Integer.parseInt(fragments[2]));

        return c;
    }

    public static Calendar parseDateTime(String datetime) {
        // Splitting on ':', '-' and 'T' turns "2021-03-05T08:07:09.123" into six parts, the last
        // being "09.123", whose fraction is dropped below. A zone offset adds parts and falls back
        // to the current time. Null input throws NullPointerException.
        String[] dateFragments = datetime.split("[:\\-T]");
        Calendar c = Calendar.getInstance();
        if (dateFragments.length != 6) {
            Log.e(TAG, "日期时间格式有误");
            return c;
        }

        // If any part is not a number, such as seconds followed by 'Z', the exception is
        // swallowed. The result is then the current time with milliseconds zeroed.
        try {
            c.set(Calendar.MILLISECOND, 0);
            c.set(Integer.parseInt(dateFragments[0]),
                    Integer.parseInt(dateFragments[1]) - 1,
                    Integer.parseInt(dateFragments[2]),
                    Integer.parseInt(dateFragments[3]),
                    Integer.parseInt(dateFragments[4]),
                    Integer.parseInt(dateFragments[5].split("\\.")[0]));
        } catch (NumberFormatException ignored) {
        }

        return c;
    }

    public static String format(Calendar calendar) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // calls. The default time zone and locale apply.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        return df.format(calendar.getTime());
    }
}
