/*
 * Shows a list of OptionItem choices in a RecyclerView and records the picked items in a Stack.
 * Each bind restores a row's selected look from that stack, chooses a text or image layout by
 * value type, and attaches radio (single) or checkbox (multiple) click handling depending on the
 * descriptor's isMultiple. Each accepted click updates the stack, refreshes rows and passes the
 * whole stack to onSelectedItemsChanged; a long click reports the item and its position. Binding
 * reads mDataDescriptor, so setDataDescriptor must run before rows are bound, and
 * setSavedSelections reloads earlier picks.
 */
package top.leve.datamap.ui.custom.dcpanel;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Stack;

import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.utils.ValueTypeUtil;
import top.leve.datamap.data.utils.ValueUtil;
import top.leve.datamap.utils.GlideApp;
import top.leve.datamap.utils.StringUtil;

public class DCPanelSelectRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag used by the Log calls in setSavedSelections and the selection helpers.
     */
    private final String TAG = DCPanelSelectRVAdapter.class.getSimpleName();
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TEXT_VIEW = 0;
    private final int IMAGE_VIEW = 1;
    /**
     * The caller's list, held by reference; positions and the item count come directly from it.
     */
    private final List<OptionItem> mValues;
    /**
     * Receives long clicks, selection changes and the messages shown when a click is refused.
     */
    private final DCPanelSelectViewRVItemInteractionListener mDCPanelSelectViewRVItemInteractionListener;

    /**
     * Read by getItemViewType, where null means text, by binding for isMultiple and image
     * resolution, and by click handlers for the value-amount limit.
     */
    private DataDescriptor mDataDescriptor;

    /**
     * Picked items in the order they were picked; contains and remove match by OptionItem
     * equality, and getSelectedOptionItems hands out this same object.
     */
    private final Stack<OptionItem> mSelectedOptionItems = new Stack<>();

    /**
     * Starts true; click handlers check it when a click happens, before changing the selection.
     */
    private boolean mEditable = true;

    public DCPanelSelectRVAdapter(List<OptionItem> items, DCPanelSelectViewRVItemInteractionListener listener) {
        mValues = items;
        mDCPanelSelectViewRVItemInteractionListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates the text or image item layout for the code that getItemViewType produced.
        switch (viewType) {
            case TEXT_VIEW:
                View textItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dc_panel_selectview_item_text, parent, false);
                return new TextViewHolder(textItemView);
            case IMAGE_VIEW:
                View imageItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dc_panel_selectview_item_image, parent, false);
                return new ImageViewHolder(imageItemView);
            default:
        }
        return null;
    }

    /**
     * With recycling turned off, holders are not reused for other positions, so a selected look
     * set directly on a view by a click handler cannot carry over to a different item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        /*  设置Item的可复用性，默认为true，这将导致Adapter再次调用onBindViewHolder方法，并在视图对象滚动出屏幕后回收视图对象
         */
        holder.setIsRecyclable(false);

        if (holder instanceof TextViewHolder) {
            final OptionItem currentItem = mValues.get(position);
            // 恢复以前的选择状态
            boolean isSelected = mSelectedOptionItems.contains(currentItem);

            // A row looks selected when an equal OptionItem is in the stack, whether it was
            // clicked earlier or loaded by setSavedSelections.
            holder.itemView.setSelected(isSelected);
            // end -> 恢复以前的选择状态

            TextViewHolder textViewHolder = (TextViewHolder) holder;
            String text = new String(currentItem.getFaceValue());
            // Same face-value conversion as in the list adapter, except that audio and file names
            // go through pipeFileName with 1 and false.
            switch (mValues.get(position).getFaceValueType()) {
                case AUDIO:
                case FILE:
                    text = StringUtil.pipeFileName(text, 1, false);
                    break;
                case POINT:
                    text = ValueUtil.getPointFaceValue(text);
                    break;
                case POLYLINE:
                    text = ValueUtil.getPolylineFaceValue(text);
                    break;
                case POLYGON:
                    text = ValueUtil.getPolygonFaceValue(text);
                    break;
                default:
            }
            textViewHolder.mTextView.setText(text);
            // isMultiple chooses the click handling: checkbox allows several picks, while radio
            // keeps at most one.
            if (mDataDescriptor.isMultiple()) {
                setCheckBoxAction(textViewHolder.itemView, position);
            } else {
                setRadioAction(textViewHolder.itemView, position);
            }

            // Returning true consumes the long press, so no ordinary click follows it.
            textViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mDCPanelSelectViewRVItemInteractionListener.onItemLongClicked(currentItem, position);
                    return true;
                }
            });
        }

        if (holder instanceof ImageViewHolder) {

            final OptionItem currentItem = mValues.get(position);
            // 恢复以前的选择状态
            boolean isSelected = mSelectedOptionItems.contains(currentItem);

            // Restores the selected look for image rows the same way as for text rows.
            holder.itemView.setSelected(isSelected);
            // end -> 恢复以前的选择状态

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            ImageView mImageView = imageViewHolder.mImageView;
            // IMAGE and VIDEO values load through Glide with different request options, and other
            // types load nothing.
            if (currentItem.getFaceValueType() == ValueType.IMAGE) {
                //图片
                GlideApp.with(mImageView)
                        .load(currentItem.getFaceValue(mDataDescriptor))
                        .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                        .into(mImageView);
            }

            if (currentItem.getFaceValueType() == ValueType.VIDEO) {
                GlideApp.with(mImageView)
                        .load(currentItem.getFaceValue(mDataDescriptor))
                        .apply(GlideConfigure.REQUEST_OPTIONS_VIDEO)
                        .into(mImageView);
            }

            if (mDataDescriptor.isMultiple()) {
                setCheckBoxAction(imageViewHolder.itemView, position);
            } else {
                setRadioAction(imageViewHolder.itemView, position);
            }

            imageViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mDCPanelSelectViewRVItemInteractionListener.onItemLongClicked(currentItem, position);
                    return true;
                }
            });
        }
    }

    /**
     * Returns the live stack, not a copy, so the caller's changes show up on the next bind.
     */
    public Stack<OptionItem> getSelectedOptionItems() {
        return mSelectedOptionItems;
    }

    private void setRadioAction(View itemView, int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A locked panel shows a long message and leaves the selection untouched.
                if (!mEditable) {
                    mDCPanelSelectViewRVItemInteractionListener.showMessage("当前不可编辑！", true);
                    return;
                }

                // Recorded before the clear: if something was already picked, another row may
                // still look selected and needs a full refresh.
                boolean shouldBeRefreshed = mSelectedOptionItems.size() > 0;

                // For single choice the previous pick is dropped first, so after this click the
                // stack holds at most one item.
                mSelectedOptionItems.clear();

                // Clicking the selected row deselects it; the stack is already empty, so an empty
                // selection is reported.
                if (v.isSelected()) {
                    v.setSelected(false);
                    notifyItemChanged(position);
                } else {
                    // The stack was just cleared, so its size is 0 and this branch stops the pick
                    // only when the upper bound is 0 or less.
                    if (mSelectedOptionItems.size() >= mDataDescriptor.getInputRuleHolder().getValueAmountUpper()) {
                        mDCPanelSelectViewRVItemInteractionListener.showMessage("选取结果数量已达上限：" + (int) mDataDescriptor.getInputRuleHolder().getValueAmountUpper(), false);
                        return;
                    }

                    mSelectedOptionItems.push(mValues.get(position));
                    // Example: moving the pick from row 1 to row 3 redraws every row so row 1
                    // loses its selected look, while a first pick redraws only its own row.
                    if (shouldBeRefreshed) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemChanged(position);
                    }
                }

                // Passes the whole stack, the same object that getSelectedOptionItems returns.
                mDCPanelSelectViewRVItemInteractionListener.onSelectedItemsChanged(mSelectedOptionItems);
            }
        });
    }

    private void setCheckBoxAction(View itemView, int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same lock check as the radio handler, so a locked panel never changes the
                // selection.
                if (!mEditable) {
                    mDCPanelSelectViewRVItemInteractionListener.showMessage("当前不可编辑！", true);
                    return;
                }

                // A selected row is removed from the stack by equality; an unselected row is added
                // only if the limit allows it.
                if (v.isSelected()) {
                    mSelectedOptionItems.remove(mValues.get(position));
                    v.setSelected(false);
                } else {
                    // Example: with an upper bound of 2 and two picks held, 2 >= 2, so a third
                    // pick is refused with a short message and nothing changes.
                    if (mSelectedOptionItems.size() >= mDataDescriptor.getInputRuleHolder().getValueAmountUpper()) {
                        mDCPanelSelectViewRVItemInteractionListener.showMessage("选取结果数量已达上限：" + (int) mDataDescriptor.getInputRuleHolder().getValueAmountUpper(), false);
                        return;
                    }

                    mSelectedOptionItems.push(mValues.get(position));
                    // The view's selected flag is set directly and then the row is rebound;
                    // binding restores the same state from the stack.
                    v.setSelected(true);
                }
                notifyItemChanged(position);
                mDCPanelSelectViewRVItemInteractionListener.onSelectedItemsChanged(mSelectedOptionItems);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Without a descriptor every row is treated as text.
        if (mDataDescriptor == null) {
            return TEXT_VIEW;
        }
        // Stringable value types get the text layout, and all others the image layout.
        if (ValueTypeUtil.isStringable(mValues.get(position).getFaceValueType())) {
            return TEXT_VIEW;
        } else {
            return IMAGE_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Replaces the stack with the saved picks in list order, so the last one ends up on top, then
     * redraws every row so each shows its restored state.
     */
    void setSavedSelections(List<OptionItem> savedSelections) {
        Log.i(TAG, "更新选择:" + savedSelections.toString());
        mSelectedOptionItems.clear();
        mSelectedOptionItems.addAll(savedSelections);
        notifyDataSetChanged();
    }

    private void setViewSelected(@NonNull View itemView) {
        Log.i(TAG, "条目被设置为选择状态");
        itemView.setSelected(true);
    }

    private void setViewUnselected(@NonNull View itemView) {
        Log.i(TAG, "条目被设置为非选择状态");
        itemView.setSelected(false);
    }

    /**
     * Only stores the descriptor and does not refresh the list; it must be set before binding
     * because binding reads isMultiple.
     */
    public void setDataDescriptor(DataDescriptor dataDescriptor) {
        mDataDescriptor = dataDescriptor;
    }

    /**
     * Click handlers read this flag when a click happens, so it applies to rows that are already
     * bound.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    /**
     * Keeps the root view and the select_view_item_image_iv view for image rows.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final View mItemView;
        public final ImageView mImageView;

        public ImageViewHolder(View view) {
            super(view);
            mItemView = view;
            this.mImageView = view.findViewById(R.id.select_view_item_image_iv);
        }
    }

    /**
     * Keeps the root view and the select_view_item_tv view for text rows.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public final View textItemView;
        public final TextView mTextView;

        public TextViewHolder(View view) {
            super(view);
            textItemView = view;
            this.mTextView = view.findViewById(R.id.select_view_item_tv);
        }
    }
}
