/*
 * Defines the contract of the attribute management screen as three nested interfaces. Presenter
 * receives user actions and paging requests, and Model reads and writes attributes and template
 * elements. View only takes the next Pageable back. Listing and search both take a Pageable and
 * yield a Page, whose next Pageable is passed to View so the screen can ask for the following
 * page.
 */
package top.leve.datamap.ui.attributemanage;

import java.util.List;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

public interface AttributeManageActivityMVP {

    interface Model {

        Page<Attribute> findAllAttributes(Pageable pageable);

        void saveEntityTemplateEle(EntityTemplateEle ele);

        void saveProjectTemplateEle(ProjectTemplateEle ele);

        void saveEntityTemplateEle(Attribute attribute, String entityTempId);

        void saveProjectTemplateEle(Attribute attribute, String templateId,
                                    String materialId, String dataDomain);

        void softDelete(ProjectTemplateEle ele);

        void delete(ProjectTemplateEle ele);

        void delete(EntityTemplateEle ele);

        void delete(Attribute attribute);

        void saveAttribute(Attribute attribute);

        /**
         * Returns DataDescriptor pages rather than Attribute pages, so search results fit lists
         * typed on the common supertype.
         */
        Page<DataDescriptor> searchByName(String attributeName, Pageable pageable);
    }

    interface Presenter {

        void updateAttributeFragment(Pageable pageable);

        void saveEntityTemplateEle(EntityTemplateEle ele);

        void saveEntityTemplateEle(Attribute attribute, String entityTempId);

        void saveProjectTemplateEle(Attribute attribute, String templateId,
                                    String materialId, String dataDomain);

        void deleteAttribute(DataDescriptor dataUnit);

        void onAttributeFragmentItemsModified(List<? extends DataDescriptor> modified);

        void deleteDataDescriptorList(List<DataDescriptor> list);

        void exportSelectedAttributes(List<DataDescriptor> list);

        void searchByName(String attributeName, Pageable pageable);
    }

    interface View {
        /**
         * Receives the Pageable for the following page, or null after a failed search.
         */
        void updateNextPageable(Pageable nextPageable);
    }
}
