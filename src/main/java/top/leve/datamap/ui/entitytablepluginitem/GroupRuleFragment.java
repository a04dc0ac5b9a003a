/*
 * Hosts a vertical RecyclerView of GroupRule items backed by GroupRuleEditionRVAdapter and owns
 * the rule list the adapter reads. The hosting Context must implement
 * OnGroupRuleFragmentInteractionListener; onAttach stores it and onCreateView hands it to the
 * adapter together with the fragment's tag. populateData and setEnableEditing may arrive before
 * the view exists, in which case they are queued on a stack and run at the end of onCreateView.
 * addItem, removeItem, updateItem and addAllData use mAdapter directly, so they must only be
 * called after onCreateView; each changes mAdapterData, sends a matching notification and reports
 * the whole list to the listener.
 */
package top.leve.datamap.ui.entitytablepluginitem;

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
import top.leve.datamap.data.model.plugin.GroupRule;
import top.leve.datamap.ui.base.BaseFragment;

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * {@link GroupRuleFragment.OnGroupRuleFragmentInteractionListener} interface.
 */
public class GroupRuleFragment extends BaseFragment {

    /**
     * Shared by reference with the adapter; every change here must be followed by a notify call on
     * mAdapter.
     */
    private final List<GroupRule> mAdapterData = new ArrayList<>();
    /**
     * Passed to the adapter and to every listener call so the host can tell several such fragments
     * apart; the no-argument constructor leaves it null.
     */
    private final String mTag;
    private final boolean[] mShowOperationPenal = new boolean[]{true};
    /**
     * Work deferred until mAdapter exists; being a stack it runs in reverse order, so populateData
     * then setEnableEditing(false) queued before the view runs the clearing update first and the
     * data refresh after it.
     */
    private final Stack<OnViewPreparedCallback> mOnViewPreparedCallbacks = new Stack<>();
    private OnGroupRuleFragmentInteractionListener mListener;
    private GroupRuleEditionRVAdapter mAdapter;

    public GroupRuleFragment() {
        this(null);
    }

    public GroupRuleFragment(String tag) {
        mTag = tag;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_grouprule_list, container, false);

        // Set the adapter
        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // mListener is already set here because onAttach runs before onCreateView.
        mAdapter = new GroupRuleEditionRVAdapter(mAdapterData, mListener, mTag);
        recycler.setAdapter(mAdapter);

        // Drained only after mAdapter is assigned above, since the queued lambdas read it.
        if (!mOnViewPreparedCallbacks.isEmpty()) {
            while (!mOnViewPreparedCallbacks.isEmpty()) {
                mOnViewPreparedCallbacks.pop().onViewPrepared();
            }
        }

        return view;
    }

    public void populateData(List<GroupRule> groupRuleList) {
        // Refilled in place rather than reassigned, because the adapter holds this same instance.
        mAdapterData.clear();
        mAdapterData.addAll(groupRuleList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            // The data is already stored; only the refresh waits for the adapter.
            mOnViewPreparedCallbacks.add(() -> mAdapter.notifyDataSetChanged());
        }
    }

    public void setEnableEditing(boolean enableEditing) {

        if (mAdapter != null) {
            updateEditingState(enableEditing);
        } else {
            mOnViewPreparedCallbacks.add(() -> updateEditingState(enableEditing));
        }
    }

    /**
     * Turning editing off also empties the list, so a read-only fragment shows no rules; turning
     * it on leaves the data as it is.
     */
    private void updateEditingState(boolean enableEditing) {
        mAdapter.setEnableEditing(enableEditing);

        if (!enableEditing) {
            mAdapterData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time keeps later listener calls from meeting a null listener.
        if (context instanceof OnGroupRuleFragmentInteractionListener) {
            mListener = (OnGroupRuleFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement interface OnGroupRuleFragmentInteractionListener!");
        }
    }

    public void removeItem(int index) {

        // Captured before removal: when the last rule goes, the operation row shifts to position 0
        // and is rebound so its copy-all button becomes disabled.
        boolean onlyOneData = mAdapterData.size() == 1;
        mAdapterData.remove(index);
        mAdapter.notifyItemRemoved(index);
        // The listener gets the live list, not a copy.
        mListener.onGroupRuleListChanged(mAdapterData, mTag);
        if (onlyOneData) {
            mAdapter.notifyItemChanged(0);
        }
    }

    public void updateItem(GroupRule m, int index) {
        // The list is not changed here and m is not used; the row at index is rebound from the
        // GroupRule already held at that index.
        mAdapter.notifyItemChanged(index);
        mListener.onGroupRuleListChanged(mAdapterData, mTag);
    }

    public void addItem(GroupRule model) {
        // When the first rule is added, the operation row moves to index 1, the size after the
        // add, and is rebound so copy-all becomes enabled.
        boolean emptyItemsBeforeAdd = mAdapterData.size() == 0;
        mAdapterData.add(model);
        mAdapter.notifyItemInserted(mAdapterData.size() - 1);
        mListener.onGroupRuleListChanged(mAdapterData, mTag);
        if (emptyItemsBeforeAdd) {
            mAdapter.notifyItemChanged(mAdapterData.size());
        }
    }

    /**
     * Returns the live list; callers that change it must also notify the adapter.
     */
    public List<GroupRule> getData() {

        return mAdapterData;
    }

    public int addAllData(List<GroupRule> gRules) {

        List<GroupRule> toBeAddGroups = new ArrayList<>();

        gRules.forEach(r -> {
            // contains relies on GroupRule equality and only checks the current list, so two equal
            // rules that are both in gRules are both added.
            if (!mAdapterData.contains(r)) {
                toBeAddGroups.add(r);
            }
        });

        // With nothing new there is no refresh and no listener call; the returned 0 tells the
        // caller so.
        if (toBeAddGroups.size() > 0) {
            mAdapterData.addAll(toBeAddGroups);
            mAdapter.notifyDataSetChanged();
            mListener.onGroupRuleListChanged(mAdapterData, mTag);
        }
        return toBeAddGroups.size();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnGroupRuleFragmentInteractionListener {

        void onGroupRuleClicked(GroupRule model, int index, String tag);

        void onAddGroupRuleButtonClicked(String tag);

        void onCopyAllGroupRulesButtonClicked(String tag);

        void onPasteGroupRulesButtonClicked(String tag);

        void onGroupRuleListChanged(List<GroupRule> ruleList, String tag);
    }
}
