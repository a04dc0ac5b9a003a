/*
 * Holds the DataCell being edited in a ViewModel-owned LiveData, so observers keep receiving
 * values across configuration changes.
 */
package top.leve.datamap.ui.attributeedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import top.leve.datamap.data.model.DataCell;

public class AttributeEditActivityViewModel extends ViewModel {
  private MutableLiveData<DataCell> dataCell = new MutableLiveData<>();
  public MutableLiveData<DataCell> getDataCellLiveData() {
    return dataCell;
  }

  public void setDataCell(DataCell data){
    // setValue only works on the main thread, so callers of setDataCell must be on it.
    dataCell.setValue(data);
  }
}
