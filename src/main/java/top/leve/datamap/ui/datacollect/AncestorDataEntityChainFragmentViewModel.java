/*
 * Holds the ancestor node chain in LiveData, so it outlives the fragment's views and observers are
 * told when setNodeChainData replaces it. setValue must run on the main thread.
 */
package top.leve.datamap.ui.datacollect;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import top.leve.datamap.data.model.ProjectDataEntityProfile;

public class AncestorDataEntityChainFragmentViewModel extends ViewModel {

    private MutableLiveData<List<ProjectDataEntityProfile>> nodeChainLiveData;

    public AncestorDataEntityChainFragmentViewModel() {
        nodeChainLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<ProjectDataEntityProfile>> getNodeChainLiveData() {
        return nodeChainLiveData;
    }

    public void setNodeChainData(List<ProjectDataEntityProfile> nodes) {
        nodeChainLiveData.setValue(nodes);
    }
}
