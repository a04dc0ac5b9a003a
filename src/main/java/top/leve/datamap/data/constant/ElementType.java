/*
 * Holds string constants only: FIELD_NAME carries the key elementType, and the seventeen other
 * constants are snake_case values that name element kinds, so code can compare against one shared
 * spelling instead of repeating literals.
 */
package top.leve.datamap.data.constant;

public final class ElementType {

    public static final String FIELD_NAME = "elementType";

    public static final String DEPOSIT = "deposit";

    public static final String CONSUME_EVENT = "consume_event";

    public static final String PROJECT_TEMPLATE_ELE = "project_template_ele";

    public static final String PROJECT_DATA_ELE = "project_data_ele";

    public static final String ENTITY_TEMPLATE_ELE = "entity_template_ele";

    public static final String ENTITY_DATA_ELE = "entity_data_ele";

    public static final String ATTRIBUTE_ELE = "attribute_ele";

    public static final String OPTION_ITEM = "option_item";

    public static final String OPTION_PROFILE = "option_profile";

    public static final String VECTOR_DATA_SOURCE = "vector_data_source";

    public static final String RASTER_DATA_SOURCE = "raster_data_source";

    public static final String GEO_DATA = "geo_data";

    public static final String REMINDER = "reminder";

    public static final String SETTING = "setting";

    /**
     * The constant name CUSTOM_FUNCTION and its value custom_func differ, so search by the value
     * when tracing usages in data.
     */
    public static final String CUSTOM_FUNCTION = "custom_func";

    public static final String USER = "user";

    public static final String PROJECT_AUTHORITY = "project_authority";
}
