/*
 * Binds a list of option items to a RecyclerView as text rows or image rows, chosen by each item's
 * face value type, plus one load-more row at the end. One interaction mode, changed through
 * setInteractionMode, decides at each bind whether rows show radio buttons, check boxes, an edit
 * icon or a drag handle, and which listener they get. The click handlers and the public selection
 * methods all change mSelectedOptionItems and then pass it to the fragment listener. The fragment
 * reports fullness through setSelectionVolumeState. Drag, swipe and reorder callbacks change the
 * item list in place and report through the same listener.
 */
package top.leve.datamap.ui.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.utils.ValueTypeUtil;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperViewHolder;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.utils.GlideApp;

/**
 * Adapter positions 0 to size-1 map to mValues, and position size is the load-more row. Every
 * position-based method here depends on that layout.
 */
public class OptionItemRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter  {
    /**
     * Holds the caller's list itself, not a copy, so swaps, removals and order numbers written
     * here also reach whoever passed it in.
     */
    private final List<OptionItem> mValues;
    /**
     * Called without null checks on every selection, edit, dismiss and reorder path.
     */
    private final OptionItemFragment.OnOptionItemFragmentInteractionListener mListener;
    /**
     * Only used when a row is in DRAG or SWIPE mode.
     */
    private final OnStartDragAndSwipeListener mOnStartDragAndSwipeListener;
    private static final String TAG = OptionItemRVAdapter.class.getSimpleName();

    /**
     * 加载更多视图的类型
     */
    private static final int VIEW_TYPE_LOAD_MORE = 0;

    /**
     * 文本型数据的列表项视图的类型
     */
    private final int VIEW_TYPE_TEXT = 1;

    /**
     * 图片型数据的列表项视图的类型
     */
    private final int VIEW_TYPE_IMAGE = 2;

    /**
     * 仅用于记录选中的项目
     */
    private final List<OptionItem> mSelectedOptionItems = new ArrayList<>();

    /**
     * 交互模式
     */
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;

    /**
     * 加载更多区域的当前状态
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    /**
     * 选项集合是否已满（选中数量达到了所允许的最大数量）
     */
    private boolean mIsFull = false;

