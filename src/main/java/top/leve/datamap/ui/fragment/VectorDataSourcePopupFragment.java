/*
 * Shows a vertical RecyclerView of vector data sources together with a reset button, and reports
 * item, reset and blank-area clicks to the host. The host must implement the listener interface,
 * and it is also handed to the adapter. Whether the reset button is shown comes from the fragment
 * arguments, so it survives recreation. populateData copies the given sources into a list owned by
 * the fragment. If the adapter does not exist yet, populateData leaves one pending refresh, which
 * onCreateView runs right after creating the adapter.
 */
package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.ui.base.BaseFragment;

public class VectorDataSourcePopupFragment extends BaseFragment {

    /**
     * Implemented by the host context. Item clicks reach it through the adapter, and reset and
     * blank-area clicks reach it from this fragment.
     */
    public interface OnVectorDataSourcePopupFragmentInteractionListener {

        void onVectorDataSourcePopupFragmentItemClicked(VectorDataSource dataSource);

        void onResetClicked();

        void onBlankSpaceClicked2();
    }

    private Unbinder unbinder;
    /**
     * Holds at most one deferred refresh, and a later populateData call replaces it. That is
     * enough, because the refresh only redraws whatever dataSources holds at that moment.
     */
    private PendingAction pendingViewAction;
    private VectorDataSourcePopupFragment.OnVectorDataSourcePopupFragmentInteractionListener listener;
    /**
     * Null until onCreateView first builds it, and populateData uses that null to decide whether
     * to defer the refresh.
     */
    private VectorDataSourcePopupRVAdapter adapter;

    /**
     * Defaults to true and is replaced in onCreate from the "resetVisible" argument.
     */
    private boolean resetVisible = true;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.reset)
    TextView mResetButton;

    /**
     * Final and mutated in place by populateData, so the instance passed to the adapter is the one
     * that receives new content.
     */
    private final List<VectorDataSource> dataSources = new ArrayList<>();

    /**
     * Android recreates the fragment through this constructor; resetVisible comes back from the arguments.
     */
    public VectorDataSourcePopupFragment()
    {
    }

    /**
     * The key "resetVisible" must match the one read in onCreate.
     */
    public static VectorDataSourcePopupFragment newInstance(boolean resetVisible)
    {
        VectorDataSourcePopupFragment fragment = new VectorDataSourcePopupFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("resetVisible", resetVisible);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnVectorDataSourcePopupFragmentInteractionListener)
        {
            listener = (VectorDataSourcePopupFragment.OnVectorDataSourcePopupFragmentInteractionListener)context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnVectorDataSourcePopupFragmentInteractionListener!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing Bundle or a missing key both give true, and newInstance(false) gives false.
        resetVisible = getArguments() == null || getArguments().getBoolean("resetVisible", true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vector_data_source_popup, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setup recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        mRecyclerView.setLayoutManager(layoutManager);
        // onAttach has already run by this point, so the adapter receives the non-null host
        // listener.
        adapter = new VectorDataSourcePopupRVAdapter(dataSources, listener);
        mRecyclerView.setAdapter(adapter);

        // The pending action calls notifyDataSetChanged, so it can only run once the adapter has
        // been assigned above. Clearing the field keeps it from running again.
        if (pendingViewAction != null) {
            pendingViewAction.run();
            pendingViewAction = null;
        }

        // Applied on every view creation, so a recreated view shows the same state as the stored
        // flag.
        if (resetVisible) {
            mResetButton.setVisibility(View.VISIBLE);
        } else {
            mResetButton.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.blank_space)
    void onBlankSpaceClicked() {
        listener.onBlankSpaceClicked2();
    }

    @OnClick(R.id.reset)
    void onResetButtonClicked() {
        listener.onResetClicked();
    }

    /**
     * The contents are copied, so later changes to the caller's list are not seen. An empty list
     * clears the popup, and a null list makes addAll throw NullPointerException.
     */
    public void populateData(List<VectorDataSource> dataSources)
    {
        this.dataSources.clear();
        this.dataSources.addAll(dataSources);
        // For example, calling populateData before the fragment is shown fills dataSources now and
        // redraws the list during onCreateView.
        if (adapter == null) {
            // the view is not created yet, refresh the adapter once it exists
            pendingViewAction = new PendingAction() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            };
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
