/*
 * Holds the list of entity profiles in a MutableLiveData so observers are told whenever a new list
 * is set. The holder lives as long as this ViewModel.
 */
package top.leve.datamap.ui.templatenode;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public class TemplateNodeActivityViewModel extends ViewModel {
    /**
     * Starts with no value, so observers receive nothing until the setter is first called.
     */
    private MutableLiveData<List<ProjectTemplateEntityProfile>> projectTemplateEntityProfileListLiveData=new MutableLiveData<>();

    public MutableLiveData<List<ProjectTemplateEntityProfile>> getProjectTemplateEntityProfileListLiveData(){
        // Returns the mutable holder itself, so callers can also post values directly.
        return projectTemplateEntityProfileListLiveData;
    }

    public void setProjectTemplateEntityProfileList(List<ProjectTemplateEntityProfile> projectTemplateEntityProfiles){
        // setValue has to run on the main thread and notifies active observers synchronously. It
        // stores the list reference as given.
        projectTemplateEntityProfileListLiveData.setValue(projectTemplateEntityProfiles);
    }
}
