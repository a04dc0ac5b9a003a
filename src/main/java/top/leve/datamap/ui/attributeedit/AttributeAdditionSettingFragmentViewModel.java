/*
 * Holds the DataCell being configured in a lifecycle-aware ViewModel, so the value survives
 * configuration changes and observers of the LiveData receive every cell passed to setDataCell.
 */
package top.leve.datamap.ui.attributeedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import top.leve.datamap.data.model.DataCell;

public class AttributeAdditionSettingFragmentViewModel extends ViewModel{

    MutableLiveData<DataCell> mDataCellLiveData;

    public AttributeAdditionSettingFragmentViewModel(){
        mDataCellLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<DataCell> getDataCellLiveData() {
        return mDataCellLiveData;
    }

    /**
     * Uses setValue, so it must run on the main thread; active observers are notified at once.
     */
    public void setDataCell(DataCell dataCell) {
        mDataCellLiveData.setValue(dataCell);
    }
}
