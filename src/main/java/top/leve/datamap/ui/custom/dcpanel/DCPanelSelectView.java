package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.OptionItemRepository;

/**
 * The options of the attribute's option profile laid out in a grid; picking them sets the value to
 * the picked real value, or to a JSON array of them for a multiple attribute, and saves it.
 */
public class DCPanelSelectView extends DCPanelBaseView implements DCPanelSelectViewContentProvider,
        DCPanelSelectViewRVItemInteractionListener {

    private final List<OptionItem> mOptions = new ArrayList<>();
    private final DCPanelSelectRVAdapter mAdapter;
    private final GridLayoutManager mLayoutManager;
    private DCPanelSelectViewInteractionListener mListener;

    public DCPanelSelectView(Context context) {
        this(context, null);
    }

    public DCPanelSelectView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_dc_panel_select);
        RecyclerView recyclerView = findViewById(R.id.dc_panel_select_rv);
        mLayoutManager = new GridLayoutManager(context, 1);
        mAdapter = new DCPanelSelectRVAdapter(mOptions, this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected DCPanelHeaderViewUser getHeaderViewUser() {
        return mListener;
    }

    @Override
    public void setDCPanelSelectViewInteractionListener(DCPanelSelectViewInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        DataDescriptor dataDescriptor = cell.getDataDescriptor();
        mOptions.clear();
        if (dataDescriptor.getOptionProfile() != null && optionItemRepository != null) {
            mOptions.addAll(optionItemRepository.findAllByOptionProfileId(dataDescriptor.getOptionProfile().getOptionProfileId()));
        }
        List<String> values = getValues();
        List<OptionItem> selections = new ArrayList<>();
        for (OptionItem option : mOptions) {
            if (values.contains(option.getRealValue())) {
                selections.add(option);
            }
        }
        mLayoutManager.setSpanCount(Math.max(1, Math.min(5, dataDescriptor.getLayoutSetting().getOptionColumnNum())));
        mAdapter.setDataDescriptor(dataDescriptor);
        mAdapter.setSavedSelections(selections);
    }

    @Override
    public void setEditable(boolean b) {
        super.setEditable(b);
        mAdapter.setEditable(b);
    }

    @Override
    public void onSelectedItemsChanged(Stack<OptionItem> selectedItems) {
        updateValue(toValue(selectedItems));
    }

    @Override
    public void onItemLongClicked(OptionItem item, int position) {
        if (mListener != null) {
            mListener.onDCPanelSelectViewItemLongClicked(this, mDataCell, item);
        }
    }

    @Override
    public void showMessage(String message, boolean isError) {
        sendMessage(message, isError);
    }
}
