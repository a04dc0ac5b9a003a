/*
 * Feeds a RecyclerView with one row per GeoData in the caller's list, plus one trailing load-more
 * bar row. getItemViewType tells the two apart as view types 0 and 1, so onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. Rows show name, source name and
 * creation time. A click either reports the item to the listener or, in select mode, toggles it in
 * mSelectedItems and reports the whole selection. The select-mode flag, the selection list and the
 * load-more state are shared by binding and the public setters, and each setter issues a notify
 * call so rows are rebound with the new state.
 */
package top.leve.datamap.ui.geodata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.StringUtil;

/**
 * 空间数据列表重用适配器
 */
public class GeoDataRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GeoDataRVAdapter";

    /**
     * Held by reference, not copied. Its size fixes the position of the load-more bar, so every
     * position below the size maps to an element at the same index.
     */
    private final List<GeoData> mValues;

    /**
     * Receives item clicks, arrow clicks and selection changes. It is used without a null check,
     * so a non-null listener is expected.
     */
    private final GeoDataFragment.OnGeoDataFragmentInteractionListener mListener;

    /**
     * 是否在选择模式下，默认为否。
     */
    private boolean mInSelectMode = false;

    /**
     * 在多选模式下，此字段记录已选中的空间数据元素。
     */
    private final List<GeoData> mSelectedItems = new ArrayList<>();

    /**
     * 加载更多上滑栏
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public GeoDataRVAdapter(List<GeoData> values,
                            GeoDataFragment.OnGeoDataFragmentInteractionListener listener) {
        mValues = values;
        mListener = listener;
    }

    /**
     * viewType comes from getItemViewType: 0 means a data row, and any other value is treated as
     * the load-more bar.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {

        //viewType为0是空间要素
        if (viewType == 0) {
            final View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.fragment_geodata_item, parent, false);

            return new ItemViewHolder(view);
        } else {
            //不是0，肯定就是viewType为1的加载更多上滑栏了
            final View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.fragment_geodata_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The bar row only mirrors mLoadMoreState. Returning early skips the element binding
        // below, which would otherwise call mValues.get one past the list's end.
        if (holder instanceof LoadMoreViewHolder) {
            final LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            loadMoreViewHolder.mLoadMoreBar.setState(mLoadMoreState);
            return;
        }

        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final GeoData currItem = mValues.get(position);

        itemViewHolder.nameTextView.setText(currItem.getName());
        itemViewHolder.dataSourceNameTextView
                .setText(StringUtil.pipe(currItem.getDataSourceName(), 8, "数据源名称缺失", false));
        itemViewHolder.createTimeTextView.setText(DateFormatUtil.formatDate(currItem.getCreateAt()));

        // The icon is picked by comparing the item's flag against two constants; calling equals on
        // the constant means a null flag simply matches neither.
        if ("poi".equals(currItem.getFlag())) {
            itemViewHolder.iconImageView
                    .setImageDrawable(ContextCompat.getDrawable(itemViewHolder.itemView.getContext(), R.mipmap.icon_poi));
        }
        if ("simpleGeoData".equals(currItem.getFlag())) {
            itemViewHolder.iconImageView
                    .setImageDrawable(ContextCompat.getDrawable(itemViewHolder.itemView.getContext(), R.mipmap.icon_simple_geodata));
        }

        // Begins Check Box
        if (mInSelectMode) {
            //让CheckBox显示。
            itemViewHolder.checkBox.setVisibility(View.VISIBLE);
            // The checked state is recomputed from mSelectedItems on every bind, because a
            // recycled holder keeps the box state of the row it showed before. contains relies on
            // GeoData.equals.
            final boolean contains = mSelectedItems.contains(currItem);
            itemViewHolder.checkBox.setChecked(contains);

            // The captured contains value stays correct for the next tap because notifyItemChanged
            // below rebinds the row, recomputing it and installing a fresh listener. Example:
            // tapping an unselected item adds it, the row rebinds with contains true, and the next
            // tap removes it.
            itemViewHolder.itemView.setOnClickListener(v -> {
                if (contains) {
                    mSelectedItems.remove(currItem);
                } else {
                    mSelectedItems.add(currItem);
                }
                notifyItemChanged(position);

                // The listener receives the live selection list itself, so it also sees later
                // changes made by this adapter.
                mListener.onGeoDataFragmentSelectedItemsChanged(mSelectedItems);
            });
        } else {
            // GONE rather than INVISIBLE, so the box takes no layout space outside select mode.
            itemViewHolder.checkBox.setVisibility(View.GONE);

            itemViewHolder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GeoDataRVAdapter.this.mListener
                                    .onGeoDataFragmentItemClicked(currItem, position);
                        }
                    });
        }
        // Ends Check Box

        // Begins Right Arrow
        itemViewHolder.rightArrowImageView.setOnClickListener(vv -> mListener.onGeoDataFragmentItemGoToIconClicked(currItem));
        // Ends Right Arrow
    }

    /**
     * Example: 5 elements give 6 rows, where positions 0 to 4 are data and position 5 is the bar.
     * An empty list still yields one row, the bar alone.
     */
    @Override
    public int getItemCount() {
        // +1 for the load more bar view
        return mValues.size() + 1;
    }

    /**
     * This must agree with getItemCount and setLoadMoreState: only the index equal to
     * mValues.size() is the bar.
     */
    @Override
    public int getItemViewType(int position) {
        // The last position is load more bar view
        if (position == mValues.size()) {
            return 1;
        }
        // Other cases are data element view
        else {
            return 0;
        }
    }

    public boolean isInSelectMode() {
        return mInSelectMode;
    }

    public void setInSelectMode(boolean inSelectMode) {
        // Returning on an unchanged mode avoids clearing the selection or redrawing every row for
        // nothing.
        if (mInSelectMode == inSelectMode) {
            return;
        }

        mInSelectMode = inSelectMode;

        // 退出多选模式时清空所有已选项
        if (!mInSelectMode) {
            mSelectedItems.clear();
        }

        // Every row must rebind, since each row's checkbox visibility and click behaviour depend
        // on the mode.
        notifyDataSetChanged();
    }

    /**
     * 清空所有选择项
     */
    public void clearAllSelectedItem() {
        // This only redraws the rows; unlike selectAllItems, it does not call the listener.
        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    public void selectAllItems() {
        // Clearing first keeps each element in the selection once, because addAll on a list does
        // not skip items already present.
        mSelectedItems.clear();
        mSelectedItems.addAll(mValues);
        notifyDataSetChanged();

        mListener.onGeoDataFragmentSelectedItemsChanged(mSelectedItems);
    }

    // Begins load more bar
    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        // mValues.size() is the bar's position, so only that one row rebinds.
        notifyItemChanged(mValues.size()); // notify the load more bar view changed
    }
    // Ends load more bar

    // Begins ViewHolder classes
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameTextView;
        public final TextView dataSourceNameTextView;
        public final TextView createTimeTextView;
        public final ImageView rightArrowImageView;
        public final ImageView iconImageView;
        public final CheckBox checkBox;

        /**
         * Each child view is looked up once here, so binding a recycled holder needs no
         * findViewById calls.
         */
        public ItemViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.name_tv);
            dataSourceNameTextView = view.findViewById(R.id.data_source_name_tv);
            createTimeTextView = view.findViewById(R.id.create_at_tv);
            rightArrowImageView = view.findViewById(R.id.right_iv);
            iconImageView = view.findViewById(R.id.icon_iv);
            checkBox = view.findViewById(R.id.check_box);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(View view) {
            super(view);
            mLoadMoreBar = view.findViewById(R.id.load_more_bar);
        }
    }
    // Ends ViewHolder classes

}
