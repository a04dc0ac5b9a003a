/*
 * Bottom sheet dialog that lists function group names and reports the tapped one to a listener
 * before hiding itself. The group list is one ArrayList shared with a non-selectable
 * SimpleStringRVAdapter, so populateGroupList refills it in place and only has to notify the
 * adapter. populateGroupList may run before onCreateDialog has built the adapter; in that case the
 * refresh is deferred in a callback that initView runs once. onCreateDialog must run before
 * onStart or hide, since both use the behavior it obtains.
 */
package top.leve.datamap.ui.fragment.tool.funccalc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

public class CustomFuncGrpBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements SimpleStringRVAdapter.OnSimpleStringListItemInteractionListener {
    private CustomFuncGrpBottomSheetDialogInteractionListener mListener;
    /**
     * This is the same list instance the adapter reads; it is never reassigned, only cleared and
     * refilled.
     */
    private final List<String> mGroups = new ArrayList<>();
    private BottomSheetBehavior<View> mBehavior;
    private SimpleStringRVAdapter mAdapter;
    private BaseFragment.OnViewPreparedCallback mOnViewPreparedCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        Context context = getContext();
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_fragment_customfuncgroup, null);
        dialog.setContentView(view);
        initView(view);
        // The sheet behavior belongs to the container that setContentView placed the view in, so
        // it is looked up from the view's parent after that call.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    private void initView(@NonNull View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
        Context context = view.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SimpleStringRVAdapter(mGroups, this, false);
        mRecyclerView.setAdapter(mAdapter);
        if (mOnViewPreparedCallback != null) {
            mOnViewPreparedCallback.onViewPrepared();
            // The callback is cleared after one run so that a later initView does not repeat the
            // deferred refresh.
            mOnViewPreparedCallback = null;
        }
    }

    public void populateGroupList(List<String> groups) {
        mGroups.clear();
        mGroups.addAll(groups);
        // A null adapter means the dialog view has not been built yet, so the notify waits for
        // initView.
        if (mAdapter == null) {
            mOnViewPreparedCallback = () -> {
                mAdapter.notifyDataSetChanged();
            };
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(CustomFuncGrpBottomSheetDialogInteractionListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hide() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onSimpleStringListItemClicked(String item, int position) {

        if (mListener != null) {
            mListener.onCustomFunctionGroupItemSelected(item);
        }
        hide();
    }

    /**
     * Left empty because the adapter is built with selectable set to false, so it only reports
     * clicks.
     */
    @Override
    public void onSimpleStringListItemSelected(String item, int position) {

    }

    public interface CustomFuncGrpBottomSheetDialogInteractionListener {

        void onCustomFunctionGroupItemSelected(String group);
    }

}
