package top.leve.datamap.ui.entityedit;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.ui.base.BasePresenter;

/**
 * Presenter of {@link EntityEditActivity}
 */

public class EntityEditActivityPresenter extends BasePresenter<EntityEditActivity>
        implements EntityEditActivityMVP.Presenter {

    /**
     * Also set by the constructor; field injection then overwrites it with the value from a second
     * provider.
     */
    @Inject
    EntityEditActivityMVP.Model model;

    @Inject
    public EntityEditActivityPresenter(EntityEditActivityMVP.Model entityEditActivityModel) {
        model = entityEditActivityModel;
    }

    @Override
    public void save(EntityTemplateEle entityTemplateEle) {
        model.save(entityTemplateEle);
    }

    /**
     * The descriptor must be an EntityTemplateEle; any other type makes the cast throw
     * ClassCastException.
     */
    @Override
    public void deleteAttribute(DataDescriptor dataDescriptor) {
        // Using model to delete attribute by its document id.
        model.delete((EntityTemplateEle) dataDescriptor);
    }

    @Override
    public void onAttributeFragmentItemsModified(List<? extends DataDescriptor> dataDescriptors) {
        // Items that are not EntityTemplateEle are skipped without notice; each item is saved on
        // its own, so a failure partway leaves the earlier ones saved.
        for (DataDescriptor dataDescriptor : dataDescriptors) {
            if (dataDescriptor instanceof EntityTemplateEle) {
                model.save((EntityTemplateEle) dataDescriptor);
            }
        }
    }

    /**
     * Delete a list of DataDescriptors at a time.
     *
     * @param dataDescriptors List of data descriptors
     */
    @Override
    public void deleteDataDescriptorList(List<DataDescriptor> dataDescriptors) {
        // Deletes item by item, so a non-EntityTemplateEle entry throws and stops the loop with
        // earlier deletions already done.
        for (DataDescriptor dataDescriptor : dataDescriptors) {
            deleteAttribute(dataDescriptor);
        }
    }

    /**
     * Using model to find all child nodes of a entity.
     * The child nodes of an entity are its attribute
     *
     * @param templateEntityProfile Profile of the entity
     */
    @Override
    public List<DataDescriptor> getAttributesOfEntity(TemplateEntityProfile templateEntityProfile) {
        // The profile's entity template id is the parent key for the attribute lookup.
        String entityTemplateId = templateEntityProfile.getEntityTemplateId();
        return model.findAllChildAttributesByEntityTemplateId(entityTemplateId);
    }
}
