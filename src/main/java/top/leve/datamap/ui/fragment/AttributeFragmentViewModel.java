/*
 * Keeps the attribute descriptor list in LiveData so observers of getDataDescriptorListLiveData
 * receive each list passed to setDataDescriptorList. That setter uses setValue, so it must be
 * called on the main thread.
 */
package top.leve.datamap.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.DataDescriptor;

public class AttributeFragmentViewModel extends ViewModel {

    private MutableLiveData<List<DataDescriptor>> dataDescriptorListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<DataDescriptor>> getDataDescriptorListLiveData() {
        return dataDescriptorListLiveData;
    }

    public void setDataDescriptorList(List<DataDescriptor> dataDescriptorList) {
        this.dataDescriptorListLiveData.setValue(dataDescriptorList);
    }
}
