/*
 * Model for the calculation expression screen. It answers queries on entity profiles and template
 * elements by delegating to two repositories, and it saves elements. Each method receives the
 * entity template id before the project template id and swaps them into the repositories' order,
 * which puts the project template id first. Both repository fields are set by the constructor and
 * can be set again by field injection.
 */
package top.leve.datamap.ui.calculateexpression;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEntityProfileRepository;

public class CalculateExpressionActivityModel implements CalculateExpressionActivityMVP.Model {

    /**
     * Both fields are also marked for field injection. The factory therefore writes them again
     * after the constructor, and the injected values are the ones that remain.
     */
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;
    @Inject
    ProjectTemplateEntityProfileRepository mProjectTemplateEntityProfileRepository;

    @Inject
    public CalculateExpressionActivityModel(ProjectTemplateEleRepository projectTemplateEleRepository,
                                            ProjectTemplateEntityProfileRepository projectTemplateEntityProfileRepository) {
        this.mProjectTemplateEleRepository = projectTemplateEleRepository;
        this.mProjectTemplateEntityProfileRepository = projectTemplateEntityProfileRepository;
    }


    @Override
    public ProjectTemplateEntityProfile getOneByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId) {
        // The ids are swapped here because the repository expects the project template id first.
        // Passing them in this method's order would look up the wrong record.
        return mProjectTemplateEntityProfileRepository.findOneByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public List<ProjectTemplateEntityProfile> getSonsByParentEntityTemplateIdAndProjectTemplateId(String parentEntityTemplateId, String projectTemplateId) {
        // Same swap: the project template id comes first, then the parent entity template id.
        return mProjectTemplateEntityProfileRepository.findAllChild(projectTemplateId, parentEntityTemplateId);
    }

    @Override
    public List<ProjectTemplateEle> findAllNOtPrimaryByEntityTemplateIdAndProjectTemplateId(String entityTemplateId, String projectTemplateId) {
        // The repository excludes primary elements. The presenter then narrows the result to
        // numeric types.
        return mProjectTemplateEleRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectTemplateId, entityTemplateId);
    }

    @Override
    public boolean hasSonProjectTemplateEntity(String entityTemplateId, String projectTemplateId) {
        // Collects the ids of the child entity templates and reports true only when at least one
        // exists. For example, two child ids give true and none gives false.
        return !mProjectTemplateEleRepository.findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(projectTemplateId, entityTemplateId).isEmpty();
    }

    @Override
    public void save(ProjectTemplateEle ele) {
        // Whether this inserts or updates is up to the repository.
        mProjectTemplateEleRepository.save(ele);
    }
}
