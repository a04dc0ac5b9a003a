/*
 * Keeps a data descriptor in LiveData and derives from it the option items of that descriptor's
 * option profile, loaded through a repository. The repository must be set before a descriptor
 * arrives while the option list is observed, because the mapping reads it for each new descriptor.
 */
package top.leve.datamap.ui.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.OptionItemRepository;

public class OptionItemFragmentViewModel extends ViewModel {
    private OptionItemRepository optionItemRepository;
    private MutableLiveData<DataDescriptor> mDataDescriptorLiveData =
            new MutableLiveData<>();
    /**
     * Transformations.map runs the repository lookup for each new descriptor value, but only while
     * the result has active observers. The lookup uses the descriptor's option profile id.
     */
    private LiveData<List<OptionItem>> optionItemListLiveData =
            Transformations.map(mDataDescriptorLiveData, input ->
                    optionItemRepository.findAllByOptionProfileId(input.getOptionProfile().getOptionProfileId()));

    public MutableLiveData<DataDescriptor> getDataDescriptorLiveData() {
        return mDataDescriptorLiveData;
    }

    public void setDataDescriptor(DataDescriptor dataDescriptor) {
        // setValue is the main-thread LiveData setter and starts the option item lookup for
        // observers.
        mDataDescriptorLiveData.setValue(dataDescriptor);
    }

    public LiveData<List<OptionItem>> getOptionItemListLiveData() {
        return optionItemListLiveData;
    }

    public void setOptionItemRepository(OptionItemRepository optionItemRepository) {
        this.optionItemRepository = optionItemRepository;
    }
}
