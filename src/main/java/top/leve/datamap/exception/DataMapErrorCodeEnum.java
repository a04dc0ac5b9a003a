/*
 * Fixed catalogue of DataMap error codes, each pairing a code string with a Chinese description.
 * Lookups scan values() in declaration order and compare codes with equals.
 */
package top.leve.datamap.exception;

public enum DataMapErrorCodeEnum implements ErrorCode {

    ILLEGAL_AUGMENT("10", "参数错误"),
    OPTIONS_AMOUNT_ERROR("11", "可选项数量错误，应大于1"),
    SAVED_OPTION_MORE_THEN_ONE_ON_RADIO("12", "逻辑错误。单选时，已保存选项数不应多于1."),
    ATTRIBUTE_DEFINE_ERROR("20", "属性定义逻辑错误"),
    UNSPECIFIED("0000", "未知错误");

    private final String code;

    private final String description;

    DataMapErrorCodeEnum(String code, String description) {
        this.code = code;

        this.description = description;
    }

    /**
     * Returns the first constant whose code equals the argument, or UNSPECIFIED when none matches.
     * For example, "11" gives OPTIONS_AMOUNT_ERROR and "99" gives UNSPECIFIED. A null code throws
     * NullPointerException because code.equals is called on it.
     */
    public static DataMapErrorCodeEnum getByCode(String code) {
        for (DataMapErrorCodeEnum dmece : DataMapErrorCodeEnum.values()) {
            if (code.equals(dmece.getCode())) {
                return dmece;
            }
        }

        return UNSPECIFIED;
    }

    /**
     * Uses the same scan as getByCode but only reports presence, so "0000" returns true even
     * though it maps to UNSPECIFIED.
     */
    public static Boolean contains(String code) {
        DataMapErrorCodeEnum[] allCodes = DataMapErrorCodeEnum.values();

        for (DataMapErrorCodeEnum dmece : allCodes) {
            if (code.equals(dmece.getCode())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
