/*
 * Shows a list of OptionItem values in a RecyclerView, followed by one extra row that acts as a
 * select or add button. getItemViewType picks a text row for stringable value types, an image row
 * for the rest, and the button row at index mValues.size(); onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it. Clicks on value rows go to the
 * DCPanelListViewRVItemListener along with the current editable flag. Clicks on the button row are
 * checked against mEditable and then against the descriptor's value-amount upper bound before the
 * listener is called. Because that check reads mDataDescriptor directly, setDataDescriptor has to
 * be called before the button row is clicked.
 */
package top.leve.datamap.ui.custom.dcpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.utils.ValueTypeUtil;
import top.leve.datamap.data.utils.ValueUtil;
import top.leve.datamap.utils.GlideApp;
import top.leve.datamap.utils.StringUtil;

/**
 * 显示数据单元值列表的RecyclerView的适配器
 */
public class DCPanelListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DCPanelListRVAdapter";

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; the operation
     * code marks only the trailing button row.
     */
    private final int VIEW_TYPE_TEXT = 0;
    private final int VIEW_TYPE_IMAGE = 1;
    private final int VIEW_TYPE_OPERATION = 2; //操作按钮类型

    /**
     * Receives value-row clicks, button-row clicks and the messages shown when a click is refused.
     */
    private DCPanelListViewRVItemListener mDcPanelListViewRVItemListener;
    /**
     * The caller's list, held by reference; each element becomes one row, so whoever changes it
     * must notify the adapter afterwards.
     */
    private List<OptionItem> mValues;
    /**
     * Starts true; handed along with value-row clicks and checked before the button row does
     * anything.
     */
    private boolean mEditable = true;

    /**
     * Null until setDataDescriptor is called; it decides the button text, how image values are
     * resolved for loading, and the value-amount limit.
     */
    private DataDescriptor mDataDescriptor;

    public DCPanelListRVAdapter(List<OptionItem> values, DCPanelListViewRVItemListener dcPanelListViewRVItemListener) {
        mValues = values;
        this.mDcPanelListViewRVItemListener = dcPanelListViewRVItemListener;
    }

    /**
     * Any viewType other than the text and image codes falls through to the operation layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TEXT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dc_panel_listview_item_text, parent, false);
            return new TextViewHolder(view);
        }

        if (viewType == VIEW_TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dc_panel_listview_item_image, parent, false);
            return new ImageViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dc_panel_listview_item_operation, parent, false);
        return new OperationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Text rows convert the stored face value by type: audio and file names go through
        // StringUtil.pipeFileName with 15 and false, point, polyline and polygon values through
        // ValueUtil, and any other type is shown as is.
        if (holder instanceof TextViewHolder) {
            final OptionItem item = mValues.get(position);
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            String text = new String(item.getFaceValue());
            switch (mValues.get(position).getFaceValueType()) {
                case AUDIO:
                case FILE:
                    text = StringUtil.pipeFileName(text, 15, false);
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
            textViewHolder.faceValueTextView.setText(text);
            // The item is captured when the row is bound, but mEditable is read when the click
            // happens, so a later setEditable affects rows that are already bound.
            textViewHolder.itemView.setOnClickListener(v -> {
                mDcPanelListViewRVItemListener.onItemClicked(v, item, mEditable);
            });
        }

        // Image rows load the face value, resolved against the descriptor, through Glide; IMAGE
        // and VIDEO use different request options, and any other non-stringable type loads nothing
        // here.
        if (holder instanceof ImageViewHolder) {
            final OptionItem item = mValues.get(position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            if (mValues.get(position).getFaceValueType() == ValueType.IMAGE) {
                GlideApp.with(imageViewHolder.faceValueImageView.getContext())
                        .load(item.getFaceValue(mDataDescriptor))
                        .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                        .into(imageViewHolder.faceValueImageView);
            }

            if (item.getFaceValueType() == ValueType.VIDEO) {
                GlideApp.with(imageViewHolder.faceValueImageView.getContext())
                        .load(item.getFaceValue(mDataDescriptor))
                        .apply(GlideConfigure.REQUEST_OPTIONS_VIDEO)
                        .into(imageViewHolder.faceValueImageView);
            }


            imageViewHolder.itemView.setOnClickListener((v) -> {
                mDcPanelListViewRVItemListener.onItemClicked(v, item, mEditable);
            });
        }

        if (holder instanceof OperationViewHolder) {
            OperationViewHolder op = (OperationViewHolder) holder;
            // With no descriptor, or one that needs a selection, the button reads 选择 (select);
            // otherwise it reads 添加 (add).
            if (mDataDescriptor == null || mDataDescriptor.needsSelection()) {
                op.buttonTextView.setText("选择");
            } else {
                op.buttonTextView.setText("添加");
            }

            op.itemView.setOnClickListener((v) -> {
                // When the panel is locked, the click only shows a message and never reaches the
                // limit check.
                if (!mEditable) {
                    mDcPanelListViewRVItemListener.showMessage("当前不可编辑！");
                    return;
                }

                // Example: with an upper bound of 3 and three values present, 3 >= 3, so the limit
                // message is shown instead of onOperationButtonClicked; the bound is cast to int
                // only for the message text.
                if (mValues.size() >= mDataDescriptor.getInputRuleHolder().getValueAmountUpper()) {
                    mDcPanelListViewRVItemListener.showMessage("已达取值数量上限：" + (int) mDataDescriptor.getInputRuleHolder().getValueAmountUpper());
                } else {
                    mDcPanelListViewRVItemListener.onOperationButtonClicked(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the value count, so an empty list still shows the button row.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //最后一个条目为按钮
        if (position == mValues.size()) {
            // Example: with 2 values, position 2 is the button row.
            return VIEW_TYPE_OPERATION;
        }
        // Value types that ValueTypeUtil reports as stringable are shown as text, and all others
        // as images.
        if (ValueTypeUtil.isStringable(mValues.get(position).getFaceValueType())) {
            return VIEW_TYPE_TEXT;
        } else {
            return VIEW_TYPE_IMAGE;
        }
    }

    /**
     * Caches the faceValue_iv lookup so binding does not search the layout again.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView faceValueImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.faceValueImageView = itemView.findViewById(R.id.faceValue_iv);
        }
    }

    /**
     * Caches the facevalue_tv lookup for text rows.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView faceValueTextView;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.faceValueTextView = itemView.findViewById(R.id.facevalue_tv);
        }
    }

    /**
     * Caches the button label view, whose text is set at bind time from the descriptor.
     */
    static class OperationViewHolder extends RecyclerView.ViewHolder {
        TextView buttonTextView;

        public OperationViewHolder(View itemView) {
            super(itemView);
            this.buttonTextView = itemView.findViewById(R.id.button_tv);
        }
    }

    /**
     * Every row is redrawn because the button text and image resolution both depend on the
     * descriptor.
     */
    public void setDataDescriptor(DataDescriptor dataDescriptor) {
        mDataDescriptor = dataDescriptor;
        /* 获取到数据单元相关的数据、更新视图 */
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag and triggers no rebind; click handlers read it when the click happens.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
    }
}
