/*
 * Shows project profiles in a RecyclerView whose adapter adds a load-more footer row after them.
 * Item clicks and load-more requests go to the hosting context, which onAttach requires to
 * implement OnProjectFragmentInteractionListener. The host pushes data through populateData, which
 * replaces the list, or appendData, which adds to it. If either runs before onCreateView has built
 * the adapter, the refresh is held in mOnViewPreparedListener and run once the adapter exists. A
 * scroll listener asks the host for more rows when scrolling stops with the footer fully visible
 * after a forward scroll.
 */
package top.leve.datamap.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;

/**
 * A fragment representing a list of Items.
 */
public class ProjectFragment extends Fragment {


    private ProjectRVAdapter mRVAdapter;

    /**
     * The adapter gets this same list object, so it is always changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<ProjectTemplateEntityProfile> mAdapterData = new ArrayList<>();

    private OnProjectFragmentInteractionListener mListener;



    /**
     * Holds at most one pending refresh. A later populateData or appendData before the view exists
     * replaces it, which is enough because the refresh redraws the whole list.
     */
    private OnViewPreparedListener mOnViewPreparedListener;



    private interface OnViewPreparedListener {
        void onViewPrepared();
    }


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ProjectFragment() {
    }

    @SuppressWarnings("unused")
    public static ProjectFragment newInstance(int columnCount) {
        ProjectFragment fragment = new ProjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectitem_list, container, false);

        // Set the adapter
        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));

        // init
        mRVAdapter = new ProjectRVAdapter(mAdapterData, mListener);
        recyclerView.setAdapter(mRVAdapter);
        //view is ready
        if (mOnViewPreparedListener != null) {
            // Runs the refresh queued by data calls made before the view existed, then clears it
            // so it fires only once.
            mOnViewPreparedListener.onViewPrepared();
            mOnViewPreparedListener = null;
        }


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private boolean isSlidingUpward = false;


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checks only when scrolling settles, so a fling asks for more at most once
                // instead of on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // Example: 10 projects give an item count of 11 because the adapter adds the
                    // footer, so the request fires when position 10, the footer, is the last
                    // completely visible row.
                    if (lastItemPosition == (manager.getItemCount() - 1) && isSlidingUpward) {
                        mListener.loadMoreProjects();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps the direction of the latest scroll step; a positive dy means moving toward
                // later rows, so a backward drag that stops at the bottom does not load more.
                isSlidingUpward = dy > 0;

            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener fails as soon as the fragment is attached.
        if (context instanceof OnProjectFragmentInteractionListener) {
            mListener = (OnProjectFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAtomListFragmentInteractionListener");
        }
    }

    public void setLoadMoreState(LoadMoreBar.State loadMoreState){
        // Before onCreateView has created the adapter, the state is dropped rather than queued
        // like data refreshes.
        if (mRVAdapter == null) return;
        mRVAdapter.setLoadMoreState(loadMoreState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        mListener = null;
        super.onDestroy();
    }


    public void populateData(List<ProjectTemplateEntityProfile> data) {
        // Clearing and then adding keeps the same list object the adapter reads.
        mAdapterData.clear();
        mAdapterData.addAll(data);
        if (mRVAdapter == null) {
            // There is no adapter yet, so the full-list refresh waits until onCreateView runs it.
            mOnViewPreparedListener = () -> {
                mRVAdapter.notifyDataSetChanged();
            };
        } else {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    public void appendData(List<ProjectTemplateEntityProfile> data) {
        // Adds to the end without clearing; the refresh still redraws every row, footer included.
        mAdapterData.addAll(data);
        if (mRVAdapter == null) {
            mOnViewPreparedListener = () -> {
                mRVAdapter.notifyDataSetChanged();
            };
        } else {
            mRVAdapter.notifyDataSetChanged();
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnProjectFragmentInteractionListener {
        void onProjectFragmentItemClicked(ProjectTemplateEntityProfile profile);

        /**
         * Called from the scroll listener when the footer row is fully visible after a forward
         * scroll.
         */
        void loadMoreProjects();
    }
}
