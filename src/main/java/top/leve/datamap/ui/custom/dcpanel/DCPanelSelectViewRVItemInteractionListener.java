/*
 * Receives a list item's long-clicks with their position, messages flagged as errors or not, and
 * the updated stack of selected options.
 */
package top.leve.datamap.ui.custom.dcpanel;

import java.util.Stack;

import top.leve.datamap.data.model.OptionItem;

public interface DCPanelSelectViewRVItemInteractionListener {

    void onItemLongClicked(OptionItem item, int position);

    void showMessage(String message, boolean isError);

    void onSelectedItemsChanged(Stack<OptionItem> selectedItems);

}
