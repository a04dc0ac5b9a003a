package top.leve.datamap.ui.datacollect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;

/**
 * 底部弹出的下级实体统计：每类下级实体的名称与数量，点选一类后在下方列出该类的下级数据实体。
 */
public class ChildEntityStatisticsFragment extends Fragment {

    @BindView(R.id.content_container)
    ViewGroup mContentContainer;

    private final List<ProjectDataEntityStatistic> mAdapterData = new ArrayList<>();
    private ChildEntityStatisticsFragmentRVAdapter mAdapter;
    private OnCESFragmentInteractionListener mListener;
    private Unbinder mUnbinder;
    private ChildDataEntityFragment mChildDataEntityFragment;

    public ChildEntityStatisticsFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnCESFragmentInteractionListener) {
            mListener = (OnCESFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnCESFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_childentitystatistics, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mAdapter = new ChildEntityStatisticsFragmentRVAdapter(mAdapterData, mListener);
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChildDataEntityFragment = (ChildDataEntityFragment) getChildFragmentManager().findFragmentById(R.id.child_data_entity_fragment_container);
        if (mChildDataEntityFragment == null) {
            mChildDataEntityFragment = new ChildDataEntityFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.child_data_entity_fragment_container, mChildDataEntityFragment).commitNow();
        }
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    public void populateData(List<ProjectDataEntityStatistic> statistics) {
        mAdapterData.clear();
        mAdapterData.addAll(statistics);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 列出所选一类下级实体的数据实体
     */
    public void showChildDataEntities(List<ProjectDataEntityProfile> children, boolean hasMore) {
        mChildDataEntityFragment.populateData(children, hasMore);
    }

    @OnClick(R.id.blank_area)
    void onBlankAreaClicked() {
        hideFragment();
    }

    @OnClick(R.id.close_button)
    void hideFragment() {
        mListener.onCESFragmentCloseRequested();
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnCESFragmentInteractionListener {
        void onCESFragmentItemClicked(ProjectDataEntityStatistic statistic);

        void onCESFragmentCloseRequested();
    }
}
