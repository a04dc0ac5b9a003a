/*
 * Formats a double with at most a given number of decimals.
 */
package top.leve.datamap.utils;

import java.text.DecimalFormat;

public class MathUtils {
    /**
     * 数字格式化
     *
     * @param number 需要格式化的数字
     * @param decs   小数位数
     * @return 格式化后的字符串
     */
    public static String format(double number, int decs) {
        StringBuilder pattern = new StringBuilder();
        // "#0" keeps at least one integer digit and each "#" decimal is dropped when zero, so
        // format(3.10, 2) gives 3.1; a decs of zero or below yields a whole number.
        pattern.append("#0");
        if (decs > 0) {
            pattern.append(".");
            for (int i = 0; i < decs; i++) {
                pattern.append("#");
            }
        }
        return new DecimalFormat(pattern.toString()).format(number);
    }
}
