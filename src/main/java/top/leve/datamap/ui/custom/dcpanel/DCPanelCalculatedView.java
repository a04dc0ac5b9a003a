/*
 * A panel for a calculated attribute: it shows the cell's stored value as text, and its calculate
 * button hands the cell to the interaction listener. getHeaderViewUser returns null, so base-class
 * messages, memo and helper clicks reach nobody. For that reason, value changes and the name
 * long-click are routed straight to the listener by the overrides here.
 */
package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.repository.OptionItemRepository;

/**
 * A calculated value: shows the stored result and asks the listener to calculate it again.
 */
public class DCPanelCalculatedView extends DCPanelBaseView implements DCPanelCalculatedViewProvider {

    private final TextView mValueView;
    private DCPanelCalculatedViewInteractionListener mListener;

    public DCPanelCalculatedView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_dc_panel_calculated);
        mValueView = findViewById(R.id.dc_panel_value_tv);
        findViewById(R.id.dc_panel_calculate_tv).setOnClickListener(v -> {
            // The button can be pressed before a listener is set or before populateDataCell, so
            // both must be checked.
            if (mListener != null && mDataCell != null) {
                mListener.onRequestCalculate(mDataCell);
            }
        });
    }

    /**
     * The calculation listener takes no header actions other than the long click on the name.
     */
    @Override
    protected DCPanelHeaderViewUser getHeaderViewUser() {
        return null;
    }

    @Override
    public void setDCPanelCalculatedViewInteractionListener(DCPanelCalculatedViewInteractionListener dcPanelCalculatedViewInteractionListener) {
        mListener = dcPanelCalculatedViewInteractionListener;
    }

    @Override
    protected void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        // A TextView shows null as empty text, so a cell with no value yet shows a blank result.
        mValueView.setText(cell.getDataHolder().getValue());
    }

    @Override
    protected void notifyValueChanged(boolean save) {
        // The base version would look for a ValueChangedListener on a null header user and report
        // nothing, so this override reports to the listener instead.
        if (mListener != null) {
            mListener.onValueChanged(mDataCell, save);
        }
    }

    @Override
    public void onAttributeNameLongClicked(DataCell dataCell) {
        if (mListener != null && dataCell != null) {
            mListener.onAttributeNameLongClicked(dataCell);
        }
    }
}
