package top.leve.datamap.ui.rasterdatasourcemanage;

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

import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.custom.helper.SimpleItemTouchHelperCallback;

/**
 * 栅格数据源（底图）列表；拖动模式下按住把手可调整顺序。
 */
public class RasterDataSourceFragment extends BaseFragment implements OnStartDragAndSwipeListener {

    public interface OnRasterDataSourceFragmentInteractionListener {

        void onToggleLoadOnMapStateMenuClicked(RasterDataSource source, int position);

        void onEditMenuClicked(RasterDataSource source, int position);

        void onDeleteMenuClicked(RasterDataSource source, int position);

        void onRasterDataSourceFragmentItemListOrderModified(List<RasterDataSource> sources);
    }

    private final List<RasterDataSource> mValues = new ArrayList<>();
    private RasterDataSourceRVAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnRasterDataSourceFragmentInteractionListener)) {
            throw new RuntimeException(context + " must implement OnRasterDataSourceFragmentInteractionListener");
        }
        mAdapter = new RasterDataSourceRVAdapter(mValues, (OnRasterDataSourceFragmentInteractionListener) context, this);
        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter, context));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        return recyclerView;
    }

    public void populateData(List<RasterDataSource> sources) {
        mValues.clear();
        mValues.addAll(sources);
        mAdapter.notifyDataSetChanged();
    }

    public List<RasterDataSource> getValues() {
        return mValues;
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
