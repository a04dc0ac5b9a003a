/*
 * Lists option items in a paged, swipe-aware RecyclerView built by SwipePagedListFragment. This
 * class supplies the adapter and forwards the mode and load-more state to it. It asks the host for
 * more items through loadMoreOptionItems.
 */
package top.leve.datamap.ui.fragment;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.ui.custom.LoadMoreBar;

/**
 * 选项列表：浏览、单选或多选、编辑、排序与滑动删除，滑到底部时请求下一页。
 */
public class OptionItemFragment extends SwipePagedListFragment<OptionItem,
        OptionItemFragment.OnOptionItemFragmentInteractionListener, OptionItemRVAdapter> {

    public OptionItemFragment() {
        // Keeps the base default of NO_MORE_DATA, so scrolling requests no page until the host
        // calls setLoadMoreState with HAS_MORE_DATA.
        super(OnOptionItemFragmentInteractionListener.class, R.layout.fragment_optionitem_list);
    }

    public static OptionItemFragment newInstance() {
        return new OptionItemFragment();
    }

    @Override
    protected OptionItemRVAdapter createAdapter() {
        return new OptionItemRVAdapter(mAdapterData, mListener, this);
    }

    @Override
    protected void applyInteractionMode(OptionItemRVAdapter adapter, RecyclerViewInteractionMode interactionMode) {
        adapter.setInteractionMode(interactionMode);
    }

    @Override
    protected void applyLoadMoreState(OptionItemRVAdapter adapter, LoadMoreBar.State state) {
        adapter.setLoadMoreState(state);
    }

    @Override
    protected void loadMore(OnOptionItemFragmentInteractionListener listener) {
        listener.loadMoreOptionItems();
    }

    public void clearSelectedItems() {
        // Does nothing before the view exists, since there is no adapter yet.
        if (mRVAdapter != null) {
            mRVAdapter.clearSelectedItems();
        }
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnOptionItemFragmentInteractionListener {
        void onSelectedOptionItemsChanged(List<OptionItem> selected);

        void onReceiveMessage(String message, boolean isError);

        void onEditOptionItem(OptionItem optionItem);

        void onOptionItemFragmentItemDeleted(OptionItem optionItem);

        void onOptionItemFragmentItemListModified(List<OptionItem> optionItems);

        void loadMoreOptionItems();
    }
}
