/*
 * Each method builds a new SimpleDateFormat per call, because that class is not thread-safe; this
 * lets callers on different threads share the methods.
 */
package top.leve.datamap.data.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间与文本的互相转换，格式为 yyyy-MM-dd HH:mm:ss ，用于显示、数据取值和导入导出文件。
 */
public class DateFormatUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    public static Date fromFormatString(String dateString) throws ParseException {
        // A null input becomes a checked ParseException at offset 0, so callers handle it on their
        // usual parse-error path.
        if (dateString == null) {
            throw new ParseException("日期字符串为空", 0);
        }
        // The parser is lenient by default and reads only a leading match, so text after the
        // seconds is ignored.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(dateString);
    }
}
