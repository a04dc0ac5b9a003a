package top.leve.datamap.ui.geodata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.EndlessRecyclerOnScrollListener;

/**
 * 空间数据（兴趣点或简单地理数据）的分页列表；上滑到底部且还有数据时请宿主加载下一页。
 */
public class GeoDataFragment extends BaseFragment {

    public interface OnGeoDataFragmentInteractionListener {

        void onGeoDataFragmentItemClicked(GeoData geoData, int position);

        void onGeoDataFragmentItemGoToIconClicked(GeoData geoData);

        void onGeoDataFragmentSelectedItemsChanged(List<GeoData> selectedItems);

        void onGeoDataFragmentLoadMore();
    }

    private final List<GeoData> mValues = new ArrayList<>();
    private OnGeoDataFragmentInteractionListener mListener;
    private GeoDataRVAdapter mAdapter;
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnGeoDataFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnGeoDataFragmentInteractionListener");
        }
        mListener = (OnGeoDataFragmentInteractionListener) context;
        // 宿主在视图创建前就可能填充数据，故适配器在此创建
        mAdapter = new GeoDataRVAdapter(mValues, mListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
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
        mValues.clear();
        mValues.addAll(geoDataList);
        mAdapter.notifyDataSetChanged();
    }

    public void appendData(List<? extends GeoData> geoDataList) {
        int start = mValues.size();
        mValues.addAll(geoDataList);
        mAdapter.notifyItemRangeInserted(start, geoDataList.size());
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
