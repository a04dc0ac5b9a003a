/*
 * Base for list fragments whose host implements listener L: onCreateView inflates the subclass
 * layout, binds it and gives the recycler_view list a new adapter from createAdapter. replaceData
 * refills mAdapterData in place, so data set before the view exists is shown once an adapter is
 * built on that list.
 */
package top.leve.datamap.ui.base;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;
import top.leve.datamap.R;

/**
 * 布局中含列表（id为recycler_view）的Fragment的共用部分：布局的其余视图由ButterKnife绑定；
 * 每次创建视图时创建适配器，视图销毁时解除绑定并丢弃适配器。
 */
public abstract class BoundListFragment<T, L, A extends RecyclerView.Adapter<?>> extends HostListenerFragment<L> {

    /**
     * 交给Adapter的列表，只清空和填充，不替换。
     */
    protected final List<T> mAdapterData = new ArrayList<>();
    protected A mAdapter;
    private Unbinder mUnbinder;
    @LayoutRes
    private final int mLayoutId;

    protected BoundListFragment(Class<L> listenerType, @LayoutRes int layoutId) {
        super(listenerType);
        mLayoutId = layoutId;
    }

    protected abstract A createAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutId, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // createAdapter runs once per created view, after binding, so subclasses can hand it bound
        // views and mAdapterData.
        mAdapter = createAdapter();
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding and dropping the adapter means a later replaceData only updates mAdapterData
        // and skips the refresh.
        mUnbinder.unbind();
        mAdapter = null;
        super.onDestroyView();
    }

    /**
     * 替换列表内容，视图已创建时刷新列表
     */
    protected void replaceData(List<? extends T> data) {
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
