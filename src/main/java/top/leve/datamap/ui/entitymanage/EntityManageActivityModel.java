/*
 * Implements entity management data operations by routing each call to one of five repositories.
 * The template entity profile repository serves paging and name search. The entity template and
 * entity data element repositories serve lookups by template id and deletions by document id. The
 * project template and data element repositories only save. The methods share no state besides
 * these references, so callers can use them in any order.
 */
package top.leve.datamap.ui.entitymanage;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.TemplateEntityProfileRepository;

/**
 * Data operation of {@link EntityManageActivity}.
 */

public class EntityManageActivityModel implements EntityManageActivityMVP.Model {

    /**
     * Package-visible and marked for field injection as well as set in the constructor, so the
     * members injector may replace the instance stored here; the other four repositories are
     * private and set only by the constructor.
     */
    @Inject
    TemplateEntityProfileRepository mTemplateEntityProfileRepository;
    private ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private ProjectDataEleRepository mProjectDataEleRepository;
    private EntityTemplateEleRepository mEntityTemplateEleRepository;
    private EntityDataEleRepository mEntityDataEleRepository;

    @Inject
    public EntityManageActivityModel(TemplateEntityProfileRepository templateEntityProfileRepository,
                                     ProjectTemplateEleRepository projectTemplateEleRepository,
                                     ProjectDataEleRepository projectDataEleRepository,
                                     EntityTemplateEleRepository entityTemplateEleRepository,
                                     EntityDataEleRepository entityDataEleRepository) {
        mTemplateEntityProfileRepository = templateEntityProfileRepository;
        mProjectTemplateEleRepository = projectTemplateEleRepository;
        mProjectDataEleRepository = projectDataEleRepository;
        mEntityTemplateEleRepository = entityTemplateEleRepository;
        mEntityDataEleRepository = entityDataEleRepository;
    }

    @Override
    public Page<TemplateEntityProfile> findAllPureEntityProfiles(Pageable pageable) {
        return mTemplateEntityProfileRepository.findAllEntityProfiles(pageable);
    }

    @Override
    public List<EntityTemplateEle> findAllEntityTemplateElesByEntityTemplateId(String entityTemplateId) {
        // Looks up template elements by the entity template id;
        // findAllEntityDataElesByEntityTemplateId uses the same key on the data element
        // repository.
        return mEntityTemplateEleRepository.findAllByEntityTemplateId(entityTemplateId);
    }

    @Override
    public void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle) {
        mProjectTemplateEleRepository.save(projectTemplateEle);
    }

    @Override
    public void saveProjectDataEle(ProjectDataEle projectDataEle) {
        mProjectDataEleRepository.save(projectDataEle);
    }

    @Override
    public List<EntityDataEle> findAllEntityDataElesByEntityTemplateId(String entityTemplateId) {
        return mEntityDataEleRepository.findAllByEntityTemplateId(entityTemplateId);
    }

    @Override
    public EntityDataEle findOneEntityDataEleByEntityTemplateEleId(String entityTemplateEleId) {
        return mEntityDataEleRepository.findOneByEntityTemplateEleId(entityTemplateEleId);
    }

    @Override
    public void deleteEntityTemplateEle(EntityTemplateEle entityTemplateEle) {
        // Deletes by the element's document id rather than by the object, so only the id read from
        // the object decides what is removed.
        mEntityTemplateEleRepository.deleteByCBDocId(entityTemplateEle.getDocId());
    }

    @Override
    public void deleteEntityDataEle(EntityDataEle entityDataEle) {
        // Same rule as for template elements: removal is keyed on the data element's document id.
        mEntityDataEleRepository.deleteByCBDocId(entityDataEle.getDocId());
    }

    @Override
    public Page<TemplateEntityProfile> searchByName(String name, Pageable pageable) {
        // Matching by name, including partial names, is left to the repository's
        // findAllByNameLikely query.
        return mTemplateEntityProfileRepository.findAllByNameLikely(name, pageable);
    }
}
