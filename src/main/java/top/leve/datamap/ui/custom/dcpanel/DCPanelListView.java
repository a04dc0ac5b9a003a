/*
 * A panel that holds several values as OptionItems in a RecyclerView grid, followed by an
 * operation button. Binding turns the cell's stored values back into items, using the attribute's
 * option profile when it has one, and sets the column count from the layout setting. Every add,
 * delete, edit or replace runs onItemsChanged. That method redraws the grid and saves the list
 * through updateValue, but only when the resulting value differs from the stored one. Item clicks,
 * the operation button and the header actions go to the interaction listener together with this
 * panel and its cell.
 */
package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.OptionItemRepository;

/**
 * Several values in a grid, followed by a button that asks the listener for more. Every change of
 * the list is written into the cell as a JSON array of real values and saved.
 */
public class DCPanelListView extends DCPanelBaseView implements DCPanelListViewContentProvider, DCPanelListViewRVItemListener {

    /**
     * The items' order is the order in which their real values are written into the cell.
     */
    private final List<OptionItem> mItems = new ArrayList<>();
    private final DCPanelListRVAdapter mAdapter;
    private final GridLayoutManager mLayoutManager;
    private DCPanelListViewInteractionListener mListener;

    public DCPanelListView(Context context) {
        this(context, null);
    }

    public DCPanelListView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_dc_panel_list);
        RecyclerView recyclerView = findViewById(R.id.dc_panel_list_rv);
        mLayoutManager = new GridLayoutManager(context, 1);
        mAdapter = new DCPanelListRVAdapter(mItems, this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected DCPanelHeaderViewUser getHeaderViewUser() {
        return mListener;
    }

    @Override
    public void setListener(DCPanelListViewInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        // Binding replaces the items without calling onItemsChanged, so a freshly bound cell is
        // not written back.
        mItems.clear();
        mItems.addAll(toOptionItems(getValues(), optionItemRepository));
        // The column count is clamped to between 1 and 5; a setting of 0 gives 1 column and a
        // setting of 8 gives 5.
        mLayoutManager.setSpanCount(Math.max(1, Math.min(5, cell.getDataDescriptor().getLayoutSetting().getOptionColumnNum())));
        mAdapter.setDataDescriptor(cell.getDataDescriptor());
    }

    @Override
    public void setEditable(boolean b) {
        super.setEditable(b);
        mAdapter.setEditable(b);
    }

    @Override
    public void addItem(OptionItem optionItem) {
        mItems.add(optionItem);
        onItemsChanged();
    }

    @Override
    public void deleteItem(OptionItem optionItem) {
        // List.remove drops only the first item that equals optionItem, and does nothing when
        // there is none.
        mItems.remove(optionItem);
        onItemsChanged();
    }

    @Override
    public void editItem(OptionItem oldOptionItem, OptionItem newOptionItem) {
        // indexOf finds the first equal item; when none matches, the edit is dropped without
        // writing anything.
        int position = mItems.indexOf(oldOptionItem);
        if (position >= 0) {
            editItem(newOptionItem, position);
        }
    }

    @Override
    public void editItem(OptionItem optionItem, int position) {
        // The position must lie within the list, or List.set throws IndexOutOfBoundsException.
        mItems.set(position, optionItem);
        onItemsChanged();
    }

    @Override
    public void addAllResultItems(List<OptionItem> resultItems) {
        mItems.addAll(resultItems);
        onItemsChanged();
    }

    @Override
    public void populateAllItems(List<OptionItem> optionItems) {
        mItems.clear();
        mItems.addAll(optionItems);
        onItemsChanged();
    }

    private void onItemsChanged() {
        mAdapter.notifyDataSetChanged();
        // An empty list stores null. Through toValue, a multiple attribute stores a JSON array
        // such as ["a","b"], while any other attribute keeps only the first item's real value.
        updateValue(toValue(mItems));
    }

    @Override
    public void showMessage(String message) {
        sendMessage(message, false);
    }

    @Override
    public void onItemClicked(View v, OptionItem optionItem, boolean editableCheck) {
        if (mListener != null) {
            mListener.onDCPanelListViewItemClicked(this, mDataCell, optionItem, editableCheck);
        }
    }

    @Override
    public void onOperationButtonClicked(View v) {
        if (mListener != null) {
            mListener.onDCPanelListViewOperationButtonClicked(this, mDataCell);
        }
    }
}
