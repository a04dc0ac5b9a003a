package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.utils.ValueTypeUtil;
import top.leve.datamap.data.utils.ValueUtil;
import top.leve.datamap.utils.GlideApp;
import top.leve.datamap.utils.StringUtil;

/**
 * One value and a button: the button asks the listener for a value (a picker, a data tool or the
 * option selecting page), which comes back through editValue; a click on the value reports it.
 */
public class DCPanelOneAndButtonView extends DCPanelBaseView implements DCPanelOneAndButtonViewContentProvider {

    private final TextView mValueTextView;
    private final ImageView mValueImageView;
    private final TextView mOperationButton;
    private DCPanelOneAndButtonViewInteractionListener mListener;
    private OptionItem mOptionItem;

    public DCPanelOneAndButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_dc_panel_one_and_button);
        mValueTextView = findViewById(R.id.dc_panel_value_tv);
        mValueImageView = findViewById(R.id.dc_panel_value_iv);
        mOperationButton = findViewById(R.id.dc_panel_operation_tv);
        findViewById(R.id.dc_panel_value_container).setOnClickListener(v -> {
            if (mListener != null && mOptionItem != null) {
                mListener.onDCPanelOneAndButtonViewItemClicked(this, mDataCell, mOptionItem, mEditable);
            }
        });
        mOperationButton.setOnClickListener(v -> {
            if (!mEditable) {
                sendMessage("当前不可编辑！", false);
            } else if (mListener != null && mDataCell != null) {
                mListener.onDCPanelOneAndButtonViewOperationButtonClicked(this, mDataCell);
            }
        });
    }

    @Override
    protected DCPanelHeaderViewUser getHeaderViewUser() {
        return mListener;
    }

    @Override
    public void setListener(DCPanelOneAndButtonViewInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        List<String> values = getValues();
        mOptionItem = values.isEmpty() ? null : toOptionItems(values.subList(0, 1), optionItemRepository).get(0);
        mOperationButton.setText(cell.getDataDescriptor().needsSelection() ? "选择" : "添加");
        showValue();
    }

    @Override
    public void deleteValue(OptionItem optionItem) {
        if (mOptionItem != null && mOptionItem.equals(optionItem)) {
            mOptionItem = null;
            showValue();
            updateValue(null);
        }
    }

    @Override
    public void editValue(OptionItem optionItem) {
        mOptionItem = optionItem;
        showValue();
        updateValue(toValue(Collections.singletonList(optionItem)));
    }

    private void showValue() {
        if (mOptionItem == null || ValueTypeUtil.isStringable(mOptionItem.getFaceValueType())) {
            mValueImageView.setVisibility(View.GONE);
            mValueTextView.setVisibility(View.VISIBLE);
            mValueTextView.setText(mOptionItem == null ? null : getFaceText(mOptionItem));
            return;
        }
        mValueTextView.setVisibility(View.GONE);
        mValueImageView.setVisibility(View.VISIBLE);
        GlideApp.with(mValueImageView)
                .load(mOptionItem.getFaceValue(mDataCell.getDataDescriptor()))
                .apply(mOptionItem.getFaceValueType() == ValueType.VIDEO
                        ? GlideConfigure.REQUEST_OPTIONS_VIDEO : GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                .into(mValueImageView);
    }

    /**
     * The text shown for a value, shortened for files and summarised for geometries as the value
     * lists show them.
     */
    private static String getFaceText(OptionItem optionItem) {
        String text = optionItem.getFaceValue();
        switch (optionItem.getFaceValueType()) {
            case AUDIO:
            case FILE:
                return StringUtil.pipeFileName(text, 15, false);
            case POINT:
                return ValueUtil.getPointFaceValue(text);
            case POLYLINE:
                return ValueUtil.getPolylineFaceValue(text);
            case POLYGON:
                return ValueUtil.getPolygonFaceValue(text);
            default:
                return text;
        }
    }
}
