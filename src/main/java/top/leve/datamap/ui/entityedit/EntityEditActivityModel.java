/*
 * Carries out entity edit data operations by passing each call to one entity template element
 * repository, which comes in through the constructor and can also be set by field injection.
 */
package top.leve.datamap.ui.entityedit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;

/**
 * Data operation of {@link EntityEditActivity}
 */

public class EntityEditActivityModel implements EntityEditActivityMVP.Model {

    @Inject
    EntityTemplateEleRepository repository;

    @Inject
    public EntityEditActivityModel(EntityTemplateEleRepository entityTemplateEleRepository) {
        repository = entityTemplateEleRepository;
    }

    @Override
    public List<DataDescriptor> findAllChildAttributesByEntityTemplateId(String entityTemplateId) {
        // Copies the repository's list into a new list so it can be returned as
        // List<DataDescriptor>, since a List<EntityTemplateEle> is not assignable to that type
        // even though each element is a DataDescriptor.
        List<EntityTemplateEle> children = repository.findAllChildByEntityTemplateId(entityTemplateId);
        return new ArrayList<>(children);
    }

    @Override
    public void save(EntityTemplateEle entityTemplateEle) {
        repository.save(entityTemplateEle);
    }

    @Override
    public void delete(EntityTemplateEle entityTemplateEle) {
        // Removal is keyed on the element's document id, not on the object passed in.
        repository.deleteByCBDocId(entityTemplateEle.getDocId());
    }
}
