/*
 * An InputProvider that callers give a listener and can ask to delete or edit a value passed in as
 * an OptionItem.
 */
package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.OptionItem;

public interface DCPanelOneAndButtonViewContentProvider extends InputProvider {

    /**
     * 设置交互回调
     */
    void setListener(DCPanelOneAndButtonViewInteractionListener listener);

    void deleteValue(OptionItem optionItem);

    void editValue(OptionItem optionItem);
}
