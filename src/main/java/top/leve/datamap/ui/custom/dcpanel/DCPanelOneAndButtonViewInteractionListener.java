/*
 * Adds two panel events to the header, value-change and message callbacks: an item click, which
 * carries the provider, the DataCell, the clicked OptionItem and an editable flag, and an
 * operation button click, which carries the provider and the DataCell.
 */
package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.OptionItem;

public interface DCPanelOneAndButtonViewInteractionListener extends DCPanelHeaderViewUser, ValueChangedListener, DCPanelMessageReceiver {

    void onDCPanelOneAndButtonViewItemClicked(DCPanelOneAndButtonViewContentProvider listViewContentProvider, DataCell dataCell, OptionItem optionItem, boolean editable);

    void onDCPanelOneAndButtonViewOperationButtonClicked(DCPanelOneAndButtonViewContentProvider listViewContentProvider, DataCell dataCell);
}
