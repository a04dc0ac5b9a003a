/*
 * Declares the contracts for the template node screen: an empty View, a Model of queries and
 * writes over project template elements, entity profiles and data elements, and a Presenter that
 * the screen calls for a current node. TemplateNodeActivityModel implements Model, mostly by
 * handing each call to one repository. The Presenter works on a ProjectTemplateEntityProfile
 * passed in as the current node and on lists of its attributes and child profiles.
 */
package top.leve.datamap.ui.templatenode;

import java.util.List;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;

public class TemplateNodeActivityMVP {

    interface View {
        
    }

    /**
     * Most lookups are keyed by a project template id paired with an entity template id. In
     * TemplateNodeActivityModel, some lookups leave out soft-deleted elements, while the findAllBy
     * lookups return whatever the repository gives.
     */
    public interface Model {

        List<ProjectTemplateEntityProfile> getProjectTemplateEntityProfileNodeChain(ProjectTemplateEntityProfile keyProfile);

        /**
         * In TemplateNodeActivityModel this list excludes elements whose isDeleted() is true.
         */
        List<DataDescriptor> findAllNotPrimaryByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(
                String projectTemplateId, String entityTemplateId);

        /**
         * In TemplateNodeActivityModel a child is dropped when its name element is soft-deleted,
         * and a child with no name element is kept.
         */
        List<ProjectTemplateEntityProfile> findAllChildEntityTemplate(
                String projectTemplateId, String entityTemplateId);

        /**
         * Both delete overloads remove a record by its document id. softDelete instead goes
         * through the repository's soft-delete call for the same id.
         */
        void delete(ProjectTemplateEle templateEle);

        void softDelete(ProjectTemplateEle templateEle);

        boolean hasDataEntityByProjectTemplateId(String projectTemplateId);

        void delete(ProjectDataEle dataEle);

        List<ProjectTemplateEle> findAllByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(String projectTemplateId, String entityTemplateId);

        List<ProjectDataEle> findAllByProjectTemplateEleIdInProjectDataEleRepo(String projectTemplateEleId);

        void saveProjectTemplateEle(ProjectTemplateEle templateEle);

        ProjectTemplateEle findNameEleFromProjTmplEleRepoByProjTmplIdAndEntityTmplId(String projectTemplateId, String entityTemplateId);

        /**
         * This overload builds the element from the attribute with
         * ProjectTemplateEle.fromAttribute before saving it.
         */
        void saveProjectTemplateEle(Attribute attribute, String projectTemplateId, String entityTemplateId, String parentEntityTemplateId);

        List<EntityTemplateEle> findAllEntityTemplateElesByEntityTemplateId(String entityTemplateId);

        EntityDataEle findOneEntityDataEleByEntityTemplateEleId(String entityTemplateEleId);

        void saveProjectDataEle(ProjectDataEle dataEle);

        String findParentEntityTemplateId(String projectTemplateId, String entityTemplateId);

        /**
         * Both counts come straight from the project template element repository, with no extra
         * filtering in TemplateNodeActivityModel.
         */
        int getAmountByProjTplIdAndEntityTplIdAndAttrId(
                String projectTemplateId, String entityTemplateId, String attributeId);

        int getAmountByProjTplIdAndParentEntityTplIdAndEntityTplId(String projectTemplateId, String parentEntityTemplateId, String entityTemplateId);
    }

    /**
     * The methods take the node or the items they act on as arguments rather than reading them
     * from elsewhere.
     */
    public interface Presenter {

        List<DataDescriptor> getAttributesOfCurrentNode(ProjectTemplateEntityProfile currentNode);

        List<ProjectTemplateEntityProfile> getProjectTemplateEntityProfileNodeChain(ProjectTemplateEntityProfile currentNode);

        List<ProjectTemplateEntityProfile> getChildEntityTemplatesOfCurrentNode(ProjectTemplateEntityProfile currentNode);

        void onEntityProfileListFragmentItemsOrderModified(List<ProjectTemplateEntityProfile> entityProfileList);

        /**
         * The wildcard lets callers pass a list of any DataDescriptor subtype, such as a list of
         * ProjectTemplateEle.
         */
        void onAttributeFragmentItemsOrderModified(List<? extends DataDescriptor> attributes);

        void deleteDataDescriptorList(List<DataDescriptor> attributes);

        void deleteEntityProfileList(List<ProjectTemplateEntityProfile> profileList);

        void deleteAttribute(ProjectTemplateEle attributeEle);

        void deleteEntityProfile(ProjectTemplateEntityProfile entityProfile);

        void addAttributesToNode(List<Attribute> attributes, ProjectTemplateEntityProfile currentNode);

        void addEntitiesToNode(List<TemplateEntityProfile> entityTemplateList, ProjectTemplateEntityProfile currentNode);

        void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle);
    }

}
