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
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 实体概要列表：浏览、编辑、勾选、排序与滑动删除，滑到底部时请求下一页。
 */
public class EntityProfileFragment extends Fragment implements OnStartDragAndSwipeListener {

    /**
     * 交给Adapter的列表，只清空和填充，不替换。
     */
    private final List<TemplateEntityProfile> mAdapterData = new ArrayList<>();
    private EntityProfileRVAdapter mRVAdapter;
    private SimpleItemTouchHelperCallback mItemTouchHelperCallback;
    private ItemTouchHelper mItemTouchHelper;
    private OnEntityProfileFragmentInteractionListener mListener;
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.HAS_MORE_DATA;

    public EntityProfileFragment() {
    }

    public static EntityProfileFragment newInstance() {
        return new EntityProfileFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnEntityProfileFragmentInteractionListener) {
            mListener = (OnEntityProfileFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnEntityProfileFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_entityprofile_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mRVAdapter = new EntityProfileRVAdapter(mAdapterData, mListener, this);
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
                    mListener.loadMoreEntityProfiles();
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
    public void populateData(List<? extends TemplateEntityProfile> data) {
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 后续页：追加到列表末尾。
     */
    public void appendData(List<? extends TemplateEntityProfile> data) {
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    public List<TemplateEntityProfile> getData() {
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

    public void selectAll() {
        if (mRVAdapter != null) {
            mRVAdapter.selectAll();
        }
    }

    public void clearSelection() {
        if (mRVAdapter != null) {
            mRVAdapter.clearSelection();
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
    public interface OnEntityProfileFragmentInteractionListener {
        void onEntityProfileFragmentItemClicked(TemplateEntityProfile profile);

        void onEntityProfileFragmentItemClickedForEditing(TemplateEntityProfile profile);

        void onEntityProfileFragmentSelectedItemsChanged(List<TemplateEntityProfile> selected);

        void onEntityProfileFragmentItemRemoved(TemplateEntityProfile profile);

        void onEntityProfileFragmentItemsOrderModified(List<TemplateEntityProfile> profiles);

        void loadMoreEntityProfiles();
    }
}
