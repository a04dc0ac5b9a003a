/*
 * Shows template entity profiles in a RecyclerView, followed by one extra load-more bar row, and
 * sets each row's widgets and click or touch handlers from the current interaction mode. Taps,
 * selection changes, removals and reorders go to the fragment listener. Drag and swipe starts go
 * to the start listener, and the item touch helper then calls back into onItemMove, onItemDismiss
 * and onItemMoveFinished. The adapter edits the caller's list directly and keeps its own selection
 * list, which selectAll, clearSelection, row taps and dismissals update. Changing the mode or the
 * load state only triggers a rebind; the rows are actually set up in onBindViewHolder.
 */
package top.leve.datamap.ui.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.ui.custom.ElementView;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperViewHolder;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.utils.StringUtil;

public class EntityProfileRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Selected profiles in the order they were chosen; contains and remove use
     * TemplateEntityProfile.equals to find entries.
     */
    private final List<TemplateEntityProfile> mSelectedTemplateEntityProfiles = new ArrayList<>();
    /**
     * The caller's list, stored without copying, so swaps and removals made here also change it
     * for the caller.
     */
    private final List<TemplateEntityProfile> mValues;
    private final EntityProfileFragment.OnEntityProfileFragmentInteractionListener mListener;
    private final OnStartDragAndSwipeListener mOnStartDragAndSwipeListener;
    /**
     * Starts as NONE and changes only through setInteractionMode.
     */
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    /**
     * Starts as HAS_MORE_DATA until setLoadMoreState is called.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.HAS_MORE_DATA;

    public EntityProfileRVAdapter(List<TemplateEntityProfile> items,
                                  EntityProfileFragment.OnEntityProfileFragmentInteractionListener listener,
                                  OnStartDragAndSwipeListener startDragAndSwipeListener) {
        mValues = items;
        mListener = listener;
        mOnStartDragAndSwipeListener = startDragAndSwipeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for profile rows; any other value, which is 1 for the last
        // position, gets the load-more bar layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_entityprofile_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_entityprofile_loadmorebar, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Only positions below mValues.size() get ItemViewHolders; the load-more row is handled at
        // the end of this method.
        if (holder instanceof ItemViewHolder) {
            final TemplateEntityProfile currTemplateEntityProfile = mValues.get(position);
            final boolean isSelected = mSelectedTemplateEntityProfiles.contains(currTemplateEntityProfile);
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The click handlers read mItem rather than the captured profile, so they act on
            // whatever profile was last bound to this holder.
            itemViewHolder.mItem = mValues.get(position);
            itemViewHolder.elementView.setTitle(currTemplateEntityProfile.getEntityName());
            // When StringUtil.isEmpty reports the introduction as empty, fixed placeholder text is
            // shown as the subtitle.
            itemViewHolder.elementView.setSubtitle(StringUtil.isEmpty(currTemplateEntityProfile.getIntroduction()) ? "无实体说明" : currTemplateEntityProfile.getIntroduction());
            // Holders are recycled across modes and only DRAG sets these two listeners. Clearing
            // them first stops a row rebound in another mode from still starting drags or swipes.
            itemViewHolder.mView.setOnLongClickListener(null);
            itemViewHolder.getDragView().setOnTouchListener(null);
            // NONE is a plain list: leading widgets are hidden and a tap opens the profile.
            if (mInteractionMode == RecyclerViewInteractionMode.NONE) {
                itemViewHolder.elementView.showRightArrowIcon();
                itemViewHolder.mLeadingWidgetsContainer.setVisibility(View.GONE);
                itemViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            // Notify the active callbacks interface (the activity, if the
                            // fragment is attached to one) that an item has been selected.
                            mListener.onEntityProfileFragmentItemClicked(itemViewHolder.mItem);
                        }
                    }
                });
            } else if (mInteractionMode == RecyclerViewInteractionMode.EDIT) {
                // EDIT shows the edit icon instead of the checkbox, and a tap is forwarded as an
                // edit request.
                itemViewHolder.elementView.showRightArrowIcon();
                itemViewHolder.mLeadingWidgetsContainer.setVisibility(View.VISIBLE);
                itemViewHolder.checkBox.setVisibility(View.GONE);
                itemViewHolder.mEditImageView.setVisibility(View.VISIBLE);
                itemViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            // Notify the active callbacks interface (the activity, if the
                            // fragment is attached to one) that an item has been selected.
                            mListener.onEntityProfileFragmentItemClickedForEditing(itemViewHolder.mItem);
                        }
                    }
                });
            } else if (mInteractionMode == RecyclerViewInteractionMode.CHECK
                    || mInteractionMode == RecyclerViewInteractionMode.RADIO) {
                // CHECK and RADIO share the same checkbox UI and differ only in what a tap does to
                // the selection.
                itemViewHolder.mLeadingWidgetsContainer.setVisibility(View.VISIBLE);
                itemViewHolder.checkBox.setVisibility(View.VISIBLE);
                itemViewHolder.checkBox.setEnabled(true);
                itemViewHolder.mEditImageView.setVisibility(View.GONE);
                itemViewHolder.elementView.hideTailIcon();
                // The checked state comes from the selection list, so it is restored correctly
                // after the holder is recycled.
                itemViewHolder.checkBox.setChecked(isSelected);
                itemViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isSelected is the value at bind time. Each tap rebinds the row through
                        // notifyItemChanged, so the next tap gets a handler built from the updated
                        // selection.
                        if (isSelected) {
                            mSelectedTemplateEntityProfiles.remove(currTemplateEntityProfile);
                        } else {
                            // In RADIO, the selection is cleared and every row is rebound before
                            // the new profile is added, so at most one stays selected. Example:
                            // with A selected, tapping B leaves the selection as [B] and unchecks
                            // A.
                            if (mInteractionMode == RecyclerViewInteractionMode.RADIO) {
                                mSelectedTemplateEntityProfiles.clear();
                                notifyDataSetChanged();
                            }
                            mSelectedTemplateEntityProfiles.add(currTemplateEntityProfile);
                        }
                        // position is the bind-time position captured by this handler.
                        notifyItemChanged(position);
                        // The listener receives the adapter's live selection list, not a snapshot.
                        mListener.onEntityProfileFragmentSelectedItemsChanged(mSelectedTemplateEntityProfiles);
                    }
                });
            } else if (mInteractionMode == RecyclerViewInteractionMode.DRAG) {
                // DRAG hides the leading widgets and shows the drag icon in the tail slot that
                // getDragView returns.
                itemViewHolder.mLeadingWidgetsContainer.setVisibility(View.GONE);
                itemViewHolder.elementView.showDragIcon();
                ((ItemTouchHelperViewHolder) holder).getDragView().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // A drag starts as soon as the finger touches the drag icon, with no long
                        // press needed. Returning false leaves the event unconsumed.
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mOnStartDragAndSwipeListener.onStartDrag(holder);
                        }
                        return false;
                    }
                });
                // A long press anywhere on the row starts a swipe; returning true consumes the
                // long click.
                itemViewHolder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        mOnStartDragAndSwipeListener.onStartSwipe(holder);
                        return true;
                    }
                });
                // Rows have no tap action in DRAG mode.
                itemViewHolder.mView.setOnClickListener(null);
            }

        }

        // The load-more bar is redrawn with the current state on every bind.
        if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).mLoadMoreBar.setState(mLoadMoreState);
        }
    }

    @Override
    public int getItemCount() {
        // 最后一个item是用于加载更多的
        return mValues.size() + 1;
    }

    /**
     * Example: with 3 profiles, positions 0 to 2 return 0 and position 3, the load-more row,
     * returns 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == mValues.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // 最后一个是加载更多条目，禁止其作为离开或者到达的位置
        if (getItemViewType(fromPosition) == 1) return;
        if (getItemViewType(toPosition) == 1) return;

        // Swaps the two entries in place in the shared list. Their orderNum values stay unchanged
        // until onItemMoveFinished renumbers the whole list.
        Collections.swap(mValues, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The listener is told before removal, while the profile is still at this position.
        mListener.onEntityProfileFragmentItemRemoved(mValues.get(position));
        TemplateEntityProfile removedProfile = mValues.remove(position);
        notifyItemRemoved(position);
        // The selection listener is called only if the dismissed profile was actually selected.
        if (mSelectedTemplateEntityProfiles.remove(removedProfile)) {
            mListener.onEntityProfileFragmentSelectedItemsChanged(mSelectedTemplateEntityProfiles);
        }
    }

    @Override
    public void onItemMoveFinished() {
        // Renumbers from 0 in the current list order. Example: moving C from position 2 to 0 in
        // [A, B, C] swaps 2 with 1, then 1 with 0, giving [C, A, B] with order numbers 0, 1 and 2.
        int orderNum = 0;
        for (TemplateEntityProfile templateEntityProfile : mValues) {
            templateEntityProfile.setOrderNum(orderNum);
            orderNum = orderNum + 1;
        }
        mListener.onEntityProfileFragmentItemsOrderModified(mValues);
    }

    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        // Setting the same mode returns early and skips a full rebind. The selection is kept
        // across mode changes.
        if (mInteractionMode == interactionMode) {
            return;
        }
        this.mInteractionMode = interactionMode;
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Only the sizes are compared: if as many profiles are selected as are listed, nothing
        // changes. Otherwise the selection becomes every profile, in list order.
        if (mSelectedTemplateEntityProfiles.size() == mValues.size()) {
            return;
        }

        mSelectedTemplateEntityProfiles.clear();
        mSelectedTemplateEntityProfiles.addAll(mValues);
        notifyDataSetChanged();
        mListener.onEntityProfileFragmentSelectedItemsChanged(mSelectedTemplateEntityProfiles);
    }

    public void clearSelection() {
        // Returns early when nothing is selected, so the listener is not called when nothing
        // changed.
        if (mSelectedTemplateEntityProfiles.size() == 0) {
            return;
        }

        mSelectedTemplateEntityProfiles.clear();
        notifyDataSetChanged();
        mListener.onEntityProfileFragmentSelectedItemsChanged(mSelectedTemplateEntityProfiles);
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        // Only the trailing row at index mValues.size() is rebound.
        notifyItemChanged(mValues.size());
    }

    /**
     * Holds the views of one profile row; mItem is the profile most recently bound to it.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        final View mView;
        final ElementView elementView;
        TemplateEntityProfile mItem;
        final CheckBox checkBox;
        final ImageView mEditImageView;
        final ViewGroup mLeadingWidgetsContainer;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            elementView = view.findViewById(R.id.element_view);
            checkBox = view.findViewById(R.id.check_box);
            mEditImageView = view.findViewById(R.id.edit_iv);
            mLeadingWidgetsContainer = view.findViewById(R.id.leading_widgets_container);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", elementView=" + elementView +
                    ", mItem=" + mItem +
                    ", checkBox=" + checkBox +
                    ", mEditImageView=" + mEditImageView +
                    '}';
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }

        /**
         * The ElementView tail icon is the drag handle that DRAG mode attaches its touch listener
         * to.
         */
        @Override
        public View getDragView() {
            return elementView.getTailIcon();
        }
    }

    /**
     * Holder for the single trailing row, which shows the current LoadMoreBar state.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(View view) {
            super(view);
            mLoadMoreBar = view.findViewById(R.id.load_more_bar);
        }
    }

}
