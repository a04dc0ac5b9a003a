/*
 * Holds coin constants: the unit label 枚, two integer limits, and user-facing messages for a
 * used-up balance or a granted award.
 */
package top.leve.datamap.config;

public class DMCoinConstants {
    public static final String DMCOIN_UNIT = "枚";
    public static final int GUEST_OVERDRAW = 200;
    public static final int WARNING_THRESHOLD = 20;//闲置枚数低于该值时，系统告警
    public static final String MESSAGE_FOR_LOAD_LOCAL_XYZ_FAIL_FOR_SPEND_OUT = "额度不足，本地地图瓦片未能加载!";
    public static final String  MESSAGE_FOR_LOAD_VECTOR_DATA_SOURCE_FAIL_FOR_SPEND_OUT = "额度不足，未能加载：";
    public static final String  MESSAGE_FOR_EXPORT_TO_ESRIJSON_FAIL_FOR_SPEND_OUT = "额度不足，请充值后再操作！";
    /**
     * These three award messages are the same text.
     */
    public static final String AWARD_MESSAGE_FOR_REAL_NAME = "获赠100枚数图币";
    public static final String AWARD_MESSAGE_FOR_ORGANIZATION = "获赠100枚数图币";
    public static final String AWARD_MESSAGE_FOR_POSITION = "获赠100枚数图币";
}
