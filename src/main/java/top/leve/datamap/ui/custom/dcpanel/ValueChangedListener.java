package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;

/**
 * A DC value holder should implement this interface if need to
 * passing the value change event to the parent listener.
 */
public interface ValueChangedListener {

    /**
     * @param newValue  Which cell's value has been changed.
     *
     * @param save  Whether the new value needs to be saved into database or not.
     */
    void onValueChanged(DataCell newValue, boolean save);

}
