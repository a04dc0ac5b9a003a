package top.leve.datamap.ui.datacollect;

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
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.base.HostListenerFragment;

/**
 * 数据实体的祖先链（项目在前，当前数据实体在后），横向显示。
 * 数据来自宿主Activity范围的AncestorDataEntityChainFragmentViewModel。
 */
public class AncestorDataEntityChainFragment
        extends HostListenerFragment<AncestorDataEntityChainFragment.OnNodeChainFragmentInteractionListener> {

    private final List<ProjectDataEntityProfile> mAdapterData = new ArrayList<>();
    private AncestorDataEntityChainFragmentRVAdapter mAdapter;
    private int mEndNodeMoreIndicatorStatus = -1;

    public AncestorDataEntityChainFragment() {
        super(OnNodeChainFragmentInteractionListener.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_ancestordataentitychain, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new AncestorDataEntityChainFragmentRVAdapter(mAdapterData, mListener);
        recyclerView.setAdapter(mAdapter);
        new ViewModelProvider(requireActivity()).get(AncestorDataEntityChainFragmentViewModel.class)
                .getNodeChainLiveData().observe(getViewLifecycleOwner(), nodes -> {
                    mAdapterData.clear();
                    if (nodes != null) {
                        mAdapterData.addAll(nodes);
                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setEndNodeMoreIndicatorStatus(mEndNodeMoreIndicatorStatus);
                    if (!mAdapterData.isEmpty()) {
                        recyclerView.scrollToPosition(mAdapterData.size() - 1);
                    }
                });
        return recyclerView;
    }

    /**
     * 当前节点（链尾）的提示图标：-1不显示，0至3依次为无、仅有下级、仅有同级、同级与下级均有
     */
    public void setEndNodeMoreIndicatorStatus(int status) {
        mEndNodeMoreIndicatorStatus = status;
        if (mAdapter != null && !mAdapterData.isEmpty()) {
            mAdapter.setEndNodeMoreIndicatorStatus(status);
        }
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnNodeChainFragmentInteractionListener {
        void onNodeChainItemClicked(ProjectDataEntityProfile profile);
    }
}
