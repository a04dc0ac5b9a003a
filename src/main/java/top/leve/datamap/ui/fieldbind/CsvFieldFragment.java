/*
 * Shows the CSV fields in a five-column grid, reading the same list that populateData fills. When
 * data arrives before the view exists, one refresh is stored and run after onCreateView creates
 * the adapter.
 */
package top.leve.datamap.ui.fieldbind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * A fragment representing a list of Items.
 */
public class CsvFieldFragment extends BaseFragment {
    private final List<CsvField> mAdapterData = new ArrayList<>();
    private CsvFieldRVAdapter mAdapter;
    /**
     * Only one pending refresh is kept, and a later early call replaces it. That is enough because
     * each refresh only notifies the adapter.
     */
    private BaseFragment.OnViewPreparedCallback mOnViewPreparedCallback;
    
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CsvFieldFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root view must itself be a RecyclerView, because it is cast to one below.
        View view = inflater.inflate(R.layout.fragment_csvfield, container, false);

        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) view;

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new CsvFieldRVAdapter(mAdapterData);
        recyclerView.setAdapter(mAdapter);
        if (mOnViewPreparedCallback != null){
            mOnViewPreparedCallback.onViewPrepared();
            // Cleared after running so that a recreated view does not repeat it.
            mOnViewPreparedCallback = null;
        }
        return view;
    }

    /**
     * 每个字段作为item在grid view中显示
     * @param sampleRecords
     */
    public void populateData(List<CsvField> sampleRecords){
        mAdapterData.clear();
        mAdapterData.addAll(sampleRecords);
        if (mAdapter == null){
            this.mOnViewPreparedCallback = () -> {
                mAdapter.notifyDataSetChanged();
            };
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

}
