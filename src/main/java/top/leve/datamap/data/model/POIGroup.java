/*
 * Vector data source flagged "poi_group" that groups points of interest, with one default group
 * under a fixed id.
 */
package top.leve.datamap.data.model;

/**
 * 兴趣点分组：flag 为 "poi_group" 的本地矢量数据源。
 */
public class POIGroup extends VectorDataSource {

    private static final String DEFAULT_POI_GROUP_ID = "6695faf3ac4c45d280290adcdfaa0cbc";

    public POIGroup(String name) {
        super(name);
        // The flag is set after the superclass constructor, so it overrides any flag that
        // constructor sets.
        setFlag("poi_group");
    }

    /**
     * 默认分组，id 固定，首次启动时创建
     */
    public static POIGroup getDefaultPOIGroup() {
        POIGroup poiGroup = new POIGroup("默认兴趣点分组");
        // The fixed id replaces whatever id the superclass assigned, so every call yields a group
        // with the same identity.
        poiGroup.setVectorDataSourceId(DEFAULT_POI_GROUP_ID);
        return poiGroup;
    }

    public static String getDefaultPoiGroupId() {
        return DEFAULT_POI_GROUP_ID;
    }
}
