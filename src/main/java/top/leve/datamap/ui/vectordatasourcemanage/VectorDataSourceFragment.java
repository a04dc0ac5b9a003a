package top.leve.datamap.ui.vectordatasourcemanage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.ui.base.DragSortListFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 矢量数据源的分页列表：每项的更多菜单、拖动排序，上滑到底部且还有数据时请宿主加载下一页。
 */
public class VectorDataSourceFragment extends DragSortListFragment<VectorDataSource,
        VectorDataSourceFragment.OnListFragmentInteractionListener, VectorDataSourceRVAdapter> {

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

    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public VectorDataSourceFragment() {
        super(OnListFragmentInteractionListener.class);
    }

    @Override
    protected VectorDataSourceRVAdapter createAdapter() {
        return new VectorDataSourceRVAdapter(mValues, mListener, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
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
        replaceValues(vectorDataSourceList);
    }

    public void appendData(List<VectorDataSource> vectorDataSourceList) {
        appendValues(vectorDataSourceList);
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        mAdapter.setLoadMoreState(state);
    }

    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public void switchInteractionModeDrag() {
        mAdapter.switchInteractionModeDrag();
    }
}
