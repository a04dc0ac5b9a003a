package top.leve.datamap.ui.vectordatasourcemanage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 矢量数据源的分页列表：每项的更多菜单、拖动排序，上滑到底部且还有数据时请宿主加载下一页。
 */
public class VectorDataSourceFragment extends BaseFragment implements OnStartDragAndSwipeListener {

    public interface OnListFragmentInteractionListener {

        void onItemClicked(VectorDataSource vectorDataSource, int position);

        void onToggleLoadOnMapStateMenuClicked(VectorDataSource vectorDataSource, int position);

        void onSetStyleMenuClicked(VectorDataSource vectorDataSource, int position);

        void onEditNameMenuClicked(VectorDataSource vectorDataSource, int position);

        void onExportToGeoFeatureFileMenuClicked(VectorDataSource vectorDataSource);

        void onExportToEsriJsonMenuClicked(VectorDataSource vectorDataSource);

        void onDeleteMenuClicked(VectorDataSource vectorDataSource, int position);

        void onVectorDataSourceFragmentItemOrderModified(List<VectorDataSource> vectorDataSourceList);

        void onVectorDataSourceFragmentLoadMore();
    }

    private final List<VectorDataSource> mValues = new ArrayList<>();
    private OnListFragmentInteractionListener mListener;
    private VectorDataSourceRVAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnListFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnListFragmentInteractionListener");
        }
        mListener = (OnListFragmentInteractionListener) context;
        // 宿主在视图创建前就可能填充数据，故适配器在此创建
        mAdapter = new VectorDataSourceRVAdapter(mValues, mListener, this);
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter, context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (mLoadMoreState == LoadMoreBar.State.HAS_MORE_DATA) {
                    mListener.onVectorDataSourceFragmentLoadMore();
                }
            }
        });
        return recyclerView;
    }

    public void populateData(List<VectorDataSource> vectorDataSourceList) {
        mValues.clear();
        mValues.addAll(vectorDataSourceList);
        mAdapter.notifyDataSetChanged();
    }

    public void appendData(List<VectorDataSource> vectorDataSourceList) {
        int start = mValues.size();
        mValues.addAll(vectorDataSourceList);
        mAdapter.notifyItemRangeInserted(start, vectorDataSourceList.size());
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        mAdapter.setLoadMoreState(state);
    }

    public List<VectorDataSource> getValues() {
        return mValues;
    }

    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public void switchInteractionModeDrag() {
        mAdapter.switchInteractionModeDrag();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {
    }
}
