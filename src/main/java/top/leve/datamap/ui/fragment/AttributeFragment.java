/*
 * Shows attributes as a paged, swipeable list built on SwipePagedListFragment. The base class
 * receives the listener interface and the layout. This class supplies the AttributeRVAdapter and
 * passes the interaction mode and load-more state to it, while next-page requests go to the host
 * listener. The selection helpers forward to the adapter and do nothing before it exists.
 */
package top.leve.datamap.ui.fragment;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.ui.custom.LoadMoreBar;

/**
 * 属性列表：浏览、勾选、设置标签、排序与滑动删除，滑到底部时请求下一页。
 */
public class AttributeFragment extends SwipePagedListFragment<DataDescriptor,
        AttributeFragment.OnAttributeFragmentInteractionListener, AttributeRVAdapter> {

    public AttributeFragment() {
        super(OnAttributeFragmentInteractionListener.class, R.layout.fragment_attribute_list);
    }

    public static AttributeFragment newInstance() {
        return new AttributeFragment();
    }

    @Override
    protected AttributeRVAdapter createAdapter() {
        // The adapter shares the base class's mAdapterData list and gets the host listener and
        // this fragment.
        return new AttributeRVAdapter(mAdapterData, mListener, this);
    }

    @Override
    protected void applyInteractionMode(AttributeRVAdapter adapter, RecyclerViewInteractionMode interactionMode) {
        adapter.setInteractionMode(interactionMode);
    }

    @Override
    protected void applyLoadMoreState(AttributeRVAdapter adapter, LoadMoreBar.State state) {
        adapter.setLoadMoreState(state);
    }

    @Override
    protected void loadMore(OnAttributeFragmentInteractionListener listener) {
        // The fragment loads no data itself; the next page is requested from the host.
        listener.loadMoreAttributes();
    }

    public void selectAll() {
        // mRVAdapter is null until the adapter is created, so calls made before that are ignored.
        if (mRVAdapter != null) {
            mRVAdapter.selectAll();
        }
    }

    public void clearSelection() {
        if (mRVAdapter != null) {
            mRVAdapter.clearSelection();
        }
    }

    public void recoverSelection(List<DataDescriptor> selected) {
        if (mRVAdapter != null) {
            mRVAdapter.recoverSelection(selected);
        }
    }

    /**
     * 宿主Activity须实现此接口。
     */
    public interface OnAttributeFragmentInteractionListener {
        void onAttributeFragmentItemClicked(DataDescriptor dataDescriptor);

        void onAttributeItemClickedForCalculateSetting(DataDescriptor dataDescriptor, int position);

        void onAttributeFragmentSelectedItemChanged(List<DataDescriptor> selected);

        void onAttributeFragmentMessage(String message);

        void onAttributeFragmentItemRemoved(DataDescriptor dataDescriptor);

        void onAttributeFragmentItemsOrderModified(List<? extends DataDescriptor> dataDescriptors);

        void loadMoreAttributes();
    }
}
