/*
 * Writes a project's template tree, starting from the entity whose template id equals the project
 * template id. write finds the data entity of that root's template values and opens the Project
 * element. writeEntity then writes the entity's template elements and recurses into each child
 * entity template found through parentEntityTemplateId, wrapping each in an Entity element.
 * writeTemplateEle writes one template element with its template values nested inside. All three
 * methods read the same list fields and scan them in full on every call, and the optional value
 * mapper rewrites every attribute value written.
 */
package top.leve.datamap.io;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.UnaryOperator;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;

/**
 * 写出项目模板文件（.dmt），由 ProjectTemplateSAXParserHandler 读回：Project 元素直接包含根实体（其实体模板编号即
 * 项目模板编号）的模板元素，子实体各为一个 Entity 元素，按父子关系嵌套；每个 ProjectTemplateEle 内嵌它的模板取值
 * （forTemplate 的 ProjectDataEle）。根实体的模板取值所属数据实体写在 Project 的 dataEntityId 上。
 */
public class ProjectTemplateXmlWriter {

    private final List<ProjectTemplateEle> mTemplateEles;
    private final List<ProjectDataEle> mTemplateDataEles;
    private final boolean mWithAdminUser;

    /**
     * @param templateEles     项目的模板元素
     * @param templateDataEles 项目的模板取值，即 forTemplate 为 true 的数据元素
     * @param withAdminUser    为 false 时不写管理员，导入时由当前用户作管理员
     */
    public ProjectTemplateXmlWriter(List<ProjectTemplateEle> templateEles, List<ProjectDataEle> templateDataEles,
                                    boolean withAdminUser) {
        mTemplateEles = templateEles;
        mTemplateDataEles = templateDataEles;
        mWithAdminUser = withAdminUser;
    }

    /**
     * @param valueMapper 对每个属性值的替换，为null时原样写出
     */
    public void write(File file, String projectTemplateId, UnaryOperator<String> valueMapper) throws IOException {
        // The first template value that belongs to the root entity template and has a data entity
        // id decides the id. When none is found, the dataEntityId attribute is simply omitted.
        String rootDataEntityId = null;
        for (ProjectDataEle dataEle : mTemplateDataEles) {
            if (projectTemplateId.equals(dataEle.getEntityTemplateId()) && dataEle.getDataEntityId() != null) {
                rootDataEntityId = dataEle.getDataEntityId();
                break;
            }
        }
        try (XmlFileWriter writer = new XmlFileWriter(file)) {
            writer.setValueMapper(valueMapper);
            writer.start("Project")
                    .attr("projectTemplateId", projectTemplateId)
                    .attr("entityTemplateId", projectTemplateId)
                    .attr("dataEntityId", rootDataEntityId);
            writeEntity(writer, projectTemplateId, new LinkedHashSet<>());
            writer.end("Project");
        }
    }

    /**
     * 写出一个实体的模板元素，再逐个写出其子实体
     */
    private void writeEntity(XmlFileWriter writer, String entityTemplateId, Set<String> written) throws IOException {
        // The entity is marked before its children are visited, and written is checked before
        // nesting. Together these write each entity template once, even if parent links repeat or
        // loop back.
        written.add(entityTemplateId);
        Set<String> childEntityTemplateIds = new LinkedHashSet<>();
        for (ProjectTemplateEle templateEle : mTemplateEles) {
            // Deleted template elements are neither written nor used to discover children, so a
            // child whose elements are all deleted does not appear.
            if (templateEle.isDeleted()) {
                continue;
            }
            if (entityTemplateId.equals(templateEle.getEntityTemplateId())) {
                writeTemplateEle(writer, templateEle);
            } else if (entityTemplateId.equals(templateEle.getParentEntityTemplateId())) {
                childEntityTemplateIds.add(templateEle.getEntityTemplateId());
            }
        }
        for (String childEntityTemplateId : childEntityTemplateIds) {
            if (!written.contains(childEntityTemplateId)) {
                writer.start("Entity").attr("entityTemplateId", childEntityTemplateId);
                writeEntity(writer, childEntityTemplateId, written);
                writer.end("Entity");
            }
        }
    }

    private void writeTemplateEle(XmlFileWriter writer, ProjectTemplateEle templateEle) throws IOException {
        // 标签、顺序号和计算表达式没有公开的读取方法，取自文档字段
        Map<String, Object> doc = templateEle.toMap();
        writer.start("ProjectTemplateEle")
                .attr("projectTemplateEleId", templateEle.getProjectTemplateEleId())
                .attr("asLabel", doc.get("asLabel"))
                .attr("orderNum", doc.get("orderNum"))
                .attr("calcExp", doc.get("calcExp"))
                .attr("primaryAttributeIDFlag", templateEle.getPrimaryAttributeIDFlag());
        // adminUserId must be added before writeDescriptor and the nested ProjectDataEle start
        // tags, because an XmlSerializer only accepts attributes right after a start tag.
        if (mWithAdminUser) {
            writer.attr("adminUserId", templateEle.getAdminUserId());
        }
        AttributesXmlWriter.writeDescriptor(writer, templateEle);
        for (ProjectDataEle dataEle : mTemplateDataEles) {
            // Template values are matched to their template element by projectTemplateEleId, and
            // the whole value list is scanned for each template element.
            if (Objects.equals(templateEle.getProjectTemplateEleId(), dataEle.getProjectTemplateEleId())) {
                Map<String, Object> dataDoc = dataEle.toMap();
                writer.start("ProjectDataEle")
                        .attr("projectDataEleId", dataEle.getProjectDataEleId())
                        .attr("attributeName", dataDoc.get("attributeName"))
                        .attr("dataCollectorId", dataEle.getDataCollectorId())
                        .attr("forTemplate", dataDoc.get("forTemplate"))
                        .attr("value", dataEle.getValue())
                        .attr("createAt", dataEle.getCreateAt())
                        .attr("editAt", dataEle.getEditAt())
                        .end("ProjectDataEle");
            }
        }
        writer.end("ProjectTemplateEle");
    }
}
