/*
 * Holds the data cells for a data-collection screen as observable LiveData. Observers are notified
 * whenever a new list is set.
 */
package top.leve.datamap.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.DataCell;

public class DataCollectFragmentViewModel extends ViewModel {
    private final static String TAG = "DataCollectFragmentViewModel";
    /**
     * Starts with no value, so observers get nothing until the setter first runs.
     */
    private MutableLiveData<List<DataCell>> dataCellListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<DataCell>> getDataCellListLiveData() {
        return dataCellListLiveData;
    }

    public void setDataCellListLiveData(List<DataCell> dataCellList) {
        // LiveData.setValue must be called on the main thread. It replaces the whole list rather
        // than changing the old one.
        dataCellListLiveData.setValue(dataCellList);
    }

}
