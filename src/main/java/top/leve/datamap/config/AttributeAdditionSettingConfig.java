/*
 * Holds limits for adding attributes: a default upper count of 5 and option-count thresholds of 4
 * and 16.
 */
package top.leve.datamap.config;

public class AttributeAdditionSettingConfig {
    public static final short MULTIPLE_DEFAULT_AMOUNT_UPPER = 5;
    public static final int THRESHOLD_FOR_MUST_NOT_USE_SINGLE_PAGE_FOR_OPTIONS = 4;
    public static final int THRESHOLD_FOR_MUST_USE_SINGLE_PAGE_FOR_OPTIONS = 16;
}
