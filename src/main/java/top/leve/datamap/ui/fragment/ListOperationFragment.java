/*
 * Shows four text buttons (select all, clear selection, delete selected and export) and forwards
 * each click to the host, which must implement OnListOperationFragmentInteractionListener or
 * onAttach throws. Before onStart has run, visibility changes are queued in pendingActions, and
 * onStart replays them in order. After that, they apply at once. setButtonsEnabled switches clear
 * selection, delete selected and export together and never touches select all, and onCreateView
 * starts those three disabled.
 */
package top.leve.datamap.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Stack;

import top.leve.datamap.R;
import top.leve.datamap.ui.base.BaseFragment;

public class ListOperationFragment extends BaseFragment {

    /**
     * Implemented by the host context. Each method is called from exactly one button's click
     * handler.
     */
    public interface OnListOperationFragmentInteractionListener {

        void clearSelection();

        void deleteSelected();

        void selectAll();

        void export();
    }

    /**
     * Assigned in onAttach, so it is non-null whenever a click handler can run.
     */
    private OnListOperationFragmentInteractionListener listener;
    /**
     * Set to true at the end of onStart and never set back to false in this class.
     */
    private boolean resumed = false;
    /**
     * Holds visibility changes requested before onStart has run. They are taken from the bottom, so
     * they run in order of queueing.
     */
    private final Stack<PendingAction> pendingActions = new Stack<>();
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView. Unbinding it a
     * second time throws IllegalStateException.
     */
    private Unbinder unbinder;

    @BindView(R.id.select_all)
    TextView mSelectAllTextView;

    @BindView(R.id.clear_selection)
    TextView mClearSelectionTextView;

    @BindView(R.id.delete_selected)
    TextView mDeleteSelectedTextView;

    @BindView(R.id.export)
    TextView mExportTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is rejected at attach time, so the click handlers never see
        // a null listener.
        if (context instanceof OnListOperationFragmentInteractionListener) {
            listener = (OnListOperationFragmentInteractionListener)context;
        }
        else
        {
            String errMsg = context.toString()
                    + " must implements interface OnListOperationFragmentInteractionListener!";
            throw new RuntimeException(errMsg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_operation, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must follow bind, because the TextView fields are null until then.
        setButtonsEnabled(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the four TextView fields, so setButtonsEnabled or a direct visibility
        // change after this point would dereference null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView runs before onStart, so the views that the queued actions touch are already
        // bound here.
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
        // From now on setOperationVisibilityWhenReady skips the queue. For example, a call with
        // (3, false) before onStart is queued and hides export here, while the same call
        // afterwards hides it immediately.
        resumed = true;
    }

    @OnClick(R.id.clear_selection)
    void onClearSelectionButtonClicked() {
        listener.clearSelection();
    }

    @OnClick(R.id.delete_selected)
    void onDeleteButtonClicked() {
        listener.deleteSelected();
    }

    @OnClick(R.id.export)
    void onExportButtonClicked() {
        listener.export();
    }

    @OnClick(R.id.select_all)
    void onSelectAllButtonClicked() {
        listener.selectAll();
    }

    /**
     * operation uses the codes listed above setOperationVisibility. Before onStart has run the change
     * is queued; after that it applies at once.
     */
    public void setOperationVisibilityWhenReady(int operation, boolean visible) {
        if (resumed) {
            setOperationVisibility(operation, visible);
        }
        else {
            // The lambda captures operation and visible, so each queued action keeps the arguments
            // of its own call.
            PendingAction action = () -> runVisibilityAction(operation, visible);
            pendingActions.add(action);
        }
    }

    private void runVisibilityAction(int operation, boolean visible) {
        setOperationVisibility(operation, visible);
    }

    // operation: 0 select all, 1 clear selection, 2 delete selected, 3 export
    private void setOperationVisibility(int operation, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the layout.
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Any code outside 0 to 3 matches no case and changes nothing.
        switch (operation) {
            case 0:
                mSelectAllTextView.setVisibility(visibility);
                break;
            case 1:
                mClearSelectionTextView.setVisibility(visibility);
                break;
            case 2:
                mDeleteSelectedTextView.setVisibility(visibility);
                break;
            case 3:
                mExportTextView.setVisibility(visibility);
                break;
        }
    }

    /**
     * Needs the views to be bound, because the fields are null before onCreateView binds them and
     * after onDestroyView unbinds them.
     */
    public void setButtonsEnabled(boolean enabled) {
        mClearSelectionTextView.setEnabled(enabled);
        mDeleteSelectedTextView.setEnabled(enabled);
        mExportTextView.setEnabled(enabled);
    }
}
