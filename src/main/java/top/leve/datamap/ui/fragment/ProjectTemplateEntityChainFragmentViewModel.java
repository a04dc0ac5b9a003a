/*
 * Holds the current entity-profile chain in LiveData, so observers receive each list passed to
 * setNodeChainData.
 */
package top.leve.datamap.ui.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public class ProjectTemplateEntityChainFragmentViewModel extends ViewModel {
    private MutableLiveData<List<ProjectTemplateEntityProfile>> projectTemplateEntityChainLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ProjectTemplateEntityProfile>> getProjectTemplateEntityChainLiveData() {
        return projectTemplateEntityChainLiveData;
    }

    /**
     * 设置项目实体模板节点链数据
     * @param nodes - 数据源
     */
    public void setNodeChainData(List<ProjectTemplateEntityProfile> nodes) {
        // LiveData.setValue must run on the main thread. The list is stored as given.
        projectTemplateEntityChainLiveData.setValue(nodes);
    }

}
