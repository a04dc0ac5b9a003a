/*
 * Subclasses supply a layout whose root is a RecyclerView, build the adapter, and say how the mode
 * and load state reach it. The mode and load state live in fields so that each adapter created in
 * onCreateView starts from the latest values, and the setters forward later changes to the current
 * adapter. Pages go into the shared mAdapterData list. A scroll to the end asks the host for the
 * next page only while the state is HAS_MORE_DATA.
 */
package top.leve.datamap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.ui.base.HostListenerFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;

/**
 * 分页列表的共用部分：每次创建视图时创建适配器，并交给它当前的交互模式与加载状态；
 * 滑到底部且还有数据时请宿主加载下一页。
 */
public abstract class PagedListFragment<T, L, A extends RecyclerView.Adapter<RecyclerView.ViewHolder>> extends HostListenerFragment<L> {

    /**
     * 交给Adapter的列表，只清空和填充，不替换。
     */
    protected final List<T> mAdapterData = new ArrayList<>();
    /**
     * Null until the first onCreateView. Every setter checks it, so calls made earlier only update
     * the fields.
     */
    protected A mRVAdapter;
    protected RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    protected LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;
    @LayoutRes
    private final int mLayoutId;

    protected PagedListFragment(Class<L> listenerType, @LayoutRes int layoutId) {
        super(listenerType);
        mLayoutId = layoutId;
    }

    protected abstract A createAdapter();

    protected abstract void applyInteractionMode(A adapter, RecyclerViewInteractionMode interactionMode);

    protected abstract void applyLoadMoreState(A adapter, LoadMoreBar.State state);

    /**
     * 请宿主加载下一页
     */
    protected abstract void loadMore(L listener);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root view of mLayoutId to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(mLayoutId, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mRVAdapter = createAdapter();
        // The stored values are applied because a new adapter is created on every view creation
        // and would otherwise start from its own defaults.
        applyInteractionMode(mRVAdapter, mInteractionMode);
        applyLoadMoreState(mRVAdapter, mLoadMoreState);
        recyclerView.setAdapter(mRVAdapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // mListener is checked because it can be null while the fragment is not attached.
                // Under NO_MORE_DATA the end-of-list signal is ignored.
                if (mLoadMoreState == LoadMoreBar.State.HAS_MORE_DATA && mListener != null) {
                    loadMore(mListener);
                }
            }
        });
        return recyclerView;
    }

    /**
     * 第一页：替换列表内容。
     */
    public void populateData(List<? extends T> data) {
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 后续页：追加到列表末尾。
     */
    public void appendData(List<? extends T> data) {
        // Pages are appended without removing duplicates, and the whole list is redrawn.
        mAdapterData.addAll(data);
        if (mRVAdapter != null) {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        // Returns the live list. Changes that callers make to it are not announced to the adapter.
        return mAdapterData;
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        // The state is stored first so that a later view creation applies it too.
        mLoadMoreState = state;
        if (mRVAdapter != null) {
            applyLoadMoreState(mRVAdapter, state);
        }
    }

    public RecyclerViewInteractionMode getInteractionMode() {
        return mInteractionMode;
    }

    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        mInteractionMode = interactionMode;
        if (mRVAdapter != null) {
            applyInteractionMode(mRVAdapter, interactionMode);
        }
    }
}
