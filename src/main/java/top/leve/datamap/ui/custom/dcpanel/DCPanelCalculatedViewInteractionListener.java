/*
 * Callbacks about a DataCell: a long press on its attribute name, a request to calculate, and a
 * value change flagged as confirmed or not.
 */
package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;

public interface DCPanelCalculatedViewInteractionListener {

    void onAttributeNameLongClicked(DataCell dataCell);

    void onRequestCalculate(DataCell dataCell);

    void onValueChanged(DataCell dataCell, boolean confirmed);
}
