package top.leve.datamap.ui.datacollect;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;
import top.leve.datamap.ui.base.BoundListFragment;

/**
 * 底部弹出的下级实体统计：每类下级实体的名称与数量，点选一类后在下方列出该类的下级数据实体。
 */
public class ChildEntityStatisticsFragment extends BoundListFragment<ProjectDataEntityStatistic,
        ChildEntityStatisticsFragment.OnCESFragmentInteractionListener, ChildEntityStatisticsFragmentRVAdapter> {

    @BindView(R.id.content_container)
    ViewGroup mContentContainer;

    private ChildDataEntityFragment mChildDataEntityFragment;

    public ChildEntityStatisticsFragment() {
        super(OnCESFragmentInteractionListener.class, R.layout.fragment_childentitystatistics);
    }

    @Override
    protected ChildEntityStatisticsFragmentRVAdapter createAdapter() {
        return new ChildEntityStatisticsFragmentRVAdapter(mAdapterData, mListener);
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

    public void populateData(List<ProjectDataEntityStatistic> statistics) {
        replaceData(statistics);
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
