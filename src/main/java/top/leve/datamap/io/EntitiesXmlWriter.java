/*
 * Groups entity template elements by entity template id and writes them as nested XML. Each
 * template element's data elements are placed under it by matching template element ids.
 * Descriptor attributes come from AttributesXmlWriter.writeDescriptor, so both writers share one
 * attribute layout. A data element whose template element id matches none of the given template
 * elements is not written.
 */
package top.leve.datamap.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;

/**
 * 写出纯实体文件（.dme）：Entities 下每个实体模板一个 Entity 元素，其中每个 EntityTemplateEle 内嵌它的
 * EntityDataEle，由 EntitiesSAXParserHandler 读回（数据元素的模板编号取自外层元素）。
 */
public class EntitiesXmlWriter {

    public static void write(File file, List<EntityTemplateEle> templateEles, List<EntityDataEle> dataEles) throws IOException {
        // LinkedHashMap keeps groups in first-appearance order. Example: ids A, B, A give Entity A
        // with two elements, then Entity B.
        Map<String, List<EntityTemplateEle>> entities = new LinkedHashMap<>();
        for (EntityTemplateEle templateEle : templateEles) {
            entities.computeIfAbsent(templateEle.getEntityTemplateId(), k -> new ArrayList<>()).add(templateEle);
        }
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.start("Entities");
            for (Map.Entry<String, List<EntityTemplateEle>> entity : entities.entrySet()) {
                // Each attr call chains after start, so it attaches to the element just opened;
                // the same pattern holds below.
                writer.start("Entity").attr("entityTemplateId", entity.getKey());
                for (EntityTemplateEle templateEle : entity.getValue()) {
                    writer.start("EntityTemplateEle")
                            .attr("asLabel", templateEle.isAsLabel())
                            .attr("orderNum", templateEle.getOrderNum())
                            .attr("primaryAttributeIDFlag", templateEle.getPrimaryAttributeIDFlag());
                    // The shared attributes are added after the three template-specific ones, and
                    // before any child element opens.
                    AttributesXmlWriter.writeDescriptor(writer, templateEle);
                    for (EntityDataEle dataEle : dataEles) {
                        // equals is called on the template element's id, so that id must be
                        // non-null; a data element with a null id simply matches nothing.
                        if (templateEle.getEntityTemplateEleId().equals(dataEle.getEntityTemplateEleId())) {
                            writeDataEle(writer, dataEle);
                        }
                    }
                    writer.end("EntityTemplateEle");
                }
                writer.end("Entity");
            }
            writer.end("Entities");
        }
    }

    private static void writeDataEle(XmlFileWriter writer, EntityDataEle dataEle) throws IOException {
        // 属性名和是否为模板取值没有公开的读取方法，取自文档字段
        Map<String, Object> doc = dataEle.toMap();
        // Each data element is a leaf with no children. createAt and editAt go to attr as they
        // are, without the date formatting used for descriptors.
        writer.start("EntityDataEle")
                .attr("attributeName", doc.get("attributeName"))
                .attr("forTemplate", doc.get("forTemplate"))
                .attr("forName", dataEle.isForName())
                .attr("value", dataEle.getValue())
                .attr("createAt", dataEle.getCreateAt())
                .attr("editAt", dataEle.getEditAt())
                .end("EntityDataEle");
    }
}
