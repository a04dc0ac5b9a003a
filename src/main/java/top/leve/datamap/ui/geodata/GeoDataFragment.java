package top.leve.datamap.ui.geodata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.ui.base.BaseListFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 空间数据（兴趣点或简单地理数据）的分页列表；上滑到底部且还有数据时请宿主加载下一页。
 */
public class GeoDataFragment extends BaseListFragment<GeoData,
        GeoDataFragment.OnGeoDataFragmentInteractionListener, GeoDataRVAdapter> {

    public interface OnGeoDataFragmentInteractionListener {

        void onGeoDataFragmentItemClicked(GeoData geoData, int position);

        void onGeoDataFragmentItemGoToIconClicked(GeoData geoData);

        void onGeoDataFragmentSelectedItemsChanged(List<GeoData> selectedItems);

        void onGeoDataFragmentLoadMore();
    }

    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public GeoDataFragment() {
        super(OnGeoDataFragmentInteractionListener.class);
    }

    @Override
    protected GeoDataRVAdapter createAdapter() {
        return new GeoDataRVAdapter(mValues, mListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) super.onCreateView(inflater, container, savedInstanceState);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (mLoadMoreState == LoadMoreBar.State.HAS_MORE_DATA) {
                    mListener.onGeoDataFragmentLoadMore();
                }
            }
        });
        return recyclerView;
    }

    public void populateData(List<? extends GeoData> geoDataList) {
        replaceValues(geoDataList);
    }

    public void appendData(List<? extends GeoData> geoDataList) {
        appendValues(geoDataList);
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        mAdapter.setLoadMoreState(state);
    }

    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    public boolean isInSelectMode() {
        return mAdapter.isInSelectMode();
    }

    public void setInSelectMode(boolean inSelectMode) {
        mAdapter.setInSelectMode(inSelectMode);
    }

    public void selectAll() {
        mAdapter.selectAllItems();
    }

    public void clearSelection() {
        mAdapter.clearAllSelectedItem();
    }
}
