/*
 * Defines the View, Presenter and Model contracts for listing data entity profiles page by page.
 * The presenter filters children or siblings of a given profile by keyword with a Pageable. The
 * model returns Pages of profiles and looks up the label element or its name for an entity
 * template. The view receives the next Pageable to request.
 */
package top.leve.datamap.ui.dataentity;

import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

public interface DataEntityProfileActivityMVP {
    interface View {
        void updateNextPageable(Pageable p);
    }

    interface Presenter {
        void updateDataEntityProfileFragmentForChildrenWithKeyword(
            ProjectDataEntityProfile projectDataEntityProfile, String entityTmplId, String keyword,
            Pageable pageable);

        String getLabelAttributeName(String projTmplId, String entityTmplId);

        void updateDataEntityProfileFragmentForSiblingWithKeyword(ProjectDataEntityProfile projectDataEntityProfile, String keyword, Pageable pageable);
    }

    interface Model {
        Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplIdAndEntityTmplIdAndParentDataEntityId(
            String projTmplId, String entityTmplId, String parentId, Pageable pageable);

        String getLabelAttributeName(String projTmplId, String entityTmplId);

        Page<ProjectDataEntityProfile> findAllDataEntityByProjTmplEleIdAndParentDataEntityIdWithValueLikely(String projTmplEleId, String parentId, String keyword, Pageable pageable);

        ProjectTemplateEle getLabelEle(String projTmplId, String entityTmplId);
    }
}
