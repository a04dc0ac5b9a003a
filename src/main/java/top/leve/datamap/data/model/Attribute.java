/*
 * An attribute descriptor whose document id is its attribute id, set to a fresh UUID when it is
 * built. Its document map is the shared descriptor fields, tagged with elementType attribute_ele.
 */
package top.leve.datamap.data.model;

import java.util.HashMap;
import java.util.Map;

import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * 属性：可加入实体模板或项目模板的数据描述。
 */
public class Attribute extends DataDescriptor {

    public Attribute() {
        setAttributeId(UUIDGenerator.getUUID());
    }

    @Override
    public String getDocId() {
        return getAttributeId();
    }

    @Override
    public void setDocId(String docId) {
        setAttributeId(docId);
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("elementType", "attribute_ele");
        putDescriptorFields(map);
        return map;
    }
}
