/*
 * Describes one vector layer, either backed by a file or grouping geodata in the local database,
 * with its naming, display, ownership, timing and free-form attributes. It flattens itself to a
 * map for storage under the Documentable contract. A new source gets a random UUID id and equal
 * create and edit times. Subclasses rewrap a loaded source through the protected copy constructor
 * and then set their flag. Only setEditAt and updateEditAt change the edit time; the other setters
 * leave it as it is.
 */
package top.leve.datamap.data.model;

import com.google.gson.Gson;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.style.Presentation;
import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 矢量数据源：矢量文件（KML、GeoJSON、EsriJSON、GeoPackage 表）或本地数据库中的地理数据分组。
 * flag 区分本地分组："track"、"poi_group"、"simple_geodata_group"、"projectGeometry"，文件为 null。
 * 文档id即vectorDataSourceId。
 */
public class VectorDataSource implements Documentable {

    private String mVectorDataSourceId;
    private String mName;
    private String mUri;
    private String mFlag;
    /**
     * Defaults to EPSG:4326; if this is set to null, toMap leaves out the projection key.
     */
    private String mProjection = "EPSG:4326";
    private String mDescription;
    private String mOwnerId;
    /**
     * New sources default to the local database type; toMap writes the enum name, or null when it
     * is unset.
     */
    private VectorDataSourceType mSourceType = VectorDataSourceType.LOCAL_DATABASE;
    private boolean mAddedOnMap = false;
    private boolean mDeleted = false;
    private int mOrderNumber;
    /**
     * Starts as an empty map, and setAttributes skips null, so the map is not replaced by null
     * through that setter.
     */
    private Map<String, Object> mAttributes = new HashMap<>();
    private Date mCreateAt;
    private Date mEditAt;
    private Presentation mPresentation;
    private SimpleGeometryType mSimpleGeometryType;

    public VectorDataSource(String name) {
        mVectorDataSourceId = UUIDGenerator.getUUID();
        mName = name;
        // createAt and editAt point to the same Date instance at first; updateEditAt assigns a new
        // Date, so the creation time is not affected.
        mCreateAt = new Date();
        mEditAt = mCreateAt;
    }

    /**
     * 复制另一个数据源的全部内容，供子类包装使用
     */
    protected VectorDataSource(VectorDataSource src) {
        mVectorDataSourceId = src.mVectorDataSourceId;
        mName = src.mName;
        mUri = src.mUri;
        mFlag = src.mFlag;
        mProjection = src.mProjection;
        mDescription = src.mDescription;
        mOwnerId = src.mOwnerId;
        mSourceType = src.mSourceType;
        mAddedOnMap = src.mAddedOnMap;
        mDeleted = src.mDeleted;
        mOrderNumber = src.mOrderNumber;
        // The attributes map, the presentation and both dates are shared with src, not copied, so
        // a change to the map through either object shows up in both.
        mAttributes = src.mAttributes;
        mCreateAt = src.mCreateAt;
        mEditAt = src.mEditAt;
        mPresentation = src.mPresentation;
        mSimpleGeometryType = src.mSimpleGeometryType;
    }

    public String getVectorDataSourceId() {
        return mVectorDataSourceId;
    }

    public void setVectorDataSourceId(String vectorDataSourceId) {
        mVectorDataSourceId = vectorDataSourceId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    /**
     * GeoPackage 表的 uri（gpkg文件/表名）在最后一个分隔符处分为文件和表名，文件可在子目录中
     */
    public static String[] splitGpkgUri(String uri) {
        // The regex splits only at a separator that has no other separator after it. With
        // separator /, dir/a.gpkg/roads gives [dir/a.gpkg, roads], and a uri with no separator
        // gives a one-element array.
        return uri.split(File.separator + "(?!.*" + File.separator + ")");
    }

    public String getFlag() {
        return mFlag;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public void setProjection(String projection) {
        mProjection = projection;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setOwnerId(String ownerId) {
        mOwnerId = ownerId;
    }

    public VectorDataSourceType getSourceType() {
        return mSourceType;
    }

    public void setSourceType(VectorDataSourceType sourceType) {
        mSourceType = sourceType;
    }

    public boolean isAddedOnMap() {
        return mAddedOnMap;
    }

    public void setAddedOnMap(boolean addedOnMap) {
        mAddedOnMap = addedOnMap;
    }

    public void setDeleted(boolean deleted) {
        mDeleted = deleted;
    }

    public void setOrderNumber(int orderNumber) {
        mOrderNumber = orderNumber;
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
     * @return 属性值，不存在时为 null
     */
    public Object getAttribute(String key) {
        // A key that is mapped to null returns the same null as a missing key, so the two cases
        // cannot be told apart here.
        return mAttributes.get(key);
    }

    public void setCreateAt(Date createAt) {
        mCreateAt = createAt;
    }

    public void setEditAt(Date editAt) {
        mEditAt = editAt;
    }

    /**
     * 修改时间记为当前时间
     */
    public void updateEditAt() {
        mEditAt = new Date();
    }

    public Presentation getPresentation() {
        return mPresentation;
    }

    public void setPresentation(Presentation presentation) {
        mPresentation = presentation;
    }

    public void setSimpleGeometryType(SimpleGeometryType simpleGeometryType) {
        mSimpleGeometryType = simpleGeometryType;
    }

    @Override
    public String getDocId() {
        return mVectorDataSourceId;
    }

    @Override
    public void setDocId(String docId) {
        mVectorDataSourceId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        // Dates go into the map as Date objects; projection and edit_at are left out entirely when
        // they are null, not stored as null.
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "vector_data_source");
        map.put("name", mName);
        map.put("vector_data_src_id", mVectorDataSourceId);
        map.put("vector_data_src_type", mSourceType == null ? null : mSourceType.name());
        map.put("uri", mUri);
        map.put("flag", mFlag);
        map.put("added_on_map", mAddedOnMap);
        if (mProjection != null) {
            map.put("projection", mProjection);
        }
        map.put("description", mDescription);
        map.put("attributes", mAttributes);
        map.put("create_at", mCreateAt);
        if (mEditAt != null) {
            map.put("edit_at", mEditAt);
        }
        map.put("deleted", mDeleted);
        map.put("order_number", mOrderNumber);
        map.put("ownerId", mOwnerId);
        // 读取时 contains 为真即解析，故只在有值时写入
        if (mPresentation != null) {
            // The presentation is stored as a JSON string made by a fresh Gson instance, not as a
            // nested map.
            map.put("presentation", new Gson().toJson(mPresentation));
        }
        if (mSimpleGeometryType != null) {
            map.put("simpleGeometryType", mSimpleGeometryType.name());
        }
        return map;
    }
}
