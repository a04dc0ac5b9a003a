/*
 * Writes option profiles and their items as two-level XML: one element per map entry, with that
 * entry's items nested inside it. Output order follows the map's iteration order, so a
 * LinkedHashMap keeps the caller's order and a HashMap does not.
 */
package top.leve.datamap.io;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;

/**
 * 写出选项文件（.dmo）：DataMapOption 下每个选项集一个 OptionProfile 元素，内嵌它的 OptionItem，
 * 由 OptionSAXParserHandler 读回。
 */
public class OptionXmlWriter {

    public static void write(File file, Map<OptionProfile, List<OptionItem>> options) throws IOException {
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.start("DataMapOption");
            for (Map.Entry<OptionProfile, List<OptionItem>> option : options.entrySet()) {
                OptionProfile profile = option.getKey();
                // The profile element stays open until its items are written, which makes them its
                // children.
                writer.start("OptionProfile")
                        .attr("optionProfileId", profile.getOptionProfileId())
                        .attr("title", profile.getTitle())
                        .attr("introduction", profile.getIntroduction())
                        .attr("amount", profile.getAmount())
                        .attr("adminUserId", profile.getAdminUserId());
                // A profile with no items still gets an empty element.
                for (OptionItem item : option.getValue()) {
                    // A null face value type is written as TEXT, so every item carries one.
                    ValueType faceValueType = item.getFaceValueType() == null ? ValueType.TEXT : item.getFaceValueType();
                    writer.start("OptionItem")
                            .attr("optionItemId", item.getOptionItemId())
                            .attr("optionProfileId", item.getOptionProfileId())
                            .attr("realValue", item.getRealValue())
                            .attr("faceValue", item.getFaceValue())
                            .attr("faceValueType", faceValueType.name())
                            // 顺序号没有公开的读取方法，取自文档字段
                            .attr("orderNum", item.toMap().get("orderNum"))
                            .end("OptionItem");
                }
                writer.end("OptionProfile");
            }
            writer.end("DataMapOption");
        }
    }
}
