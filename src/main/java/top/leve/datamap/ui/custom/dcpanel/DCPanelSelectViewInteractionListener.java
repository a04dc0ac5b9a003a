/*
 * Combines the header-view, value-change and message callbacks with a long-click callback that
 * reports which provider, data cell and option item were long-pressed.
 */
package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.OptionItem;

public interface DCPanelSelectViewInteractionListener extends DCPanelHeaderViewUser,
        ValueChangedListener, DCPanelMessageReceiver {

    void onDCPanelSelectViewItemLongClicked(DCPanelSelectViewContentProvider sender,
                                            DataCell cell,
                                            OptionItem item);

}
