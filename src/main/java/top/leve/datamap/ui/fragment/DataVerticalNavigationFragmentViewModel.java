/*
 * Holds a list of project data-entity statistics in LiveData. A fragment can observe it and redraw
 * whenever a new list is pushed in.
 */
package top.leve.datamap.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.ProjectDataEntityStatistic;

public class DataVerticalNavigationFragmentViewModel extends ViewModel {
    /**
     * Starts empty with no value. Observers are first called after setProjectDataEntityProfileList
     * runs.
     */
    private MutableLiveData<List<ProjectDataEntityStatistic>> projectDataEntityProfileListLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ProjectDataEntityStatistic>> getProjectDataEntityProfileListLiveData() {
        return projectDataEntityProfileListLiveData;
    }

    public void setProjectDataEntityProfileList(List<ProjectDataEntityStatistic> projectDataEntityProfiles) {
        // setValue must run on the main thread. The new list replaces the old one as a single
        // value.
        this.projectDataEntityProfileListLiveData.setValue(projectDataEntityProfiles);
    }
}
