/*
 * Defines the view, model and presenter contracts for binding attributes to CSV fields. The model
 * exposes the lookups and the save that the presenter's import needs, and the view adds nothing of
 * its own.
 */
package top.leve.datamap.ui.fieldbind;

import java.util.List;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public interface FieldBindActivityMVP {
    interface View{

    }

    interface Model{
        List<ProjectTemplateEle> findAllNotPrimaryEles(String projectTemplateId);

        ProjectTemplateEntityProfile findProfileByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId);

        /**
         * May return null, in which case the import stops with a message before saving anything.
         */
        String findRootDataEntityId(String projectTemplateId);

        void saveProjectDataEle(ProjectDataEle projectDataEle);
    }

    interface Presenter{
        /**
         * 获取一个项目模板下所有实体属性与表格字段的信息
         * @param projectTemplateId 项目模板id
         */
        List<AttributeAndFieldLink> getAllAttributeAndFieldLinks(String projectTemplateId);

        /**
         * 按属性与字段的关联把表格各行导入为项目的数据实体
         * @return 导入的行数
         */
        int importCsvRows(String projectTemplateId, List<AttributeAndFieldLink> links, List<String[]> rows);
    }
}
