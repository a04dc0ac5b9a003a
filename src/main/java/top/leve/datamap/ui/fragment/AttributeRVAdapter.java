/*
 * Shows a list of attribute descriptors followed by one load-more row, and changes what each row
 * shows and does on a tap according to the current interaction mode. Rows bind from mValues, the
 * caller's list, which drag and swipe edit in place. mSelectedDataDescriptors holds the check or
 * label selection and goes to the listener after each change. The owner switches modes with
 * setInteractionMode and sets the selection with selectAll, clearSelection and recoverSelection,
 * which rebind all rows when they apply. Drag and swipe arrive through the ItemTouchHelperAdapter
 * callbacks, which report moves, removals and the final order to the listener.
 */
package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.ui.custom.ElementView;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperAdapter;
import top.leve.datamap.ui.custom.helper.ItemTouchHelperViewHolder;
import top.leve.datamap.ui.custom.helper.OnStartDragAndSwipeListener;
import top.leve.datamap.utils.StringUtil;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DataDescriptor}.
 * 属性列表Adapter。
 */
public class AttributeRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    private static final String TAG = AttributeRVAdapter.class.getSimpleName();
    /**
     * Starts in NONE, where a tap on a row only reports that row; every other mode is switched on
     * through setInteractionMode.
     */
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    /**
     * The caller's own list: onItemMove swaps elements in it and onItemDismiss removes elements
     * from it, so the caller sees the new order and the removals without any copy.
     */
    private final List<? extends DataDescriptor> mValues;
    private final AttributeFragment.OnAttributeFragmentInteractionListener mListener;
    private final OnStartDragAndSwipeListener mOnStartDragAndSwipeListener;
    /**
     * Selected rows, matched with contains and remove, so matching relies on DataDescriptor
     * equality. The listener is handed this same list object after each change.
     */
    private final List<DataDescriptor> mSelectedDataDescriptors = new ArrayList<>();

    /**
     * State of the trailing load-more row, applied on each bind of that row and changed only
     * through setLoadMoreState.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public AttributeRVAdapter(List<? extends DataDescriptor> attributes,
                              AttributeFragment.OnAttributeFragmentInteractionListener listener,
                              OnStartDragAndSwipeListener onStartDragAndSwipeListener) {
        mValues = attributes;
        // 筛选已经被设置为标签的项目。
        if (mValues.size() > 0 && mValues.get(0) instanceof EntityTemplateEle) {
            for (int i = 0; i < mValues.size(); i++) {
                if (((EntityTemplateEle) mValues.get(i)).isAsLabel()) {
                    mSelectedDataDescriptors.add(mValues.get(i));
                }
            }
        }
        mListener = listener;
        mOnStartDragAndSwipeListener = onStartDragAndSwipeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is an attribute row. Any other type gets the load-more bar layout, and
        // getItemViewType returns another type only for the last position.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_attribute_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).mLoadMoreBar.setState(mLoadMoreState);
            return;
        }
        // Rows are recycled across modes and descriptors, so the visual parts below are set on
        // every bind, not only when they differ from the layout defaults.
        final DataDescriptor curDataDescriptor = mValues.get(position);
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.mElementView.setTitle(curDataDescriptor.getName());

        if (curDataDescriptor.getValueType() == ValueType.NOTE) {
            itemViewHolder.mElementView.setSubtitle(StringUtil.ifEmpty(curDataDescriptor.getQuestion(), "提示文本缺失"));
        } else {
            itemViewHolder.mElementView.setSubtitle(StringUtil.ifEmpty(curDataDescriptor.getIntroduction(), "属性说明缺失"));
        }

        // Reset to visible on each bind because the NOTE case further down hides it, and a
        // recycled row would otherwise keep it hidden.
        itemViewHolder.mElementView.setMaskImageVisible(true);
        final Context context = itemViewHolder.itemView.getContext();
        // The eight checks cover every combination of essential, multiple and needsSelection, so
        // exactly one mask is set. For example, an optional, single-valued item chosen from
        // options gets ic_attr_uness_sing_sele.
        if (curDataDescriptor.isEssential() && curDataDescriptor.isMultiple() && curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_ess_mult_sele));
        }
        if (curDataDescriptor.isEssential() && curDataDescriptor.isMultiple() && !curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_ess_mult_input));
        }
        if (curDataDescriptor.isEssential() && !curDataDescriptor.isMultiple() && curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_ess_sing_sele));
        }
        if (curDataDescriptor.isEssential() && !curDataDescriptor.isMultiple() && !curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_ess_sing_input));
        }
        if (!curDataDescriptor.isEssential() && curDataDescriptor.isMultiple() && curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_uness_mult_sele));
        }
        if (!curDataDescriptor.isEssential() && curDataDescriptor.isMultiple() && !curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_uness_mult_input));
        }
        if (!curDataDescriptor.isEssential() && !curDataDescriptor.isMultiple() && curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_uness_sing_sele));
        }
        if (!curDataDescriptor.isEssential() && !curDataDescriptor.isMultiple() && !curDataDescriptor.needsSelection()) {
            itemViewHolder.mElementView.setMask(ContextCompat.getDrawable(context, R.drawable.ic_attr_uness_sing_input));
        }

        // The second mask marks calculated values and applies only to ProjectTemplateEle. It is
        // hidden in every other case so a recycled row does not keep it.
        if (curDataDescriptor instanceof ProjectTemplateEle) {
            if (((ProjectTemplateEle) curDataDescriptor).isCalculated()) {
                itemViewHolder.mElementView.setSecondMaskImageVisible(true);
                itemViewHolder.mElementView.setSecondMask(
                        ContextCompat.getDrawable(itemViewHolder.itemView.getContext(), R.mipmap.icon_vt_calculated)
                );
            } else {
                itemViewHolder.mElementView.setSecondMaskImageVisible(false);
            }
        } else {
            itemViewHolder.mElementView.setSecondMaskImageVisible(false);
        }

        if (curDataDescriptor.getValueType() == ValueType.TEXT) {
            itemViewHolder.mElementView.setIcon(
                    ContextCompat.getDrawable(itemViewHolder.itemView.getContext(), R.mipmap.icon_vt_text)
            );
        }

        // Picks the icon for the value type. NOTE rows also hide the mask that was made visible
        // above.
        switch (curDataDescriptor.getValueType()) {
            case TEXT:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_text)
                );
                break;
            case INTEGER:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_int)
                );
                break;
            case DECIMAL:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_decimal)
                );
                break;
            case DATE:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_date)
                );
                break;
            case TIME:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_time)
                );
                break;
            case DATETIME:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_datetime)
                );
                break;
            case IMAGE:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_image)
                );
                break;
            case AUDIO:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_audio)
                );
                break;
            case VIDEO:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_video)
                );
                break;
            case POINT:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_point)
                );
                break;
            case POLYLINE:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_polyline)
                );
                break;
            case POLYGON:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_polygon)
                );
                break;
            case FILE:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_file)
                );
                break;
            case NOTE:
                itemViewHolder.mElementView.setIcon(
                        ContextCompat.getDrawable(context, R.mipmap.icon_vt_note)
                );
                itemViewHolder.mElementView.setMaskImageVisible(false);
                break;
        }

        // DRAG and SWIPE show the drag handle; in those modes a touch on the view from getDragView
        // starts the drag.
        if (mInteractionMode == RecyclerViewInteractionMode.DRAG
                || mInteractionMode == RecyclerViewInteractionMode.SWIPE) {
            itemViewHolder.mElementView.showDragIcon();
        }

        final boolean isEntityTemplate = (curDataDescriptor instanceof EntityTemplateEle);
        // 命令处理器：标签的显示。
        if (isEntityTemplate) {
            boolean labelVisible = ((EntityTemplateEle) curDataDescriptor).isAsLabel();
            itemViewHolder.mElementView.setLabelFlagVisibility(labelVisible);
        }

        // 命令处理器
        // 无模式。
        if (mInteractionMode == RecyclerViewInteractionMode.NONE) {
            // NONE hides the check box, radio button and calculate icon, and a tap reports the
            // item to the listener.
            itemViewHolder.mFrontContainerView.setVisibility(View.GONE);
            itemViewHolder.mElementView.showRightArrowIcon();
            itemViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onAttributeFragmentItemClicked(curDataDescriptor);
                    }
                }
            });
        }

        // 命令处理器：计算设置
        if (mInteractionMode == RecyclerViewInteractionMode.EDIT) {
            itemViewHolder .mFrontContainerView.setVisibility(View.VISIBLE);
            itemViewHolder.mCheckBox.setVisibility(View.GONE);
            itemViewHolder.mRadioButton.setVisibility(View.GONE);
            itemViewHolder.mCalculateIconView.setVisibility(View.VISIBLE);
            // The calculate icon is left untinted only for single-valued INTEGER or DECIMAL items.
            // It is greyed out for every other type and for multiple values, but the tap still
            // goes to the listener with the position in both cases.
            if ((curDataDescriptor.getValueType() == ValueType.INTEGER
                    || curDataDescriptor.getValueType() == ValueType.DECIMAL)
                    && !curDataDescriptor.isMultiple()) {
                itemViewHolder.mCalculateIconView.setColorFilter(null);
            } else {
                itemViewHolder.mCalculateIconView.setColorFilter(ContextCompat.getColor(
                        itemViewHolder.itemView.getContext(), R.color.colorLightGray
                ));
            }
            itemViewHolder.mElementView.showRightArrowIcon();
            // 点击打开计算设置界面
            itemViewHolder.mView.setOnClickListener(view -> {
                if (null != mListener) {
                    mListener.onAttributeItemClickedForCalculateSetting(curDataDescriptor, position);
                }
            });
        }

        // Captured at bind time and read by the click handlers below. Each handler must therefore
        // trigger a rebind after changing the selection, or the next tap would act on a stale
        // value.
        final boolean selected = mSelectedDataDescriptors.contains(curDataDescriptor);

        // 命令处理器：标签的选定与消除。
        if (mInteractionMode == RecyclerViewInteractionMode.RADIO) {
            itemViewHolder.mFrontContainerView.setVisibility(View.VISIBLE);
            itemViewHolder.mCheckBox.setVisibility(View.GONE);
            itemViewHolder.mCalculateIconView.setVisibility(View.GONE);
            itemViewHolder.mRadioButton.setVisibility(View.VISIBLE);
            itemViewHolder.mElementView.hideTailIcon();
            // The radio's checked state comes from the descriptor's isAsLabel flag. The tap logic
            // works on mSelectedDataDescriptors, which holds at most one item in this mode, so
            // removing the label simply clears it.
            if (isEntityTemplate) {
                final EntityTemplateEle eTemplate = (EntityTemplateEle) curDataDescriptor;
                final boolean isLabel = eTemplate.isAsLabel();
                itemViewHolder.mRadioButton.setChecked(isLabel);
                if (eTemplate.canAsLabel()) {
                    itemViewHolder.mRadioButton.setEnabled(true);
                    itemViewHolder.mView.setOnClickListener(view -> {
                        // 若已选定，则移除标签；
                        if (selected) {
                            mSelectedDataDescriptors.clear();
                            notifyItemChanged(position);
                        } else {
                            // 若未选定，则添加标签；
                            if (mSelectedDataDescriptors.isEmpty()) {
                                mSelectedDataDescriptors.add(curDataDescriptor);
                                notifyItemChanged(position);
                            } else {
                                mSelectedDataDescriptors.clear();
                                mSelectedDataDescriptors.add(curDataDescriptor);
                                notifyDataSetChanged();
                            }
                        }

                        // Reports the selection after each tap, including the empty list when the
                        // label was removed.
                        mListener.onAttributeFragmentSelectedItemChanged(mSelectedDataDescriptors);
                    });

                } else { // 不允许作为标签的属性放在标签选项卡中，应该显示灰色，同时点击时提醒用户。
                    itemViewHolder.mRadioButton.setEnabled(false);
                    itemViewHolder.mView.setOnClickListener(view -> mListener.onAttributeFragmentMessage(
                            "仅单值、必填，且取值类型为文本、整形、小数才能作为标签属性！"
                    ));
                }
            } else {
                // A non-entity row has no label flag, so the radio falls back to selection
                // membership.
                itemViewHolder.mRadioButton.setChecked(selected);
                Log.e(TAG, "单选状态目的在于设置标签，应该是EntityTemplateEle的实例");
            }
        }

        // 命令处理器：勾选
        if (mInteractionMode == RecyclerViewInteractionMode.CHECK) {

            itemViewHolder.mFrontContainerView.setVisibility(View.VISIBLE);
            itemViewHolder.mRadioButton.setVisibility(View.GONE);
            itemViewHolder.mCheckBox.setVisibility(View.VISIBLE);
            itemViewHolder.mCalculateIconView.setVisibility(View.GONE);
            itemViewHolder.mElementView.hideTailIcon();
            // Each tap flips this row's membership and rebinds the row so that selected is
            // captured again, then reports the full selection.
            itemViewHolder.mCheckBox.setChecked(selected);
            itemViewHolder.mView.setOnClickListener(view -> {
                if (selected) {
                    mSelectedDataDescriptors.remove(curDataDescriptor);
                } else {
                    mSelectedDataDescriptors.add(curDataDescriptor);
                }
                notifyItemChanged(position);
                mListener.onAttributeFragmentSelectedItemChanged(mSelectedDataDescriptors);
            });
        }

        // 命令处理器：排序与删除
        if (mInteractionMode == RecyclerViewInteractionMode.DRAG ||
                mInteractionMode == RecyclerViewInteractionMode.SWIPE) {
            itemViewHolder.mFrontContainerView.setVisibility(View.GONE);
            itemViewHolder.mElementView.showDragIcon();
            // A touch down on the handle starts the drag; returning false leaves the event to any
            // other handling on that view.
            itemViewHolder.getDragView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mOnStartDragAndSwipeListener.onStartDrag(itemViewHolder);
                    }
                    return false;
                }
            });

            // In these modes a long press on the row starts a swipe. The plain click set in
            // earlier modes is removed, so a tap does nothing.
            itemViewHolder.mView.setOnLongClickListener(v -> {
                mOnStartDragAndSwipeListener.onStartSwipe(itemViewHolder);
                return true;
            });

            itemViewHolder.mView.setOnClickListener(null);
        } else {
            // Drag and swipe listeners from an earlier mode would otherwise stay on the recycled row.
            itemViewHolder.getDragView().setOnTouchListener(null);
            itemViewHolder.mView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the load-more bar; for example, three attributes give four rows, with
        // the bar at position 3.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last attribute is the bar, which matches the index that
        // setLoadMoreState refreshes.
        if (position == mValues.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move from or to the bar's position is ignored, so the bar stays last and no swap
        // reaches past the end of mValues.
        if (getItemViewType(fromPosition) == 1) return; // load more bar不变
        if (getItemViewType(toPosition) == 1) return; // load more bar不变

        // Swaps the two positions in the shared list; the resulting order is reported to the
        // listener only in onItemMoveFinished.
        Collections.swap(mValues, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {

        // The listener is told before removal, so it receives the element while it is still in
        // mValues; the selection list is not updated here.
        mListener.onAttributeFragmentItemRemoved(mValues.get(position));

        mValues.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * ItemTouchHelper停止操作后的回调。
     */
    @Override
    public void onItemMoveFinished() {
        // Order numbers follow list position and count every element. For example, after moving C
        // to the top of [A, B, C], C gets 0, A gets 1 and B gets 2.
        int i = 0;
        for (DataDescriptor d : mValues) {
            if (d instanceof EntityTemplateEle) {
                ((EntityTemplateEle)d).setOrderNum(i);
            }
            i++;
        }
        mListener.onAttributeFragmentItemsOrderModified(mValues);
    }

    /**
     * 外部设置交互模式。
     */
    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        // Setting the current mode again does nothing. A real change rebinds every row because
        // each row's controls and click handling depend on the mode.
        if (mInteractionMode == interactionMode) {
            return;
        }
        mInteractionMode = interactionMode;
        notifyDataSetChanged();
    }

    /**
     * 选定所有条目。
     */
    public void selectAll() {
        // Compares sizes only, so when the counts already match it returns without a rebind or
        // listener call.
        if (mSelectedDataDescriptors.size() == mValues.size()) {
            return;
        }
        mSelectedDataDescriptors.clear();
        mSelectedDataDescriptors.addAll(mValues);
        notifyDataSetChanged();
        mListener.onAttributeFragmentSelectedItemChanged(mSelectedDataDescriptors);
    }

    /**
     * 取消选定。
     */
    public void clearSelection() {
        // An empty selection returns early, so the listener is not called for a clear that changes
        // nothing.
        if (mSelectedDataDescriptors.size() == 0) {
            return;
        }
        mSelectedDataDescriptors.clear();
        notifyDataSetChanged();
        mListener.onAttributeFragmentSelectedItemChanged(mSelectedDataDescriptors);
    }

    /**
     * 恢复某些条目的选定状态。
     */
    public void recoverSelection(List<DataDescriptor> sdList) {
        // Replaces the selection with the given items and rebinds. Unlike selectAll and
        // clearSelection, it does not notify the listener.
        mSelectedDataDescriptors.clear();
        mSelectedDataDescriptors.addAll(sdList);
        notifyDataSetChanged();
    }

    public void setLoadMoreState(LoadMoreBar.State loadMoreState) {
        mLoadMoreState = loadMoreState;
        // mValues.size() is the bar's position, so only that row is rebound with the new state.
        notifyItemChanged(mValues.size());
    }

    /**
     * Holds the views of one attribute row. The front container hosts the check box, radio button
     * and calculate icon, which the modes show or hide.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public final View mView;
        public final ElementView mElementView;
        public final ViewGroup mFrontContainerView;
        public final CheckBox mCheckBox;
        public final RadioButton mRadioButton;
        public final ImageView mCalculateIconView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            mElementView = itemView.findViewById(R.id.element_view);
            mFrontContainerView = itemView.findViewById(R.id.front_container);
            mCheckBox = itemView.findViewById(R.id.check_box);
            mRadioButton = itemView.findViewById(R.id.radio_button);
            mCalculateIconView = itemView.findViewById(R.id.calculate_setting_iv);
        }

        @Override
        public View getDragView() {
            // The element view's tail icon is the touch target that starts a drag in DRAG and
            // SWIPE modes.
            return mElementView.getTailIcon();
        }

        /**
         * Left empty, so a row under drag or swipe gets no extra highlight and needs no reset
         * afterwards.
         */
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
                    ", elementView=" + mElementView +
                    ", checkBox=" + mCheckBox +
                    '}';
        }
    }

    /**
     * Holds only the load-more bar, whose state onBindViewHolder sets from mLoadMoreState.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(View v) {
            super(v);
            mLoadMoreBar = v.findViewById(R.id.load_more_bar);
        }
    }
}
