/*
 * A geometry feature with a name, owning data source, flag, owner, free-form attribute map and
 * creation time, stored as a document keyed by its UUID. A new instance gets a fresh id and the
 * current time. The protected copy constructor lets subclasses wrap an existing feature. toMap
 * writes the geometry as WKT text through JTS toText and the attributes as a nested map. The data
 * source name is transient and stays out.
 */
package top.leve.datamap.data.model;

import org.locationtech.jts.geom.Geometry;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 地理数据：一个带属性的几何要素，属于某个矢量数据源（分组、轨迹等）。
 * 文档id即geoDataId，几何以WKT文本存储。
 */
public class GeoData implements Documentable {

    private String mGeoDataId;
    private String mName;
    private String mDataSourceId;
    /**
     * 所属数据源的名称，仅供显示，不存入数据库
     */
    private transient String mDataSourceName;
    /**
     * "poi" 或 "simpleGeoData"
     */
    private String mFlag;
    private String mOwnerId;
    /**
     * Starts as an empty map, and setAttributes ignores null, so setAttribute and getAttribute
     * never meet a null map.
     */
    private Map<String, Object> mAttributes = new HashMap<>();
    private Date mCreateAt;
    private Geometry mGeometry;

    public GeoData() {
        mGeoDataId = UUIDGenerator.getUUID();
        mCreateAt = new Date();
    }

    /**
     * 复制另一个地理数据的全部内容，供子类包装使用
     */
    protected GeoData(GeoData geoData) {
        mGeoDataId = geoData.mGeoDataId;
        mName = geoData.mName;
        mDataSourceId = geoData.mDataSourceId;
        mDataSourceName = geoData.mDataSourceName;
        mFlag = geoData.mFlag;
        mOwnerId = geoData.mOwnerId;
        // The attribute map and geometry are shared, not copied, so changes made through the
        // wrapper show in the source object.
        mAttributes = geoData.mAttributes;
        mCreateAt = geoData.mCreateAt;
        mGeometry = geoData.mGeometry;
    }

    public String getGeoDataId() {
        return mGeoDataId;
    }

    public void setGeoDataId(String geoDataId) {
        mGeoDataId = geoDataId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDataSourceId() {
        return mDataSourceId;
    }

    public void setDataSourceId(String dataSourceId) {
        mDataSourceId = dataSourceId;
    }

    public String getDataSourceName() {
        return mDataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        mDataSourceName = dataSourceName;
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public void setOwnerId(String ownerId) {
        mOwnerId = ownerId;
    }

    /**
     * 属性表始终存在，null 被忽略
     */
    public void setAttributes(Map<String, Object> attributes) {
        if (attributes != null) {
            mAttributes = attributes;
        }
    }

    /**
     * 值可为字符串或Map（如KML的描述表）
     */
    public void setAttribute(String key, Object value) {
        // Overwrites any existing value under the same key.
        mAttributes.put(key, value);
    }

    public Date getCreateAt() {
        return mCreateAt;
    }

    public void setCreateAt(Date createAt) {
        mCreateAt = createAt;
    }

    public void setGeometry(Geometry geometry) {
        mGeometry = geometry;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }

    /**
     * @return 属性值，不存在时为 null
     */
    public Object getAttribute(String key) {
        return mAttributes.get(key);
    }

    @Override
    public String getDocId() {
        return mGeoDataId;
    }

    @Override
    public void setDocId(String docId) {
        mGeoDataId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "geo_data");
        map.put("geoDataId", mGeoDataId);
        map.put("name", mName);
        // This key uses snake_case, unlike the other keys here.
        map.put("data_source_id", mDataSourceId);
        map.put("attributes", mAttributes);
        map.put("flag", mFlag);
        map.put("createAt", mCreateAt);
        map.put("ownerId", mOwnerId);
        // A null geometry is stored as null. Otherwise JTS writes WKT text, for example POINT (1
        // 2).
        map.put("geometry", mGeometry == null ? null : mGeometry.toText());
        return map;
    }
}
