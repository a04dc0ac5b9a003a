package top.leve.datamap.data.constant;

/**
 * 主键属性标识
 */
public final class PrimaryAttributeIDFlag {

    /**
     * 项目实体数据名，视为项目数据实体主键
     */
    public static final String PRIMARY_ENTITY_NAME = "primary_entity_name";

    /**
     * 项目数据实体介绍/描述
     */
    public static final String PRIMARY_ENTITY_INTRO = "primary_entity_intro";

    /**
     * 项目数据实体插件属性，用于提供项目数据实体关联
     * 扩展JSON数据
     */
    public static final String PRIMARY_ENTITY_DET_PLUGIN = "primary_entity_det_plugin";

    /**
     * 数据实体的创建时间，视为项目数据实体主键
     */
    public static final String DATA_ENTITY_CREATE_AT = "data_entity_create_at";

    /**
     * 数据实体的修改时间，视为项目数据实体主键
     */
    public static final String DATA_ENTITY_EDIT_AT = "data_entity_edit_at";

    /**
     * 项目名，视为项目主键
     */
    public static final String PRIMARY_PROJECT_NAME = "primary_project_name";

    /**
     * 项目介绍/描述,视为项目主键
     */
    public static final String PRIMARY_PROJECT_INTRO = "primary_project_intro";

    /**
     * 项目简介图，视为项目主键
     */
    public static final String PRIMARY_PROJECT_PROFILE_IMAGE = "primary_project_profile_image";

    /**
     * 项目数据/实体的创建时间
     */
    public static final String PRIMARY_CREATE_AT = "primary_create_at";

    /**
     * 项目数据/实体的编辑时间
     */
    public static final String PRIMARY_EDIT_AT = "primary_edit_at";
}
