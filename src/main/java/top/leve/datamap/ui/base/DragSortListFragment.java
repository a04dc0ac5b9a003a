/*
 * Adds drag reordering to a BaseListFragment list: an ItemTouchHelper built around the adapter in
 * onAttach is attached to the list view in onCreateView, and item handles call onStartDrag to
 * begin a drag. getValues returns mValues as the order after moves.
 */
package top.leve.datamap.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 可拖动排序的列表：条目的拖动把手经{@link OnStartDragAndSwipeListener}开始拖动，不滑动删除。
 */
public abstract class DragSortListFragment<T, L, A extends RecyclerView.Adapter<?> & ItemTouchHelperAdapter>
        extends BaseListFragment<T, L, A> implements OnStartDragAndSwipeListener {

    private ItemTouchHelper mItemTouchHelper;

    protected DragSortListFragment(Class<L> listenerType) {
        super(listenerType);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built in onAttach so it exists before onCreateView attaches it; the callback wraps
        // mAdapter as it stands at attach time.
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter, context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the view returned by BaseListFragment to be the RecyclerView itself.
        RecyclerView recyclerView = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    /**
     * 列表当前的顺序
     */
    public List<T> getValues() {
        return mValues;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {
    }
}
