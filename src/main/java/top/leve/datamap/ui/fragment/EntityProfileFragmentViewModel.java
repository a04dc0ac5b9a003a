/*
 * Exposes template entity profiles as LiveData so a fragment can observe the list and redraw it
 * when it is replaced.
 */
package top.leve.datamap.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.TemplateEntityProfile;

public class EntityProfileFragmentViewModel extends ViewModel {
    /**
     * Holds no value until the setter first runs, so observers receive nothing before then.
     */
    private MutableLiveData<List<TemplateEntityProfile>> templateEntityProfileListMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<TemplateEntityProfile>> getTemplateEntityProfileListMutableLiveData() {
        return templateEntityProfileListMutableLiveData;
    }

    public void setTemplateEntityProfileList(List<TemplateEntityProfile> templateEntityProfileList) {
        // setValue must be called on the main thread. Each call replaces the whole list and
        // notifies active observers.
        this.templateEntityProfileListMutableLiveData.setValue(templateEntityProfileList);
    }
}
