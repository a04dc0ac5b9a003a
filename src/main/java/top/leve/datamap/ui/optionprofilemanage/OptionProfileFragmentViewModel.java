/*
 * Holds the fragment's option profile list in a LiveData created once in the constructor.
 * Observers obtained through the getter receive each list passed to setOptionProfileList.
 */
package top.leve.datamap.ui.optionprofilemanage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.OptionProfile;

public class OptionProfileFragmentViewModel extends ViewModel {
    private MutableLiveData<List<OptionProfile>> optionProfileListLiveData;

    public OptionProfileFragmentViewModel() {
        optionProfileListLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<OptionProfile>> getOptionProfileListLiveData() {
        return optionProfileListLiveData;
    }

    public void setOptionProfileList(List<OptionProfile> optionProfileList) {
        // LiveData.setValue must be called on the main thread.
        optionProfileListLiveData.setValue(optionProfileList);
    }
}
