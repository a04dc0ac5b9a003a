/*
 * Lists the six reductions, each with a Chinese display name that TargetDataField uses as a column
 * suffix.
 */
package top.leve.datamap.data.model.plugin;

/**
 * 对一组数值的归约方式。提取表可用平均值、均方根、最小值和最大值，统计表六种都可用。
 */
public enum ReduceType {
    COUNT("计数"),
    SUM("求和"),
    AVERAGE("平均值"),
    RMS("均方根"),
    MIN("最小值"),
    MAX("最大值");

    private final String plainName;

    ReduceType(String plainName) {
        this.plainName = plainName;
    }

    public String getPlainName() {
        return plainName;
    }
}
