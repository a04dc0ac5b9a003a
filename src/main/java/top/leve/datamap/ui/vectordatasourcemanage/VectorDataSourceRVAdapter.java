/*
 * Shows a list of vector data sources as rows followed by a single load-more footer, and sends row
 * clicks, popup-menu choices and drag reordering to the fragment's listener. getItemViewType puts
 * the footer at index mValues.size() and onCreateViewHolder builds the matching holder.
 * onBindViewHolder fills each row and chooses between a more-options button and a drag handle from
 * the interaction mode, which switchInteractionModeDrag toggles. Drag moves swap entries in the
 * shared list. When a drag ends, every entry is renumbered and the whole list is handed back to be
 * saved.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperViewHolder;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;
import top.leve.datamap.utils.StringUtil;

public class VectorDataSourceRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * The caller's list is kept by reference, not copied, so the swaps made in onItemMove change
     * the same list the fragment holds.
     */
    private final List<VectorDataSource> mValues;
    final VectorDataSourceFragment.OnListFragmentInteractionListener mListener;
    private final OnStartDragAndSwipeListener mOnStartDragAndSwipeListener;
    /**
     * Footer state shown until setLoadMoreState is first called; onBindViewHolder applies it to
     * the footer row.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;
    /**
     * Starts as null, which every check treats the same as NONE; the first toggle sets it to DRAG.
     */
    private RecyclerViewInteractionMode mInteractionMode;


    VectorDataSourceRVAdapter(List<VectorDataSource> items, VectorDataSourceFragment.OnListFragmentInteractionListener listener, OnStartDragAndSwipeListener startDragAndSwipeListener) {
        mValues = items;
        mListener = listener;
        mOnStartDragAndSwipeListener = startDragAndSwipeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes from getItemViewType for every data row; any other value, in practice
        // 1 for the last position, builds the load-more footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_vector_data_source_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_vector_data_source_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The footer has no data entry, so only its bar state is set; every other holder maps
        // position directly to an index in mValues.
        if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).mLoadMoreBar.setState(mLoadMoreState);
        } else {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final VectorDataSource currItem = mValues.get(position);
            itemViewHolder.mItem = currItem;
            itemViewHolder.mNameTextView.setText(StringUtil.pipe(currItem.getName(), 25, "名称待设置", false));
            itemViewHolder.mBriefTextView.setText(StringUtil.pipe(currItem.getDescription(), 25, "无描述", false));
            // The description is written into the view but the view is hidden on every bind.
            itemViewHolder.mBriefTextView.setVisibility(View.GONE);

            // The load-state label and its colour follow the item's isAddedOnMap flag each time
            // the row is bound.
            if (currItem.isAddedOnMap()) {
                itemViewHolder.mLoadStateTextView.setText("已加载");
                itemViewHolder.mLoadStateTextView.setTextColor(ContextCompat.getColor(itemViewHolder.itemView.getContext(), R.color.colorAccent));
            } else {
                itemViewHolder.mLoadStateTextView.setText("未加载");
                itemViewHolder.mLoadStateTextView.setTextColor(ContextCompat.getColor(itemViewHolder.itemView.getContext(), R.color.colorDarkGray));
            }

            Context context = itemViewHolder.itemView.getContext();

            // Local-database sources are told apart by their flag string. File-based types each
            // get a fixed icon and tint. Any other type matches no case and leaves the icon as it
            // is.
            switch (itemViewHolder.mItem.getSourceType()) {
                case LOCAL_DATABASE:
                    if ("track".equals(itemViewHolder.mItem.getFlag())) {
                        itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_track));
                        itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor0, null));
                    } else if ("poi_group".equals(currItem.getFlag())) {
                        itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_poi_grp));
                        itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor1, null));
                    } else if ("simple_geodata_group".equals(currItem.getFlag())) {
                        itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_simple_geodata));
                        itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor2, null));
                    } else if ("projectGeometry".equals(currItem.getFlag())) {
                        itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_project));
                        itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor3, null));
                    } else {
                        itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_local_database));
                        itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor4, null));
                    }
                    break;
                case KML:
                    itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_kml));
                    itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor5, null));
                    break;
                case GEOJSON:
                    itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_geojson));
                    itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor6, null));
                    break;
                case ESRIJSON:
                    itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_esrijson));
                    itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor7, null));
                    break;
                case GPKG:
                    itemViewHolder.mIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_vector_src_gpkg));
                    itemViewHolder.mIconImageView.setColorFilter(context.getResources().getColor(R.color.iconColor8, null));
                    break;
                default:
                    break;
            }

            // currItem and position are captured when the row is bound. In DRAG mode the click is
            // ignored so that touches only start a drag.
            itemViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInteractionMode != RecyclerViewInteractionMode.DRAG) {
                        mListener.onItemClicked(currItem, position);
                    }
                }
            });

            // In DRAG mode the more button is hidden and the drag handle is shown. Otherwise the
            // reverse holds, so a row never shows both.
            if (mInteractionMode == RecyclerViewInteractionMode.DRAG) {
                itemViewHolder.mMoreImageView.setVisibility(View.GONE);
                itemViewHolder.mDragImageView.setVisibility(View.VISIBLE);
                // Pressing on the handle (ACTION_DOWN) asks the listener to start a drag for this
                // holder. Returning false leaves the touch event unconsumed.
                itemViewHolder.getDragView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            mOnStartDragAndSwipeListener.onStartDrag(itemViewHolder);
                        }
                        return false;
                    }
                });
            } else {
                itemViewHolder.mMoreImageView.setVisibility(View.VISIBLE);
                itemViewHolder.mDragImageView.setVisibility(View.GONE);
                itemViewHolder.mMoreImageView.setOnClickListener(view -> {

                    // A new popup menu is built on each tap, and its item visibility is worked out
                    // from the current item before it is shown.
                    PopupMenu popupMenu = new PopupMenu(itemViewHolder.itemView.getContext(), view);
                    popupMenu.inflate(R.menu.vectory_data_srouce_item_more_menu);

                    // Menu entries are looked up by their position in the inflated menu, so
                    // reordering the menu resource changes which entry each variable refers to.
                    popupMenu.getMenu().getItem(1).setVisible(true);

                    MenuItem setPoiGroupStyleMenuItem = popupMenu.getMenu().getItem(2);
                    MenuItem editNameMenuItem = popupMenu.getMenu().getItem(3);
                    MenuItem exportToDmgfMenuItem = popupMenu.getMenu().getItem(4);
                    MenuItem exportToEsrijsonMenuItem = popupMenu.getMenu().getItem(5);

                    // 设置样式
                    setPoiGroupStyleMenuItem.setVisible(
                            !POIGroup.getDefaultPoiGroupId().equals(currItem.getVectorDataSourceId())
                                    && !SimpleGeoDataGroup.getDefaultSimpleGeoDataGroupId().equals(currItem.getVectorDataSourceId())
                    );

                    // 编辑
                    if (currItem.getSourceType() == VectorDataSourceType.LOCAL_DATABASE &&
                            ("track".equals(currItem.getFlag())
                                    ||
                                    "poi_group".equals(currItem.getFlag())
                                    ||
                                    "simple_geodata_group".equals(currItem.getFlag())
                                    ||
                                    "projectGeometry".equals(currItem.getFlag())
                            )) {
                        // 编辑名称
                        editNameMenuItem.setVisible(!"projectGeometry".equals(currItem.getFlag()));
                        // 导出
                        exportToDmgfMenuItem.setVisible(true);
                        // The default POI group and the default simple geodata group can be
                        // exported to the dmgf file but not to Esri JSON.
                        if (currItem.getVectorDataSourceId().equals(POIGroup.getDefaultPoiGroupId())
                                ||
                                currItem.getVectorDataSourceId().equals(SimpleGeoDataGroup.getDefaultSimpleGeoDataGroupId())) {
                            exportToEsrijsonMenuItem.setVisible(false);
                        }
                        // Project geometry can be exported only to the dmgf file. Its name-edit
                        // entry is hidden just above.
                        if ("projectGeometry".equals(currItem.getFlag())) {
                            exportToEsrijsonMenuItem.setVisible(false);
                        }
                    } else {
                        // Non-local sources and local sources with an unknown flag lose the
                        // name-edit and dmgf entries. The Esri JSON entry keeps whatever
                        // visibility the menu resource gives it.
                        editNameMenuItem.setVisible(false);
                        exportToDmgfMenuItem.setVisible(false);
                    }


                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Dispatches on the menu item id and passes the captured item and,
                            // where the listener takes it, the captured position. The ids are
                            // distinct, so each click reaches at most one listener method. The
                            // return value is false on every path.
                            if (item.getItemId() == R.id.load_on_map) {
                                mListener.onToggleLoadOnMapStateMenuClicked(currItem, position);
                                return false;
                            } else if (item.getItemId() == R.id.set_style) {
                                mListener.onSetStyleMenuClicked(currItem, position);
                                return false;
                            } else if (item.getItemId() == R.id.edit_name) {
                                mListener.onEditNameMenuClicked(currItem, position);
                            }
                            if (item.getItemId() == R.id.export_to_dmgf) {
                                mListener.onExportToGeoFeatureFileMenuClicked(currItem);
                            }
                            if (item.getItemId() == R.id.export_to_esrijson) {
                                mListener.onExportToEsriJsonMenuClicked(currItem);
                                return false;
                            } else if (item.getItemId() == R.id.delete) {
                                mListener.onDeleteMenuClicked(currItem, position);
                            }

                            return false;
                        }
                    });
                    // The listener above is attached before show(), so a choice made as soon as
                    // the menu appears is still handled.
                    popupMenu.show();
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the footer. For example, 3 sources give a count of 4, and an empty
        // list still shows the footer alone.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last data entry. With 3 sources, position 3 returns 1
        // and positions 0 to 2 return 0.
        if (position == mValues.size()) {
            return 1;
        }

        return 0;
    }

    /**
     * Holds the row's views, found once by id, together with the item last bound to it. As an
     * ItemTouchHelperViewHolder it exposes the drag handle used to start drags.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final View mView;
        final TextView mNameTextView;
        final TextView mBriefTextView;
        final ImageView mIconImageView;
        final TextView mLoadStateTextView;
        final ImageView mMoreImageView;
        final ImageView mDragImageView;
        /**
         * Set on every bind, and used by the icon switch in onBindViewHolder.
         */
        VectorDataSource mItem;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            mNameTextView = view.findViewById(R.id.name_tv);
            mBriefTextView = view.findViewById(R.id.descr_tv);
            mIconImageView = view.findViewById(R.id.icon_iv);
            mLoadStateTextView = view.findViewById(R.id.load_state_tv);
            mMoreImageView = view.findViewById(R.id.right_iv);
            mDragImageView = view.findViewById(R.id.drag_iv);
        }

        @Override
        public View getDragView() {
            // The same image view that onBindViewHolder shows in DRAG mode and attaches the touch
            // listener to.
            return mDragImageView;
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", mIconImageView=" + mIconImageView +
                    ", mNameTextView=" + mNameTextView +
                    ", mBriefTextView=" + mBriefTextView +
                    ", mOperatorImageView=" + mMoreImageView +
                    ", mItem=" + mItem +
                    '}';
        }
    }


    /**
     * Footer holder. Its bar state is set from mLoadMoreState each time it is bound.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(View view) {
            super(view);
            mLoadMoreBar = view.findViewById(R.id.load_more_bar);

        }
    }

    @Override
    public void onItemDismiss(int position) {

    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the list and then tells the RecyclerView about the move, so the
        // data and the displayed rows stay in the same order during a drag.
        Collections.swap(mValues, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Runs once a drag ends and writes list order into orderNumber. For example, after dragging
     * the third of A, B, C to the top the list is C, A, B, which become 0, 1, 2.
     */
    @Override
    public void onItemMoveFinished() {
        // 重新排序
        int orderNumber = 0;
        for (VectorDataSource vectorDataSource : mValues) {
            vectorDataSource.setOrderNumber(orderNumber);
            orderNumber++;
        }
        // 保存
        mListener.onVectorDataSourceFragmentItemOrderModified(mValues);
    }


    /**
     * Toggles between DRAG and NONE; a null mode counts as not DRAG, so it becomes DRAG. Every row
     * is rebound because each row's button, handle and listeners depend on the mode.
     */
    public void switchInteractionModeDrag() {
        if (mInteractionMode != RecyclerViewInteractionMode.DRAG) {
            mInteractionMode = RecyclerViewInteractionMode.DRAG;
        } else {
            mInteractionMode = RecyclerViewInteractionMode.NONE;
        }
        notifyDataSetChanged();
    }


    public void setLoadMoreState(LoadMoreBar.State loadMoreState) {
        mLoadMoreState = loadMoreState;
        // The footer's index equals mValues.size(), so only the footer is rebound. This call must
        // follow any change to the list size, or it refreshes the wrong row.
        notifyItemChanged(mValues.size());
    }
}
