/*
 * Lists the ways values from several child entities are combined into one argument value, each
 * with a Chinese display tag.
 */
package top.leve.datamap.data.model.dmexpression;

/**
 * 子实体取值的汇总方式
 */
public enum AggregationType {
    COUNT("计数"),
    MAX("最大值"),
    MIN("最小值"),
    AVERAGE("平均值"),
    SUM("求和"),
    STD("标准差"),
    RMS("均方根");

    private final String tag;

    AggregationType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
