/*
 * Serializes attribute descriptors to XML through XmlFileWriter: it opens a root element, writes
 * one child element per descriptor, then closes the root. writeDescriptor fills in the shared
 * attribute set. EntitiesXmlWriter reuses it for template elements, so a change there alters both
 * file formats.
 */
package top.leve.datamap.io;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;

/**
 * 写出属性文件（.dma）：Attributes 下每个属性一个 Attribute 元素，由 AttributesSAXParserHandler 读回。
 */
public class AttributesXmlWriter {

    public static void write(File file, List<Attribute> attributes) throws IOException {
        // try-with-resources closes the writer even if a write throws; start and end calls pair up
        // around each element.
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.start("Attributes");
            for (Attribute attribute : attributes) {
                writer.start("Attribute");
                writeDescriptor(writer, attribute);
                writer.end("Attribute");
            }
            writer.end("Attributes");
        }
    }

    /**
     * 属性、实体模板元素和项目模板元素共有的属性。editAt 按 handler 读取的本地默认日期格式写出，只保留日期。
     */
    static void writeDescriptor(XmlFileWriter writer, DataDescriptor descriptor) throws IOException {
        // A new Gson per call turns the three nested settings objects into JSON text stored inside
        // XML attributes.
        Gson gson = new Gson();
        // A null value type is written as TEXT, so every element carries one.
        ValueType valueType = descriptor.getValueType() == null ? ValueType.TEXT : descriptor.getValueType();
        writer.attr("attributeId", descriptor.getAttributeId())
                .attr("name", descriptor.getName())
                .attr("alias", descriptor.getAlias())
                .attr("introduction", descriptor.getIntroduction())
                .attr("question", descriptor.getQuestion())
                .attr("valueType", valueType.name())
                .attr("multiple", descriptor.isMultiple())
                .attr("essential", descriptor.isEssential());
        // A null nested object is skipped, so its attribute is absent instead of holding the JSON
        // text null.
        if (descriptor.getInputRuleHolder() != null) {
            writer.attr("inputRuleHolder", gson.toJson(descriptor.getInputRuleHolder()));
        }
        if (descriptor.getLayoutSetting() != null) {
            writer.attr("layoutSetting", gson.toJson(descriptor.getLayoutSetting()));
        }
        if (descriptor.getOptionProfile() != null) {
            writer.attr("optionProfile", gson.toJson(descriptor.getOptionProfile()));
        }
        if (descriptor.getEditAt() != null) {
            // getDateInstance uses the default locale's medium style, so the written text depends
            // on the device locale.
            writer.attr("editAt", SimpleDateFormat.getDateInstance().format(descriptor.getEditAt()));
        }
    }
}
