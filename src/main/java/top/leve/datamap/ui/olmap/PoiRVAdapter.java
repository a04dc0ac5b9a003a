/*
 * Shows POI search results in a RecyclerView, followed by one extra footer row that holds a
 * LoadMoreBar. Positions below the list size render POIs through ItemViewHolder, and the position
 * equal to the size renders the footer. The footer's state is set through setLoadMoreState.
 * Tapping a POI row passes that POI to the dialog fragment's listener.
 */
package top.leve.datamap.ui.olmap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.service.net.tianmap.TDTSRespPoi;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.StringUtil;

/**
 * {@link RecyclerView.Adapter} that can display Poi from search result.
 */
public class PoiRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference rather than copied, so the caller's list is what gets displayed.
     * getItemCount and getItemViewType read its size on each call.
     */
    private final List<TDTSRespPoi> mValues;

    private final PoiSearchBottomSheetDialogFragment.OnPoiSearchDialogFragmentInteractionListener mListener;

    /**
     * Starts as NO_MORE_DATA, so the footer shows that state until setLoadMoreState changes it.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public PoiRVAdapter(List<TDTSRespPoi> items, PoiSearchBottomSheetDialogFragment.OnPoiSearchDialogFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 is a POI row. Any other type, which getItemViewType only produces as 1 for the
        // footer, inflates the load-more layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_fragment_poi_search_bottom_sheet_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_fragment_poi_search_bottom_sheet_item_load_more, parent, false);
            return new LoadMoreViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PoiRVAdapter.ItemViewHolder) {
            final TDTSRespPoi entry = mValues.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.mPoiNameView.setText(entry.getName());

            // City and county are joined with no separator, so city "X" and county "Y" show as
            // "XY", and an empty part is simply skipped.
            String city = entry.getCity(), county = entry.getCounty();

            String description = "";

            if (!StringUtil.isEmpty(city)) {
                description += city;
            }

            if (!StringUtil.isEmpty(county)) {
                description += county;
            }

            // Visibility is set in both branches because rows are recycled: a holder hidden for
            // one POI must be shown again for the next.
            if (description.equals("")) {
                itemHolder.mDescriptionView.setVisibility(View.GONE);
            } else {
                itemHolder.mDescriptionView.setVisibility(View.VISIBLE);
                itemHolder.mDescriptionView.setText(description);
            }

            String distance = entry.getDistance();
            if (StringUtil.isEmpty(distance)) {
                itemHolder.mDistanceView.setVisibility(View.GONE);
            } else {
                itemHolder.mDistanceView.setVisibility(View.VISIBLE);
                itemHolder.mDistanceView.setText(distance);
            }

            // The listener is checked at click time, so with a null listener taps do nothing
            // instead of throwing.
            holder.itemView.setOnClickListener(v -> {
                if (null != mListener) {
                    // Notify the listener that a POI has been selected.
                    mListener.onPoiSearchResultItemClicked(entry);
                }
            });
        }

        if (holder instanceof PoiRVAdapter.LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
            loadMoreHolder.mLoadMoreBar.setState(mLoadMoreState);
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, so an empty result still shows the footer at
        // position 0. With 3 POIs, positions 0 to 2 are items and position 3 is the footer.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mValues.size()) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns early when the state is unchanged, which avoids a needless rebind. Otherwise only
     * the footer position, equal to the list size, is refreshed.
     */
    public void setLoadMoreState(LoadMoreBar.State state) {
        if (mLoadMoreState == state) {
            return;
        }
        mLoadMoreState = state;
        notifyItemChanged(mValues.size());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        final TextView mPoiNameView, mDistanceView, mDescriptionView;

        public ItemViewHolder(View view) {
            super(view);

            mPoiNameView = view.findViewById(R.id.poi_name_tv);
            mDistanceView = view.findViewById(R.id.distance_tv);
            mDescriptionView = view.findViewById(R.id.descr_tv);

        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(View view) {
            super(view);

            mLoadMoreBar = view.findViewById(R.id.load_more_bar);

        }
    }
}
