/*
 * Shows the chain of project template entity nodes in one horizontal row. The list comes from an
 * Activity-scoped ViewModel, so the host and the other fragments of the same Activity share it.
 * Each time its LiveData emits, the row is rebuilt and scrolled to the last node. Clicks on a node
 * go to the host through OnPTEChainFragmentInteractionListener.
 */
package top.leve.datamap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.base.HostListenerFragment;

/**
 * 项目实体模板节点链（项目在前，当前节点在后），横向显示。
 * 数据来自宿主Activity范围的ProjectTemplateEntityChainFragmentViewModel。
 */
public class ProjectTemplateEntityChainFragment
        extends HostListenerFragment<ProjectTemplateEntityChainFragment.OnPTEChainFragmentInteractionListener> {

    private final List<ProjectTemplateEntityProfile> mAdapterData = new ArrayList<>();

    public ProjectTemplateEntityChainFragment() {
        super(OnPTEChainFragmentInteractionListener.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_projecttemplateentitychain, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        ProjectTemplateEntityChainFragmentRVAdapter adapter = new ProjectTemplateEntityChainFragmentRVAdapter(mAdapterData, mListener);
        recyclerView.setAdapter(adapter);
        // requireActivity scopes the ViewModel to the host. getViewLifecycleOwner stops the
        // observer when this view is destroyed, so a recreated view registers a fresh observer
        // without doubled updates.
        new ViewModelProvider(requireActivity()).get(ProjectTemplateEntityChainFragmentViewModel.class)
                .getProjectTemplateEntityChainLiveData().observe(getViewLifecycleOwner(), nodes -> {
                    mAdapterData.clear();
                    // A null emission empties the row instead of failing.
                    if (nodes != null) {
                        mAdapterData.addAll(nodes);
                    }
                    adapter.notifyDataSetChanged();
                    // Scrolls to the end so the current node, the last in the chain, is visible.
                    // For example, four nodes scroll to position 3.
                    if (!mAdapterData.isEmpty()) {
                        recyclerView.scrollToPosition(mAdapterData.size() - 1);
                    }
                });
        return recyclerView;
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnPTEChainFragmentInteractionListener {
        void onPTEChainItemClicked(ProjectTemplateEntityProfile profile);
    }
}
