/*
 * Contracts for the calculation expression screen. The presenter mostly passes calls through to
 * the model. The exception is the numeric attribute query: the model returns every non-primary
 * element, and the presenter keeps only the numeric ones. Both layers take the entity template id
 * before the project template id.
 */
package top.leve.datamap.ui.calculateexpression;

import java.util.List;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public interface CalculateExpressionActivityMVP {


    interface Presenter {
        /**
         * Looks up the single profile that matches both ids.
         */
        ProjectTemplateEntityProfile getOneByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId);

        /**
         * Returns the child profiles under the given parent entity template in the given project
         * template.
         */
        List<ProjectTemplateEntityProfile> getSonsByParentEntityTemplateIdAndProjectTemplateId(String parentEntityTemplateId, String projectTemplateId);

        // 返回值拥有数字类型的属性列表
        List<ProjectTemplateEle> getAllWithNumberValueTypeByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId );

        /**
         * True when the entity template has at least one child entity template in this project
         * template.
         */
        boolean hasSonProjectTemplateEntity(String entityTemplateId, String projectTemplateId);

        void save(ProjectTemplateEle projectTemplateEle);
    }
    interface Model {
        List<ProjectTemplateEntityProfile> getSonsByParentEntityTemplateIdAndProjectTemplateId(String parentEntityTemplateId, String projectTemplateId);

        ProjectTemplateEntityProfile getOneByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId);

        /**
         * Returns every non-primary element, of any value type. Filtering by type is left to the
         * caller.
         */
        List<ProjectTemplateEle> findAllNOtPrimaryByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId);

        boolean hasSonProjectTemplateEntity(String entityTemplateId, String projectTemplateId);

        /**
         * Persists the element through the element repository.
         */
        void save(ProjectTemplateEle ele);
    }
    interface  View {

    }
}