    /**
     * Package-private, so only code in this package builds the adapter. All three arguments are
     * stored as given.
     */
    OptionItemRVAdapter(List<OptionItem> items, OptionItemFragment.OnOptionItemFragmentInteractionListener listener, OnStartDragAndSwipeListener dragAndSwipeListener) {
        mValues = items;
        mListener = listener;
        mOnStartDragAndSwipeListener = dragAndSwipeListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType. Any value other than the text and image types,
        // which in practice is VIEW_TYPE_LOAD_MORE, gets the load-more layout.
        if(viewType == VIEW_TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_optionitem_text, parent, false);
            return new TextViewHolder(view);
        } else if(viewType==VIEW_TYPE_IMAGE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_optionitem_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_optionitem_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    /**
     * Binds one row for the current interaction mode. Holders are recycled, so each mode branch
     * resets the visibility of the controls it uses and installs fresh listeners. The `contains`
     * flag is computed once per bind, so each click handler acts on the selection as it was at
     * this bind and relies on notifyItemChanged to rebind the row with new state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The load-more row has no backing item, so this returns before mValues.get(position),
        // which would be out of range at position size.
        if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).mLoadMoreBar.setState(mLoadMoreState);
            return;
        }

        final OptionItem item = mValues.get(position);
        // List.contains compares with OptionItem.equals, not identity.
        final boolean contains = mSelectedOptionItems.contains(item);

        if(holder instanceof TextViewHolder) {
            final TextViewHolder textViewHolder = (TextViewHolder) holder;

            textViewHolder.mRealValueView.setText(mValues.get(position).getRealValue());
            textViewHolder.mFaceValueView.setText(mValues.get(position).getFaceValue());

            // Set UI with different mode
            switch (mInteractionMode) {
                case NONE:
                    textViewHolder.mSelectButtonContainer.setVisibility(View.GONE);
                    textViewHolder.mDragIconImageView.setVisibility(View.GONE);
                    break;
                case RADIO:
                    textViewHolder.mSelectButtonContainer.setVisibility(View.VISIBLE);
                    textViewHolder.mCheckBox.setVisibility(View.GONE);
                    textViewHolder.mRadioButton.setVisibility(View.VISIBLE);
                    textViewHolder.mEditIcon.setVisibility(View.GONE);
                    textViewHolder.mDragIconImageView.setVisibility(View.GONE);

                    // Radio button
                    textViewHolder.mRadioButton.setChecked(contains);
                    // Tapping the selected row deselects it and leaves nothing selected, while
                    // tapping another row replaces the previous pick. Example: with A at position
                    // 2 selected, tapping B at position 5 finds A at index 2, clears the list,
                    // rebinds row 2 unchecked, adds B and rebinds row 5, and the listener receives
                    // [B].
                    textViewHolder.mView.setOnClickListener(v -> {
                        Log.i(TAG, "条目被点击：" + item.toString());

                        if(contains) {
                            // 清除原来选中的对象，并修改 UI
                            mSelectedOptionItems.clear();
                            notifyItemChanged(position);
                        } else {
                            // 如果上个元素存在，则移除上个元素原来的 UI 状态
                            if(mSelectedOptionItems.size() == 1) {
                                OptionItem oldItem = mSelectedOptionItems.get(0);
                                int eviction = mValues.indexOf(oldItem);
                                mSelectedOptionItems.clear();

                                // 移除上个元素的 UI 状态
                                notifyItemChanged(eviction);
                            }
                            mSelectedOptionItems.add(item);
                            textViewHolder.mRadioButton.setChecked(true);
                            notifyItemChanged(position);
                        }

                        // 通知监听器
                        mListener.onSelectedOptionItemsChanged(mSelectedOptionItems);
                    });
                    break;
                case CHECK:
                    textViewHolder.mSelectButtonContainer.setVisibility(View.VISIBLE);
                    textViewHolder.mCheckBox.setVisibility(View.VISIBLE);
                    textViewHolder.mRadioButton.setVisibility(View.GONE);
                    textViewHolder.mEditIcon.setVisibility(View.GONE);
                    textViewHolder.mDragIconImageView.setVisibility(View.GONE);

                    textViewHolder.mCheckBox.setChecked(contains);

                    // Removing is always allowed, but adding is refused while mIsFull is true. In
                    // that case the listener gets a message and neither the selection nor the row
                    // changes. The flag is only what the fragment last passed to
                    // setSelectionVolumeState, because the adapter never counts selections itself.
                    textViewHolder.mView.setOnClickListener(v -> {
                        if (contains) {
                            mSelectedOptionItems.remove(item);
                            textViewHolder.mCheckBox.setChecked(false);
                        } else {
                            if(mIsFull) {
                                mListener.onReceiveMessage("选项已满", false);
                                return;
                            }
                            // The listener below receives the adapter's own selection list, not a
                            // copy, so it also sees later changes.
                            mSelectedOptionItems.add(item);
                            textViewHolder.mCheckBox.setChecked(true);
                        }

                        // 通知相应位置的项目更新 UI 状态
                        notifyItemChanged(position);

                        // 通知监听器
                        mListener.onSelectedOptionItemsChanged(mSelectedOptionItems);
                    });
                    break;
                case EDIT:
                    textViewHolder.mSelectButtonContainer.setVisibility(View.VISIBLE);
                    textViewHolder.mCheckBox.setVisibility(View.GONE);
                    textViewHolder.mRadioButton.setVisibility(View.GONE);
                    textViewHolder.mEditIcon.setVisibility(View.VISIBLE);
                    textViewHolder.mDragIconImageView.setVisibility(View.GONE);

                    // A tap hands the item to the listener for editing and leaves the selection
                    // untouched.
                    textViewHolder.mView.setOnClickListener(view -> mListener.onEditOptionItem(item));
                    break;
                // DRAG and SWIPE share one look: the selection controls are hidden and the drag
                // icon is shown as the handle.
                case DRAG:
                case SWIPE:
                    textViewHolder.mSelectButtonContainer.setVisibility(View.GONE);
                    textViewHolder.mDragIconImageView.setVisibility(View.VISIBLE);

                    ((ItemTouchHelperViewHolder) holder).getDragView().setOnTouchListener((view, motionEvent) -> {
                        // Pressing down on the handle starts the drag at once through the
                        // listener. Returning false leaves the event unconsumed, so other touch
                        // handling on the view still runs.
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mOnStartDragAndSwipeListener.onStartDrag(holder);
                        }
                        return false;
                    });
                    break;
            }
        }

        // Image rows go through the same mode branches as text rows. The face value is passed to
        // Glide as the image source, and the real value is shown as text.
        if(holder instanceof ImageViewHolder) {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.mRealValueView.setText(mValues.get(position).getRealValue());
            GlideApp.with(imageViewHolder.mView)
                    .load(mValues.get(position).getFaceValue())
                    .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                    .into(imageViewHolder.mFaceValueView);

            // Set UI with different mode
            switch (mInteractionMode) {
                case NONE:
                    imageViewHolder.mSelectButtonContainer.setVisibility(View.GONE);
                    imageViewHolder.mDragIconImageView.setVisibility(View.GONE);
                    break;
                case RADIO:
                    imageViewHolder.mSelectButtonContainer.setVisibility(View.VISIBLE);
                    imageViewHolder.mCheckBox.setVisibility(View.GONE);
                    imageViewHolder.mRadioButton.setVisibility(View.VISIBLE);
                    imageViewHolder.mEditIcon.setVisibility(View.GONE);
                    imageViewHolder.mDragIconImageView.setVisibility(View.GONE);

                    imageViewHolder.mRadioButton.setChecked(contains);
                    imageViewHolder.mView.setOnClickListener(v -> {

                        if (contains) {
                            // 只移除当前项目
                            mSelectedOptionItems.clear();
                            notifyItemChanged(position);
                        } else {
                            // 如果上个元素存在，则移除上个元素原来的 UI 状态
                            if(mSelectedOptionItems.size() == 1) {
                                OptionItem oldItem = mSelectedOptionItems.get(0);
                                int eviction = mValues.indexOf(oldItem);
                                mSelectedOptionItems.clear();

                                // 移除上个元素的 UI 状态
                                notifyItemChanged(eviction);
                            }
                            mSelectedOptionItems.add(item);
                            imageViewHolder.itemView.setSelected(true);
                            imageViewHolder.mRadioButton.setChecked(true);
                            notifyItemChanged(position);
                        }

                        // 通知监听器
                        mListener.onSelectedOptionItemsChanged(mSelectedOptionItems);
                    });

                    break;
                case CHECK:
                    imageViewHolder.mSelectButtonContainer.setVisibility(View.VISIBLE);
                    imageViewHolder.mCheckBox.setVisibility(View.VISIBLE);
                    imageViewHolder.mRadioButton.setVisibility(View.GONE);
                    imageViewHolder.mEditIcon.setVisibility(View.GONE);
                    imageViewHolder.mDragIconImageView.setVisibility(View.GONE);
                    imageViewHolder.mCheckBox.setChecked(contains);
                    imageViewHolder.mView.setOnClickListener(v -> {
                        if (contains) {
                            // 只移除当前项目
                            mSelectedOptionItems.remove(item);
                            imageViewHolder.mCheckBox.setChecked(false);
                        } else {
                            if(mIsFull) {
                                mListener.onReceiveMessage("选项已满", false);
                                return;
                            }
                            mSelectedOptionItems.add(item);
                            imageViewHolder.mCheckBox.setChecked(true);
                        }

                        notifyItemChanged(position);

                        // 通知监听器
                        mListener.onSelectedOptionItemsChanged(mSelectedOptionItems);
                    });
                    break;
                case EDIT:
                    imageViewHolder.mSelectButtonContainer.setVisibility(View.VISIBLE);
                    imageViewHolder.mCheckBox.setVisibility(View.GONE);
                    imageViewHolder.mRadioButton.setVisibility(View.GONE);
                    imageViewHolder.mEditIcon.setVisibility(View.VISIBLE);
                    imageViewHolder.mDragIconImageView.setVisibility(View.GONE);

                    imageViewHolder.itemView.setOnClickListener(view -> mListener.onEditOptionItem(item));
                    break;
                case DRAG:
                case SWIPE:
                    imageViewHolder.mSelectButtonContainer.setVisibility(View.GONE);
                    imageViewHolder.mDragIconImageView.setVisibility(View.VISIBLE);

                    ((ItemTouchHelperViewHolder) holder).getDragView().setOnTouchListener((view, motionEvent) -> {
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mOnStartDragAndSwipeListener.onStartDrag(holder);
                        }
                        return false;
                    });
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position size is one past the last item and maps to the load-more row, matching the
        // extra row in getItemCount.
        if(position == mValues.size()) {
            return VIEW_TYPE_LOAD_MORE;
        }

        ValueType type = mValues.get(position).getFaceValueType();
        // Face value types that ValueTypeUtil reports as stringable get the text layout. Every
        // other type falls back to the image layout.
        if(ValueTypeUtil.isStringable(type)) {
            return VIEW_TYPE_TEXT;
        }

        return VIEW_TYPE_IMAGE;
    }

    /**
     * An empty list still yields one row, the load-more bar.
     */
    @Override
    public int getItemCount() {
        // The items plus the load-more row
        return mValues.size() + 1;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Comparing with 0, the load-more view type, keeps the trailing bar out of swaps, since
        // Collections.swap would otherwise index past the end of mValues.
        if(getItemViewType(fromPosition) == 0) return;
        if(getItemViewType(toPosition) == 0) return;
        // Exchanges only these two entries; rows between them are not shifted.
        Collections.swap(mValues, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The listener is told first, while the item is still in mValues. Then the list and the
        // view drop it, and because mValues is the caller's list, the removal reaches the caller
        // too.
        mListener.onOptionItemFragmentItemDeleted(mValues.get(position));

        // Then, locally
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Renumbers each item's order number to its current index and passes the whole list to the
     * listener. Example: after a drag turns A, B, C into B, A, C, B gets 0, A gets 1 and C gets 2.
     */
    @Override
    public void onItemMoveFinished() {
        // 列表项的排序结束后，调用该回调
        for (int i = 0, len = mValues.size(); i < len; i++) {
            mValues.get(i).setOrderNum(i);
        }
        mListener.onOptionItemFragmentItemListModified(mValues);
    }

    /**
     * Returns without a refresh when the mode is unchanged. Otherwise notifyDataSetChanged rebinds
     * every row so the new mode's controls and listeners are installed.
     */
    public void setInteractionMode(RecyclerViewInteractionMode mode) {
        if(mInteractionMode == mode) return;
        mInteractionMode = mode;

        // About to change ui
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list and redraws all rows. Unlike the other
     * selection methods, it does not call onSelectedOptionItemsChanged.
     */
    public void populateSelectedItems(List<OptionItem> items) {
        mSelectedOptionItems.clear();
        mSelectedOptionItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 重置选项集合的充满状态
     * @param isFull - 选项集合是否已充满
     */
    public void setSelectionVolumeState(boolean isFull) {
        // No rows are redrawn; the flag only takes effect on the next CHECK-mode tap on an
        // unselected row.
        mIsFull = isFull;
    }

    /**
     * 删除最后选中的元素
     */
    public void removeLastSelectedItem() {
        // An empty selection is a no-op and fires no callback. Otherwise the last element in list
        // order is removed, which is the most recent pick when selections came from taps, and then
        // its row is rebound and the listener is notified.
        if(mSelectedOptionItems.size() == 0) return;
        final OptionItem lastSelectedOptionItem = mSelectedOptionItems.get(mSelectedOptionItems.size() - 1);
        mSelectedOptionItems.remove(lastSelectedOptionItem);
        notifyItemChanged(mValues.indexOf(lastSelectedOptionItem));
        mListener.onSelectedOptionItemsChanged(mSelectedOptionItems);
    }

    /**
     * 清除所有选中的元素
     */
    public void clearSelectedItems() {
        // All rows are redrawn because the adapter does not track which positions were selected.
        // The listener then receives the empty list.
        mSelectedOptionItems.clear();
        notifyDataSetChanged();
        mListener.onSelectedOptionItemsChanged(mSelectedOptionItems);
    }

    /**
     * 设置加载更多区域的状态
     * @param state - 加载更多区域的状态
     */
    public void setLoadMoreState(LoadMoreBar.State state) {
        // Position mValues.size() is the load-more row, so only that row is rebound with the new
        // state.
        mLoadMoreState = state;
        notifyItemChanged(mValues.size());
    }

    /**
     * Caches the text row's views once per inflated layout so binding does not search the view
     * tree each time. onItemSelected and onItemClear tint the row light gray and back to white
     * around a touch-helper gesture. getDragView exposes the drag icon that the bind code wires up
     * to start dragging.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final View mView;
        final TextView mRealValueView;
        final TextView mFaceValueView;
        final ImageView mDragIconImageView;
        final View mSelectButtonContainer;
        final RadioButton mRadioButton;
        final CheckBox mCheckBox;
        final ImageView mEditIcon;

        TextViewHolder(View view) {
            super(view);
            mView = view;
            mRealValueView = view.findViewById(R.id.real_value_tv);
            mFaceValueView = view.findViewById(R.id.face_value_tv);
            mDragIconImageView = view.findViewById(R.id.drag_iv);
            mSelectButtonContainer = view.findViewById(R.id.select_button_container);
            mRadioButton = view.findViewById(R.id.radio_button);
            mCheckBox = view.findViewById(R.id.check_box);
            mEditIcon = view.findViewById(R.id.edit_iv);
        }

        @NonNull
        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", mRealValueView=" + mRealValueView +
                    ", mFaceValueView=" + mFaceValueView +
                    '}';
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public View getDragView() {
            return mDragIconImageView;
        }
    }

    /**
     * Same shape as TextViewHolder, except the face value view is an ImageView that Glide fills.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public final View mView;
        final TextView mRealValueView;
        final ImageView mFaceValueView;
        final ImageView mDragIconImageView;
        final View mSelectButtonContainer;
        final RadioButton mRadioButton;
        final CheckBox mCheckBox;
        final ImageView mEditIcon;

        ImageViewHolder(View view) {
            super(view);
            mView = view;
            mRealValueView = view.findViewById(R.id.real_value_tv);
            mFaceValueView = view.findViewById(R.id.face_value_iv);
            mDragIconImageView = view.findViewById(R.id.drag_iv);
            mSelectButtonContainer = view.findViewById(R.id.select_button_container);
            mRadioButton = view.findViewById(R.id.radio_button);
            mCheckBox = view.findViewById(R.id.check_box);
            mEditIcon = view.findViewById(R.id.edit_iv);
        }

        @NonNull
        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", mRealValueView=" + mRealValueView +
                    ", mFaceValueView=" + mFaceValueView +
                    '}';
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public View getDragView() {
            return mDragIconImageView;
        }
    }

    /**
     * Holds only the LoadMoreBar, whose state onBindViewHolder sets from mLoadMoreState.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBar mLoadMoreBar;
        public LoadMoreViewHolder(View view) {
            super(view);
            mLoadMoreBar = view.findViewById(R.id.load_more_bar);
        }
    }
}
