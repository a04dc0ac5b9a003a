/*
 * Lists the comparisons a group bound can use, with display names, and evaluates them for
 * GroupRule through the package-private test method.
 */
package top.leve.datamap.data.model.plugin;

/**
 * 分组边界的比较关系：取值与边界值相比。
 */
public enum CompareRelationType {
    EQUAL("等于"),
    GREATER("大于"),
    GREATER_EQUAL("大于等于"),
    LESS("小于"),
    LESS_EQUAL("小于等于");

    private final String plainName;

    CompareRelationType(String plainName) {
        this.plainName = plainName;
    }

    public String getPlainName() {
        return plainName;
    }

    /**
     * 取值与边界值是否满足此关系
     */
    boolean test(double value, double bound) {
        // The value is always the left operand: GREATER with bound 10 accepts 12 and rejects 10.
        // EQUAL uses exact double equality.
        switch (this) {
            case EQUAL:
                return value == bound;
            case GREATER:
                return value > bound;
            case GREATER_EQUAL:
                return value >= bound;
            case LESS:
                return value < bound;
            case LESS_EQUAL:
                return value <= bound;
        }
        return false;
    }
}
