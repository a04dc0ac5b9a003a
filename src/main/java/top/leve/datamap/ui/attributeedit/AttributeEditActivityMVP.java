/*
 * Declares the three-part contract for attribute editing: the Presenter fills a
 * DataCollectFragment and saves edits by calling the Mode for storage, then reports back through
 * the View. In this package, AttributeEditActivityModel implements Mode and
 * AttributeEditActivityPresenter implements Presenter.
 */
package top.leve.datamap.ui.attributeedit;

import java.util.List;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.ui.fragment.DataCollectFragment;

public interface AttributeEditActivityMVP {


    interface View{

        /**
         * Lets the presenter mark that a save took place.
         */
        void setHasEditedOrCreated(boolean hasEditedOrCreated);
    }

    interface Presenter{
        void populateFragmentData(DataCollectFragment fragment, DataCell dataCell);

        OptionProfile getOptionProfileById(String id);

        /**
         * Adjusts the layout column count by value type before persisting the cell's descriptor.
         */
        void autoSetLayoutSettingAndSave(DataCell dataCell);

        List<OptionItem> getAllOptionItems(DataDescriptor dataDescriptor);
    }

    interface Mode{
        void saveAttribute(Attribute attribute);

        Attribute getAttributeByCBId(String cbDocId);

        Attribute getAttributeId(String attributeId);

        OptionProfile getOptionProfileById(String optionProfileId);

        void saveEntityTemplateEle(EntityTemplateEle entityTemplateEle);

        void saveProjectTemplateEle(ProjectTemplateEle projectTemplateEle);

        List<OptionItem> getAllOptionItemsByOptionProfileDocId(String attributeId);
    }
}
