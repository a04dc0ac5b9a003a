/*
 * Binds a list of raster data sources to RecyclerView rows, showing each source's name, load state
 * and type icon. In the default mode, each row's more-button opens a popup menu, and the chosen
 * action is passed to the fragment listener with the source and its bound position. In drag mode
 * the button is hidden, and pressing the drag handle asks the drag listener to start a drag. While
 * rows move, an item-touch helper calls onItemMove, which swaps entries in the shared list;
 * onItemMoveFinished then renumbers the list and hands it to the listener.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import android.graphics.Color;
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
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperViewHolder;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;

/**
 * {@link RecyclerView.Adapter} that can display a {@link RasterDataSource}
 */
public class RasterDataSourceRVAdapter extends RecyclerView.Adapter<RasterDataSourceRVAdapter.ViewHolder>
        implements ItemTouchHelperAdapter{

    /**
     * The very list object given to the constructor, so drag swaps reorder the caller's list as
     * well.
     */
    private final List<RasterDataSource> mValues;
    final RasterDataSourceFragment.OnRasterDataSourceFragmentInteractionListener mListener;
    /**
     * Starts as NONE and only switchInteractionModeDrag changes it; every bind reads it to choose
     * between the drag handle and the menu button.
     */
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;

    /**
     * Given the holder whose handle was pressed, so a drag can start from the handle rather than
     * from a long press.
     */
    OnStartDragAndSwipeListener mOnStartDragAndSwipeListener;

    public RasterDataSourceRVAdapter(List<RasterDataSource> items, RasterDataSourceFragment.OnRasterDataSourceFragmentInteractionListener listener,
                                     OnStartDragAndSwipeListener onStartDragAndSwipeListener) {
        mValues = items;
        mListener = listener;
        mOnStartDragAndSwipeListener = onStartDragAndSwipeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_rasterdatasource_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RasterDataSource source = mValues.get(position);
        holder.mNameTextView.setText(source.getName());
        // The label text and colour follow isAddedOnMap: accent colour when the source is on the
        // map, dark gray when it is not.
        if (source.isAddedOnMap()) {
            holder.mLoadStateTextView.setText("已加载");
            holder.mLoadStateTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            holder.mLoadStateTextView.setText("未加载");
            holder.mLoadStateTextView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorDarkGray));
        }
        // Types other than these three fall to default and keep whatever icon the recycled holder
        // last showed.
        switch (source.getType()) {
            case XYZ:
                holder.mTypeImageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_xyz_tile));
                break;
            case LOCAL_XYZ:
                holder.mTypeImageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.icon_local_xyz_tile));
                break;
            case IMAGE:
                holder.mTypeImageView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_single_image));
                break;
            default:
                break;
        }
        // Both branches set visibility on every bind because holders are reused across modes. A
        // holder bound in drag mode keeps its touch listener afterwards, but the handle is then
        // GONE.
        if (mInteractionMode == RecyclerViewInteractionMode.DRAG) {
            holder.mMoreImageView.setVisibility(View.INVISIBLE);
            holder.mDraggableImageView.setVisibility(View.VISIBLE);
            holder.getDragView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-down event starts the drag; returning false leaves the touch
                    // unconsumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mOnStartDragAndSwipeListener.onStartDrag(holder);
                    }
                    return false;
                }
            });
        } else {
            holder.mMoreImageView.setVisibility(View.VISIBLE);
            holder.mDraggableImageView.setVisibility(View.GONE);
            holder.mMoreImageView.setOnClickListener(v -> {
                PopupMenu popupMenu = new PopupMenu(holder.itemView.getContext(), v);
                popupMenu.inflate(R.menu.raster_data_srouce_item_more_menu);
                // For non-editable sources, the second and third menu entries are hidden by index,
                // so this depends on the item order in the menu resource.
                if (!source.isEditable()) {
                    popupMenu.getMenu().getItem(1).setVisible(false);
                    popupMenu.getMenu().getItem(2).setVisible(false);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Every handler receives the position captured at bind time, and returning
                        // false leaves the click unmarked as handled.
                        if (item.getItemId() == R.id.load_on_map) {
                            mListener.onToggleLoadOnMapStateMenuClicked(source, position);
                        } else if (item.getItemId() == R.id.edit) {
                            mListener.onEditMenuClicked(source, position);
                        } else if (item.getItemId() == R.id.delete) {
                            mListener.onDeleteMenuClicked(source, position);
                        }
                        return false;
                    }
                });
                popupMenu.show();
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries, then notifies the view so data and display stay in step. If the
        // helper reports steps 0→1 then 1→2, the list goes A,B,C to B,A,C to B,C,A.
        Collections.swap(mValues, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemMoveFinished() {
        // Renumbers sources from zero in the current list order, so after B,C,A they get 0,1,2,
        // then passes the whole list to the listener.
        int orderNumber = 0;
        for (RasterDataSource rasterDataSource : mValues) {
            rasterDataSource.setOrderNumber(orderNumber);
            orderNumber++;
        }
        mListener.onRasterDataSourceFragmentItemListOrderModified(mValues);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * DRAG goes to NONE and any other mode goes to DRAG. notifyDataSetChanged rebinds every row so
     * all rows switch controls together.
     */
    public void switchInteractionModeDrag() {
        if (mInteractionMode == RecyclerViewInteractionMode.DRAG) {
            mInteractionMode = RecyclerViewInteractionMode.NONE;
        } else {
            mInteractionMode = RecyclerViewInteractionMode.DRAG;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's five views, found once at creation. While a row is selected for dragging its
     * background is light gray; on release it is set to colour 0, which is fully transparent.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        final TextView mNameTextView;
        final ImageView mTypeImageView;
        final TextView mLoadStateTextView;
        final ImageView mDraggableImageView;
        final ImageView mMoreImageView;

        public ViewHolder(View view) {
            super(view);
            mNameTextView = view.findViewById(R.id.name_tv);
            mTypeImageView = view.findViewById(R.id.type_iv);
            mLoadStateTextView = view.findViewById(R.id.load_state_tv);
            mDraggableImageView = view.findViewById(R.id.drag_iv);
            mMoreImageView = view.findViewById(R.id.right_iv);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public View getDragView() {
            // The handle view that onBindViewHolder attaches the drag-start touch listener to in
            // drag mode.
            return mDraggableImageView;
        }
    }
}
