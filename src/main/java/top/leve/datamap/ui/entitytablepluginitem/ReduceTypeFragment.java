/*
 * Shows the available ReduceType values in a three-column grid through ReduceTypeRVAdapter and
 * forwards selection changes to the hosting Context, which must implement
 * OnReduceTypeFragmentInteractionListener. The full list and the selected subset are supplied
 * separately by populateData and populateSelectedData. Either may be called before onCreateView;
 * the update is then pushed onto a stack and run once the adapter exists.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.ReduceType;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * {@link OnReduceTypeFragmentInteractionListener} interface.
 */
public class ReduceTypeFragment extends BaseFragment {

    /**
     * Same instance the adapter displays; it is refilled in place rather than replaced.
     */
    private final List<ReduceType> mAdapterData = new ArrayList<>();
    private OnReduceTypeFragmentInteractionListener mListener;
    private ReduceTypeRVAdapter mAdapter;
    /**
     * Deferred updates run last-in first-out at the end of onCreateView; both kinds only load the
     * adapter and refresh it, so their order does not change what is finally shown.
     */
    private Stack<OnViewPreparedCallback> mOnViewPreparedCallbacks = new Stack<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reducetype, container, false);

        // Set the adapter
        RecyclerView recycler = (RecyclerView) view;
        // The layout's root is the RecyclerView itself, laid out three tiles per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new ReduceTypeRVAdapter(mAdapterData, mListener);
        recycler.setAdapter(mAdapter);

        while (!mOnViewPreparedCallbacks.isEmpty()) {
            mOnViewPreparedCallbacks.pop().onViewPrepared();
        }

        return view;
    }

    public void populateData(List<ReduceType> reduceTypes) {
        mAdapterData.clear();
        mAdapterData.addAll(reduceTypes);
        if (mAdapter == null) {
            // The new items are already stored; only the refresh waits for the adapter.
            mOnViewPreparedCallbacks.push(() -> mAdapter.notifyDataSetChanged());
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    public void populateSelectedData(List<ReduceType> reduceTypes) {

        if (mAdapter == null) {
            // The list reference is captured now, and its contents are copied into the adapter's
            // selection only when the callback runs.
            mOnViewPreparedCallbacks.push(() -> mAdapter.populateSelectedData(reduceTypes));
        } else {
            mAdapter.populateSelectedData(reduceTypes);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time keeps the adapter from being built with a null listener.
        if (context instanceof OnReduceTypeFragmentInteractionListener) {
            mListener = (OnReduceTypeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnReduceTypeFragmentInteractionListener!");
        }
    }



    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnReduceTypeFragmentInteractionListener {
        void onSelectedReduceTypesChanged(List<ReduceType> types);
    }
}
