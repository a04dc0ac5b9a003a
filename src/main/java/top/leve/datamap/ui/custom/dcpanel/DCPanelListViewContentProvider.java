/*
 * An InputProvider whose content is a list of OptionItem values. Callers give it an interaction
 * listener and can add or delete an item, replace one (either by its old item or by position),
 * append processed results in bulk, or fill the whole list at once.
 */
package top.leve.datamap.ui.custom.dcpanel;

import java.util.List;

import top.leve.datamap.data.model.OptionItem;

public interface DCPanelListViewContentProvider extends InputProvider {

    /**
     * 设置交互回调
     */
    void setListener(DCPanelListViewInteractionListener listener);

    /**
     * 在列表中增加条目
     */
    void addItem(OptionItem optionItem);

    /**
     * 从列表中删除条目
     */
    void deleteItem(OptionItem optionItem);

    /**
     * 用以编辑OptionItem
     */
    void editItem(OptionItem oldOptionItem, OptionItem newOptionItem);

    /*
     * 在列表中编辑条目
     */
    void editItem(OptionItem optionItem, int position);

    /**
     * 向ListView中批量加入已处理的数据
     */
    void addAllResultItems(List<OptionItem> resultItems);

    /**
     * 填充ListView条目
     */
    void populateAllItems(List<OptionItem> optionItems);
}
