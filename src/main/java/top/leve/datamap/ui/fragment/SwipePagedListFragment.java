/*
 * Adds drag-to-reorder and swipe-to-delete to the paged list by attaching an ItemTouchHelper to
 * the RecyclerView that the base class builds. Rows start a gesture by calling onStartDrag or
 * onStartSwipe on this fragment, because the callback's own long-press drag is off. Swiping is
 * allowed only in SWIPE mode, and this is re-applied on every mode change.
 */
package top.leve.datamap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 可排序、可滑动删除的分页列表：拖动由条目的拖动图标开始，SWIPE模式下长按开始滑动删除。
 */
public abstract class SwipePagedListFragment<T, L, A extends RecyclerView.Adapter<RecyclerView.ViewHolder> & ItemTouchHelperAdapter>
        extends PagedListFragment<T, L, A> implements OnStartDragAndSwipeListener {

    private SimpleItemTouchHelperCallback mItemTouchHelperCallback;
    private ItemTouchHelper mItemTouchHelper;

    protected SwipePagedListFragment(Class<L> listenerType, @LayoutRes int layoutId) {
        super(listenerType, layoutId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call creates mRVAdapter, which the callback needs, so the helper has to be
        // built after it.
        RecyclerView recyclerView = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        mItemTouchHelperCallback = new SimpleItemTouchHelperCallback(mRVAdapter, recyclerView.getContext());
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        updateTouchHelper();
        return recyclerView;
    }

    @Override
    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        super.setInteractionMode(interactionMode);
        // mRVAdapter is set only by onCreateView, which also builds the callback, so a null
        // adapter means there is nothing to update yet. onCreateView applies the stored mode
        // itself.
        if (mRVAdapter != null) {
            updateTouchHelper();
        }
    }

    private void updateTouchHelper() {
        // 拖动由条目的拖动图标开始，长按开始滑动删除，所以不用长按拖动。
        mItemTouchHelperCallback.setEnableDrag(false);
        mItemTouchHelperCallback.setEnableSwipe(mInteractionMode == RecyclerViewInteractionMode.SWIPE);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Valid only after onCreateView has created the helper.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startSwipe(viewHolder);
    }
}
