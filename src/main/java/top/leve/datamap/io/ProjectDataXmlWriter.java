/*
 * Builds a project's entity tree from its data elements and writes it as nested DataEntity
 * elements. write first indexes every element by data entity, recording the template id, the
 * parent id and the non-template elements to export. It then walks each exported entity's parent
 * chain to collect root entities and child sets. Finally it writes each root with writeDataEntity,
 * which recurses into children depth-first. Insertion-ordered maps and sets keep the output in the
 * order entities first appear in the input.
 */
package top.leve.datamap.io;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.leve.datamap.data.model.ProjectDataEle;

/**
 * 写出项目数据备份文件（.dmk），由 ProjectDataSAXParserHandler 读回：ProjectData 下每个数据实体一个 DataEntity
 * 元素，子实体嵌套在父实体内（导入时父实体编号取自外层元素），数据元素写在所属实体内。只写采集的数据
 * （forTemplate 为 false），模板取值随模板文件备份；只作为父实体出现的实体也写出，以保留父子关系。
 */
public class ProjectDataXmlWriter {

    /**
     * @param allDataEles 项目的全部数据元素，模板取值只用于查找实体的模板和父实体
     */
    public static void write(File file, String projectTemplateId, List<ProjectDataEle> allDataEles) throws IOException {
        Map<String, String> entityTemplateIds = new HashMap<>();
        Map<String, String> parentIds = new HashMap<>();
        Map<String, List<ProjectDataEle>> elesOfEntity = new LinkedHashMap<>();
        for (ProjectDataEle dataEle : allDataEles) {
            String dataEntityId = dataEle.getDataEntityId();
            // Elements not tied to a data entity cannot be placed in the tree, so they are
            // dropped.
            if (dataEntityId == null) {
                continue;
            }
            // putIfAbsent also replaces a null mapping, so the first non-null template id and
            // parent id seen for an entity win, whichever element supplies them, template values
            // included.
            entityTemplateIds.putIfAbsent(dataEntityId, dataEle.getEntityTemplateId());
            parentIds.putIfAbsent(dataEntityId, dataEle.getParentDataEntityId());
            if (!Boolean.TRUE.equals(dataEle.toMap().get("forTemplate"))) {
                elesOfEntity.computeIfAbsent(dataEntityId, k -> new ArrayList<>()).add(dataEle);
            }
        }
        // 要写出的实体：有数据的实体及其各级父实体
        Map<String, Set<String>> children = new LinkedHashMap<>();
        Set<String> roots = new LinkedHashSet<>();
        Set<String> seen = new HashSet<>();
        for (String dataEntityId : elesOfEntity.keySet()) {
            String id = dataEntityId;
            // seen.add fails once an entity is already placed, which stops the climb where it
            // joins a known branch and keeps a parent cycle from looping. Example: C's parent is B
            // and B's parent is A, with data only on C and B. Walking from C records B→C and A→B
            // and makes A a root; walking from B then stops at once, giving A > B > C.
            while (seen.add(id)) {
                String parentId = parentIds.get(id);
                if (parentId == null) {
                    roots.add(id);
                    break;
                }
                children.computeIfAbsent(parentId, k -> new LinkedHashSet<>()).add(id);
                id = parentId;
            }
        }
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.start("ProjectData").attr("projectTemplateId", projectTemplateId);
            for (String root : roots) {
                writeDataEntity(writer, root, entityTemplateIds, elesOfEntity, children);
            }
            writer.end("ProjectData");
        }
    }

    /**
     * Writes one entity's attributes, then its exported data elements, then its child entities
     * recursively, so children appear inside the parent's element. An entity present only as a
     * parent has no ProjectDataEle children. Its entityTemplateId attribute is left out when no
     * element supplied one.
     */
    private static void writeDataEntity(XmlFileWriter writer, String dataEntityId, Map<String, String> entityTemplateIds,
                                        Map<String, List<ProjectDataEle>> elesOfEntity,
                                        Map<String, Set<String>> children) throws IOException {
        writer.start("DataEntity")
                .attr("dataEntityId", dataEntityId)
                .attr("entityTemplateId", entityTemplateIds.get(dataEntityId));
        List<ProjectDataEle> dataEles = elesOfEntity.get(dataEntityId);
        if (dataEles != null) {
            for (ProjectDataEle dataEle : dataEles) {
                Map<String, Object> doc = dataEle.toMap();
                writer.start("ProjectDataEle")
                        .attr("projectDataEleId", dataEle.getProjectDataEleId())
                        .attr("projectTemplateEleId", dataEle.getProjectTemplateEleId())
                        .attr("attributeName", doc.get("attributeName"))
                        .attr("memo", doc.get("memo"))
                        .attr("dataCollectorId", dataEle.getDataCollectorId())
                        .attr("value", dataEle.getValue())
                        .attr("createAt", dataEle.getCreateAt())
                        .attr("editAt", dataEle.getEditAt())
                        .end("ProjectDataEle");
            }
        }
        Set<String> childIds = children.get(dataEntityId);
        if (childIds != null) {
            for (String childId : childIds) {
                writeDataEntity(writer, childId, entityTemplateIds, elesOfEntity, children);
            }
        }
        writer.end("DataEntity");
    }
}
