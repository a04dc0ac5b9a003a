/*
 * Answers the template node screen's data needs by passing each Model call to one of the injected
 * repositories, mostly as a single call. Two lookups add filtering: attribute lists drop
 * soft-deleted elements, and child entity lists drop children whose name element is soft-deleted,
 * which costs one extra repository query per child. The attribute overload of
 * saveProjectTemplateEle converts the attribute before saving it. Deletes and saves are made one
 * record per call.
 */
package top.leve.datamap.ui.templatenode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public class TemplateNodeActivityModel implements TemplateNodeActivityMVP.Model {

    /**
     * These fields are set by the constructor and are also marked for field injection. The model
     * therefore uses whichever value was assigned last.
     */
    @Inject
    AttributeRepository mAttributeRepository;
    @Inject
    ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;
    @Inject
    ProjectDataEleRepository mProjectDataEleRepository;
    @Inject
    EntityTemplateEleRepository mEntityTemplateEleRepository;
    @Inject
    EntityDataEleRepository mEntityDataEleRepository;

    /**
     * The constructor assigns all six fields, so an instance built directly with new works without
     * field injection.
     */
    @Inject
    public TemplateNodeActivityModel(AttributeRepository attributeRepository,
                                     ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository,
                                     ProjectTemplateEleRepository projectTemplateEleRepository,
                                     ProjectDataEleRepository projectDataEleRepository,
                                     EntityTemplateEleRepository entityTemplateEleRepository,
                                     EntityDataEleRepository entityDataEleRepository) {
        mAttributeRepository = attributeRepository;
        mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
        mEntityTemplateEleRepository = entityTemplateEleRepository;
        mEntityDataEleRepository = entityDataEleRepository;
    }

    /**
     * keyProfile is the end node of the chain. The order and contents of the list come from the
     * repository.
     */
    @Override
    public List<ProjectTemplateEntityProfile> getProjectTemplateEntityProfileNodeChain(ProjectTemplateEntityProfile keyProfile) {
        return mProjectTemplateEntityProfileRepository.findEntityProfileChainByEndNode(keyProfile);
    }

    @Override
    public List<DataDescriptor> findAllNotPrimaryByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(
            String projectTemplateId, String entityTemplateId) {
        // The copy widens the element type to DataDescriptor, which a plain cast of a List could
        // not do. It also hands the caller a new list.
        // Soft-deleted elements keep their data but are no longer part of the node.
        List<DataDescriptor> descriptors = new ArrayList<>(mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId));
        // The cast holds because every element in the list came from the ProjectTemplateEle lookup
        // above.
        descriptors.removeIf(descriptor -> ((ProjectTemplateEle) descriptor).isDeleted());
        return descriptors;
    }

    @Override
    public List<ProjectTemplateEntityProfile> findAllChildEntityTemplate(
            String projectTemplateId, String entityTemplateId) {
        // The list the repository returns is filtered in place and returned, so the caller gets
        // that same list object.
        List<ProjectTemplateEntityProfile> children = mProjectTemplateEntityProfileRepository.findAllChild(projectTemplateId, entityTemplateId);
        // Example: for children A and B, if A's name element is soft-deleted and B has no name
        // element, only B remains.
        children.removeIf(child -> {
            // The name element is looked up by the child's entity template id under the same
            // project template id.
            ProjectTemplateEle nameEle = findNameEleFromProjTmplEleRepoByProjTmplIdAndEntityTmplId(projectTemplateId, child.getEntityTemplateId());
            return nameEle != null && nameEle.isDeleted();
        });
        return children;
    }

    @Override
    public void delete(ProjectTemplateEle templateEle) {
        // Only the document id is used, so templateEle must carry one, and its other fields play
        // no part here.
        mProjectTemplateEleRepository.deleteByCBDocId(templateEle.getDocId());
    }

    @Override
    public void softDelete(ProjectTemplateEle templateEle) {
        // This uses the same id-based lookup as delete. An element whose isDeleted() is then true
        // is dropped by the not-primary lookup, and a name element in that state hides its child
        // in findAllChildEntityTemplate.
        mProjectTemplateEleRepository.softDeleteByCBDocId(templateEle.getDocId());
    }

    @Override
    public boolean hasDataEntityByProjectTemplateId(String projectTemplateId) {
        return mProjectDataEleRepository.hasDataEntityByProjectTemplateId(projectTemplateId);
    }

    @Override
    public void delete(ProjectDataEle dataEle) {
        mProjectDataEleRepository.deleteByCBDocId(dataEle.getDocId());
    }

    @Override
    public List<ProjectTemplateEle> findAllByProjTmplIdAndEntityTmplIdInProjectTemplateEleRepo(String projectTemplateId, String entityTemplateId) {
        // No filter is applied here, so unlike the not-primary lookup this one also returns
        // soft-deleted elements.
        return mProjectTemplateEleRepository.findAllElesByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public List<ProjectDataEle> findAllByProjectTemplateEleIdInProjectDataEleRepo(String projectTemplateEleId) {
        return mProjectDataEleRepository.findAllEleByProjectTemplateEleId(projectTemplateEleId);
    }

    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle templateEle) {
        mProjectTemplateEleRepository.save(templateEle);
    }

    @Override
    public ProjectTemplateEle findNameEleFromProjTmplEleRepoByProjTmplIdAndEntityTmplId(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public void saveProjectTemplateEle(Attribute attribute, String projectTemplateId, String entityTemplateId, String parentEntityTemplateId) {
        // fromAttribute builds a new element tied to the project template, the entity template and
        // its parent entity template, and the element is saved as built.
        ProjectTemplateEle templateEle = ProjectTemplateEle.fromAttribute(attribute, projectTemplateId, entityTemplateId, parentEntityTemplateId);
        mProjectTemplateEleRepository.save(templateEle);
    }

    @Override
    public List<EntityTemplateEle> findAllEntityTemplateElesByEntityTemplateId(String entityTemplateId) {
        return mEntityTemplateEleRepository.findAllByEntityTemplateId(entityTemplateId);
    }

    @Override
    public EntityDataEle findOneEntityDataEleByEntityTemplateEleId(String entityTemplateEleId) {
        return mEntityDataEleRepository.findOneByEntityTemplateEleId(entityTemplateEleId);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle dataEle) {
        mProjectDataEleRepository.save(dataEle);
    }

    @Override
    public String findParentEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.findParentEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public int getAmountByProjTplIdAndEntityTplIdAndAttrId(String projectTemplateId, String entityTemplateId, String attributeId) {
        // Both counts are returned as the repository computes them, with no soft-delete filtering
        // in this class.
        return mProjectTemplateEleRepository.getAmountByProjTplIdAndEntityTplIdAndAttrId(projectTemplateId, entityTemplateId, attributeId);
    }

    @Override
    public int getAmountByProjTplIdAndParentEntityTplIdAndEntityTplId(String projectTemplateId, String parentEntityTemplateId, String entityTemplateId) {
        return mProjectTemplateEleRepository.getAmountByProjTplIdAndParentEntityTplIdAndEntityTplId(projectTemplateId, parentEntityTemplateId, entityTemplateId);
    }
}
