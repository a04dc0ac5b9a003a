/*
 * Declares the contracts that link the entity edit screen, its presenter and its data layer. The
 * presenter takes edits and deletions of attribute descriptors and hands them to the model, which
 * saves, deletes or lists template elements by entity template id.
 */
package top.leve.datamap.ui.entityedit;

import java.util.List;

import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;

/**
 * Action interface of {@link EntityEditActivity}.
 */

public interface EntityEditActivityMVP {

    /**
     * Declares no methods, so the screen exposes no callbacks through this contract.
     */
    interface View {

    }

    /**
     * Data operation
     */
    interface Model {

        void save(EntityTemplateEle entityTemplateEle);

        void delete(EntityTemplateEle entityTemplateEle);

        /**
         * Returns the child elements of the given entity template typed as data descriptors.
         */
        List<DataDescriptor> findAllChildAttributesByEntityTemplateId(String entityTemplateId);
    }

    interface Presenter {

        void save(EntityTemplateEle entityTemplateEle);

        void deleteAttribute(DataDescriptor dataDescriptor);

        void deleteDataDescriptorList(List<DataDescriptor> dataDescriptors);

        void onAttributeFragmentItemsModified(List<? extends DataDescriptor> dataDescriptors);

        List<DataDescriptor> getAttributesOfEntity(TemplateEntityProfile templateEntityProfile);
    }
}
