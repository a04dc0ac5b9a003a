/*
 * Holds one base-map source (its name, type, uri, flags and order) and flattens it into a
 * key-value map for storage through the Documentable contract. The id starts as null and is filled
 * in later by setId or setDocId, which both write the same field.
 */
package top.leve.datamap.data.model;

import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.enums.RasterDataSourceType;

/**
 * 栅格数据源（底图）：在线或本地 XYZ 瓦片、图片。文档id即id。
 */
public class RasterDataSource implements Documentable {

    private String mId;
    private String mName;
    private RasterDataSourceType mType;
    private String mUri;
    /**
     * 内置底图不可编辑，用户添加的可编辑
     */
    private boolean mEditable = true;
    /**
     * Starts false for every new source, and toMap stores it under the snake_case key
     * added_on_map.
     */
    private boolean mAddedOnMap = false;
    /**
     * Defaults to 0 until setOrderNumber is called; this class has no getter for it, so it appears
     * only under toMap's order_number key.
     */
    private int mOrderNumber;

    public RasterDataSource(String name, RasterDataSourceType type, String uri) {
        mName = name;
        mType = type;
        mUri = uri;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public RasterDataSourceType getType() {
        return mType;
    }

    public void setType(RasterDataSourceType type) {
        mType = type;
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    public boolean isAddedOnMap() {
        return mAddedOnMap;
    }

    public void setAddedOnMap(boolean addedOnMap) {
        mAddedOnMap = addedOnMap;
    }

    public void setOrderNumber(int orderNumber) {
        mOrderNumber = orderNumber;
    }

    @Override
    public String getDocId() {
        return mId;
    }

    @Override
    public void setDocId(String docId) {
        mId = docId;
    }

    @Override
    public Map<String, Object> toMap() {
        // The type is written as its enum constant name, so mType must be set before toMap is
        // called; the id may still be null and is then stored as null.
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "raster_data_source");
        map.put("id", mId);
        map.put("name", mName);
        map.put("type", mType.name());
        map.put("uri", mUri);
        map.put("editable", mEditable);
        map.put("added_on_map", mAddedOnMap);
        map.put("order_number", mOrderNumber);
        return map;
    }
}
