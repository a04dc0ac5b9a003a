package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 选项列表：浏览、单选或多选、编辑、排序与滑动删除，滑到底部时请求下一页。
 */
public class OptionItemFragment extends Fragment implements OnStartDragAndSwipeListener {

    /**
     * 交给Adapter的列表，只清空和填充，不替换。
     */
    private final List<OptionItem> mAdapterData = new ArrayList<>();
    private OptionItemRVAdapter mRVAdapter;
    private SimpleItemTouchHelperCallback mItemTouchHelperCallback;
    private ItemTouchHelper mItemTouchHelper;
    private OnOptionItemFragmentInteractionListener mListener;
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public OptionItemFragment() {
    }

    public static OptionItemFragment newInstance() {
        return new OptionItemFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnOptionItemFragmentInteractionListener) {
            mListener = (OnOptionItemFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnOptionItemFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_optionitem_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mRVAdapter = new OptionItemRVAdapter(mAdapterData, mListener, this);
        mRVAdapter.setInteractionMode(mInteractionMode);
        mRVAdapter.setLoadMoreState(mLoadMoreState);
        recyclerView.setAdapter(mRVAdapter);
        mItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mRVAdapter, recyclerView.getContext());
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        updateTouchHelper();
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (mLoadMoreState == LoadMoreBar.State.HAS_MORE_DATA && mListener != null) {
                    mListener.loadMoreOptionItems();
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * 第一页：替换列表内容。
     */
    public void populateData(List<? extends OptionItem> data) {
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 后续页：追加到列表末尾。
     */
    public void appendData(List<? extends OptionItem> data) {
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    public List<OptionItem> getData() {
        return mAdapterData;
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        if (mRVAdapter != null) {
            mRVAdapter.setLoadMoreState(state);
        }
    }

    public RecyclerViewInteractionMode getInteractionMode() {
        return mInteractionMode;
    }

    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        mInteractionMode = interactionMode;
        if (mRVAdapter != null) {
            mRVAdapter.setInteractionMode(interactionMode);
            updateTouchHelper();
        }
    }

    private void updateTouchHelper() {
        // 拖动由条目的拖动图标开始，长按开始滑动删除，所以不用长按拖动。
        mItemTouchHelperCallback.setEnableDrag(false);
        mItemTouchHelperCallback.setEnableSwipe(mInteractionMode == RecyclerViewInteractionMode.SWIPE);
    }

    public void clearSelectedItems() {
        if (mRVAdapter != null) {
            mRVAdapter.clearSelectedItems();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startSwipe(viewHolder);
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
