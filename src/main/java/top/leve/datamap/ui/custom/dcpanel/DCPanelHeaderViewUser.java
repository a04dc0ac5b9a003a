/*
 * Receives header events for a DataCell (attribute name long press, memo button, data helper) and
 * lets the caller turn the memo and data-helper buttons on or off.
 */
package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;

public interface DCPanelHeaderViewUser {

    void onAttributeNameLongClicked(DataCell dataCell);

    void onMemoButtonClicked(InputProvider dcPanelView, DataCell dataCell);

    void onDataHelper(InputProvider dcPanelView, DataCell dataCell);

    void setMemoButtonAvailable(boolean available);

    void setDataHelperButtonAvailable(boolean available);
}
