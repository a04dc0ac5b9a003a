package top.leve.datamap.ui.fieldbind;

import java.util.List;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

/**
 * Contract for the field binding screen. View declares no methods.
 */
public interface FieldBindActivityMVP {
    interface View{

    }

    interface Model{
        /**
         * Only non-primary elements are offered for linking.
         */
        List<ProjectTemplateEle> findAllNotPrimaryEles(String projectTemplateId);

        ProjectTemplateEntityProfile findProfileByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId);
    }

    interface Presenter{
        /**
         * 获取一个项目模板下所有实体属性与表格字段的信息
         * @param projectTemplateId 项目模板id
         */
        List<AttributeAndFieldLink> getAllAttributeAndFieldLinks(String projectTemplateId);
    }
}
