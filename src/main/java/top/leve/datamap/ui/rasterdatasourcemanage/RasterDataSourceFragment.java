/*
 * Lists raster data sources (base maps), relying on DragSortListFragment for the list and
 * drag-to-reorder, and reports menu actions and reordered lists to the host through the listener
 * interface.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import java.util.List;

import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.ui.base.DragSortListFragment;

/**
 * 栅格数据源（底图）列表；拖动模式下按住把手可调整顺序。
 */
public class RasterDataSourceFragment extends DragSortListFragment<RasterDataSource,
        RasterDataSourceFragment.OnRasterDataSourceFragmentInteractionListener, RasterDataSourceRVAdapter> {

    /**
     * Implemented by the hosting activity; the last method receives the whole list after a drag
     * changes its order.
     */
    public interface OnRasterDataSourceFragmentInteractionListener {

        void onToggleLoadOnMapStateMenuClicked(RasterDataSource source, int position);

        void onEditMenuClicked(RasterDataSource source, int position);

        void onDeleteMenuClicked(RasterDataSource source, int position);

        void onRasterDataSourceFragmentItemListOrderModified(List<RasterDataSource> sources);
    }

    public RasterDataSourceFragment() {
        super(OnRasterDataSourceFragmentInteractionListener.class);
    }

    @Override
    protected RasterDataSourceRVAdapter createAdapter() {
        return new RasterDataSourceRVAdapter(mValues, mListener, this);
    }

    public void populateData(List<RasterDataSource> sources) {
        // Replaces the shown list wholesale rather than merging with the current items.
        replaceValues(sources);
    }

    public void switchInteractionModeDrag() {
        mAdapter.switchInteractionModeDrag();
    }
}
