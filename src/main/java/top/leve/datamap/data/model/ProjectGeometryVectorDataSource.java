/*
 * Vector data source flagged "projectGeometry" that records which project template it belongs to
 * in its attributes map.
 */
package top.leve.datamap.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目几何数据源：每个含几何属性的项目模板一个，flag 为 "projectGeometry"，
 * 属性 projectTemplateId 指向该项目模板。
 */
public class ProjectGeometryVectorDataSource extends VectorDataSource {

    public ProjectGeometryVectorDataSource(String name, String projectTemplateId) {
        super(name);
        setFlag("projectGeometry");
        // A fresh map replaces any attributes the superclass set, leaving projectTemplateId as the
        // only entry.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("projectTemplateId", projectTemplateId);
        setAttributes(attributes);
    }
}
