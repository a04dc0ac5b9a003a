/*
 * Shows a vertical list of attribute-to-CSV-field links, keeping the link rows and the available
 * CSV fields in two lists that the adapter reads directly. Data can be pushed in through
 * populateData and populateCsvFields before the view exists. In that case a refresh is queued on a
 * stack and run once onCreateView has built the adapter. The host context supplies the listener in
 * onAttach, and it is handed to the adapter so that link changes reach the host.
 */
package top.leve.datamap.ui.fieldbind;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * A fragment representing a list of Attributes that can be linked to a CsvField.
 */
public class AttributeAndCsvFieldLinkFragment extends BaseFragment {

    private final List<AttributeAndFieldLink> mAdapterData = new ArrayList<>();
    private final List<CsvField> mCsvFields = new ArrayList<>();
    private AttributeAndCsvFieldRVAdapter mAdapter;
    private OnAttributeAndCsvFieldLinkFragmentInteractionListener mListener;
    /**
     * Refreshes requested before the adapter exists. Each early populate call pushes one, and
     * onCreateView pops and runs them all in last-in-first-out order.
     */
    private Stack<OnViewPreparedCallback> mOnViewPreparedCallbackStack = new Stack<>();
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AttributeAndCsvFieldLinkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attribute_and_csvfield_link, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds these same list objects, so later clear and addAll calls on them are
        // what it shows after a notify. mListener is already set here because onAttach runs before
        // onCreateView.
        mAdapter = new AttributeAndCsvFieldRVAdapter(mAdapterData, mCsvFields, mListener);
        recyclerView.setAdapter(mAdapter);
        while (!mOnViewPreparedCallbackStack.isEmpty()){
            final OnViewPreparedCallback onViewPreparedCallback = mOnViewPreparedCallbackStack.pop();
            onViewPreparedCallback.onViewPrepared();
        }
        return view;
    }

    public void populateData(List<AttributeAndFieldLink> attributeAndFieldLinkList){
        mAdapterData.clear();
        mAdapterData.addAll(attributeAndFieldLinkList);
        if (mAdapter == null){
           mOnViewPreparedCallbackStack.push(() -> {
               mAdapter.notifyDataSetChanged();
           });
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    public void populateCsvFields(List<CsvField> csvFields){
        mCsvFields.clear();
        mCsvFields.addAll(csvFields);
        // Replacing the field list unlinks every row, so no row stays linked to a field from the
        // previous list.
        mAdapterData.forEach(linkInfo -> linkInfo.setCsvField(null));
        if (mAdapter == null){
            mOnViewPreparedCallbackStack.push(() -> {
                mAdapter.notifyDataSetChanged();
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a RuntimeException, before
        // any view is built.
        if (context instanceof OnAttributeAndCsvFieldLinkFragmentInteractionListener) {
            this.mListener = (OnAttributeAndCsvFieldLinkFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnAttributeAndCsvFieldLinkFragmentInteractionListener!");
        }
    }

    /**
     * Returns the live list, not a copy, so rows the adapter has linked or unlinked show their
     * current field here.
     */
    public List<AttributeAndFieldLink> getAdapterData() {
        return mAdapterData;
    }

    public interface OnAttributeAndCsvFieldLinkFragmentInteractionListener {
        void onCsvFieldStateChanged(List<CsvField> csvFields);
    }
}
