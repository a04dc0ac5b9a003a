/*
 * Date helpers: a test for the same calendar day in the device's default time zone, and a compact
 * local timestamp for file names.
 */
package top.leve.datamap.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 是否为同一天（本地时区）；任一为空则不是
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // The era is compared along with the year, so for example 1 AD and 1 BC with the same day
        // of year are not taken as the same day.
        return c1.get(Calendar.ERA) == c2.get(Calendar.ERA)
                && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 当前时间，用于文件名，如 20240131235959
     */
    public static String getDateTimeStringForFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
