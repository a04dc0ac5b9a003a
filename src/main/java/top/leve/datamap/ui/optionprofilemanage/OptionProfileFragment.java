package top.leve.datamap.ui.optionprofilemanage;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.PagedListFragment;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;

/**
 * 选项集列表：浏览、单选或多选，滑到底部时请求下一页。
 */
public class OptionProfileFragment extends PagedListFragment<OptionProfile,
        OptionProfileFragment.OnOptionProfileFragmentInteractionListener, OptionProfileRVAdapter> {

    public OptionProfileFragment() {
        super(OnOptionProfileFragmentInteractionListener.class, R.layout.fragment_option_profile_list);
    }

    public static OptionProfileFragment newInstance() {
        return new OptionProfileFragment();
    }

    @Override
    protected OptionProfileRVAdapter createAdapter() {
        return new OptionProfileRVAdapter(mAdapterData, mListener);
    }

    /**
     * 只支持NONE、RADIO和CHECK模式。
     */
    @Override
    protected void applyInteractionMode(OptionProfileRVAdapter adapter, RecyclerViewInteractionMode interactionMode) {
        adapter.setInteractionMode(interactionMode);
    }

    @Override
    protected void applyLoadMoreState(OptionProfileRVAdapter adapter, LoadMoreBar.State state) {
        adapter.setLoadMoreState(state);
    }

    @Override
    protected void loadMore(OnOptionProfileFragmentInteractionListener listener) {
        listener.loadMoreOptionProfiles();
    }

    /**
     * 第一页或搜索结果：替换列表内容。
     */
    public void populateOptionProfileList(List<OptionProfile> data) {
        populateData(data);
    }

    public void selectAll() {
        if (mRVAdapter != null) {
            mRVAdapter.selectAll();
        }
    }

    public void clearAllSelection() {
        if (mRVAdapter != null) {
            mRVAdapter.clearAllSelection();
        }
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnOptionProfileFragmentInteractionListener {
        void onOptionProfileFragmentItemClicked(OptionProfile optionProfile);

        void onOptionProfileFragmentSelectedItemChanged(List<OptionProfile> selected);

        void loadMoreOptionProfiles();
    }
}
