package top.leve.datamap.ui.base;

import android.content.Context;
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

/**
 * 列表Fragment的共用部分：宿主须实现监听接口L；适配器在onAttach中创建，因此视图创建之前即可填充数据。
 * 视图是一个RecyclerView，来自给定布局，未给布局时直接创建。
 */
public abstract class BaseListFragment<T, L, A extends RecyclerView.Adapter<?>> extends BaseFragment {

    protected final List<T> mValues = new ArrayList<>();
    protected L mListener;
    protected A mAdapter;
    private final Class<L> mListenerType;
    @LayoutRes
    private final int mLayoutId;

    protected BaseListFragment(Class<L> listenerType) {
        this(listenerType, 0);
    }

    protected BaseListFragment(Class<L> listenerType, @LayoutRes int layoutId) {
        mListenerType = listenerType;
        mLayoutId = layoutId;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = HostListenerFragment.requireListener(context, mListenerType);
        mAdapter = createAdapter();
    }

    /**
     * 在onAttach中调用，此时mListener已就绪
     */
    protected abstract A createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = mLayoutId == 0 ? new RecyclerView(inflater.getContext())
                : (RecyclerView) inflater.inflate(mLayoutId, container, false);
        recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * 替换列表内容
     */
    protected void replaceValues(List<? extends T> values) {
        mValues.clear();
        mValues.addAll(values);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 追加到列表末尾
     */
    protected void appendValues(List<? extends T> values) {
        int start = mValues.size();
        mValues.addAll(values);
        mAdapter.notifyItemRangeInserted(start, values.size());
    }
}
