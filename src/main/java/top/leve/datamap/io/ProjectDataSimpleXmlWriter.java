/*
 * Flattens a project's data elements into one XML file. A single ProjectDataSimple root carries
 * the project template id, and each element becomes one ProjectDataEle child in list order.
 * Everything is written through XmlFileWriter, which leaves out null attributes.
 */
package top.leve.datamap.io;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import top.leve.datamap.data.model.ProjectDataEle;

/**
 * 写出应急备份文件（.dmks），由 ProjectDataSimpleSAXParserHandler 读回：ProjectDataSimple 下逐个写出项目的数据元素，
 * 不按实体嵌套，实体、父实体和是否为模板取值都写在元素自身上，备注为JSON。
 */
public class ProjectDataSimpleXmlWriter {

    public static void write(File file, String projectTemplateId, List<ProjectDataEle> dataEles) throws IOException {
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.start("ProjectDataSimple").attr("projectTemplateId", projectTemplateId);
            for (ProjectDataEle dataEle : dataEles) {
                // attributeName, memo and forTemplate come from the element's document map rather
                // than getters. Each is written only when the map holds a non-null value.
                Map<String, Object> doc = dataEle.toMap();
                writer.start("ProjectDataEle")
                        .attr("projectDataEleId", dataEle.getProjectDataEleId())
                        .attr("projectTemplateEleId", dataEle.getProjectTemplateEleId())
                        .attr("entityTemplateId", dataEle.getEntityTemplateId())
                        .attr("dataEntityId", dataEle.getDataEntityId())
                        .attr("parentDataEntityId", dataEle.getParentDataEntityId())
                        .attr("attributeName", doc.get("attributeName"))
                        .attr("memo", doc.get("memo"))
                        .attr("dataCollectorId", dataEle.getDataCollectorId())
                        .attr("forTemplate", doc.get("forTemplate"))
                        .attr("value", dataEle.getValue())
                        .attr("createAt", dataEle.getCreateAt())
                        .attr("editAt", dataEle.getEditAt())
                        .end("ProjectDataEle");
            }
            // The root is closed here; the try-with-resources close then ends the document and
            // releases the stream.
            writer.end("ProjectDataSimple");
        }
    }
}
