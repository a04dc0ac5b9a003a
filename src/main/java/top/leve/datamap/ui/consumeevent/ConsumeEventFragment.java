/*
 * Shows billable items and their prices in a RecyclerView. The adapter is built once over the
 * fragment's own list, so populateData replaces that list's contents in place and notifies the
 * adapter.
 */
package top.leve.datamap.ui.consumeevent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ConsumeEvent;

/**
 * 收费项目及其价格的列表。
 */
public class ConsumeEventFragment extends Fragment {

    private final List<ConsumeEvent> mValues = new ArrayList<>();
    /**
     * The adapter shares mValues, so changes to the list are what it displays.
     */
    private final ConsumeEventRVAdapter mAdapter = new ConsumeEventRVAdapter(mValues);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_consumeevent_list, container, false);
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    public void populateData(List<ConsumeEvent> consumeEvents) {
        mValues.clear();
        mValues.addAll(consumeEvents);
        // The whole data set is marked changed after every replacement, including an empty one.
        mAdapter.notifyDataSetChanged();
    }

    List<ConsumeEvent> getConsumeEvents() {
        // Returns the live list, so a caller's change to it alters what the adapter shows.
        return mValues;
    }
}
