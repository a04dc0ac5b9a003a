/*
 * A bottom-sheet dialog fragment that lists file paths in a one-column grid and reports a tapped
 * path to the host context, which must implement FileListDialogFragmentInteractionListener.
 * Callers may set the list and the title before the dialog's views exist. Those updates are pushed
 * onto a stack of deferred actions, which onCreateDialog runs once the title view and adapter are
 * built. The sheet is set fully expanded on every start and can be dismissed with hide.
 */
package top.leve.datamap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import top.leve.datamap.R;

/**
 * 文件列表对话框
 */
public class FileListDialogFragment extends BottomSheetDialogFragment {

    /**
     * 对话框状态
     */
    public enum FileListState {
        /**
         * FOR_BROWSE_HTML is the default, set in the constructor.
         */
        FOR_BROWSE_HTML,
        FOR_SHARE_FILE
    }

    private FileListRVAdapter mRVAdapter;
    private FileListDialogFragmentInteractionListener mListener;
    /**
     * The adapter gets this same list instance, so populateData refills it in place and then
     * notifies.
     */
    private final List<String> mFileNameList = new ArrayList<>();

    /**
     * Deferred actions are popped last-in first-out. If setTitle is called with "A" and then "B"
     * before creation, "B" is applied first and "A" last, so "A" is what shows.
     */
    private final Stack<OnViewPreparedListener> mOnViewPreparedListeners = new Stack<>();
    private TextView mTitleView;
    private FileListState mFileListState;
    /*底部Sheet的行为*/
    private BottomSheetBehavior<View> mBehavior;

    public FileListDialogFragment() {
        mFileListState = FileListState.FOR_BROWSE_HTML;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filelist, null);
        dialog.setContentView(contentView);

        mTitleView = contentView.findViewById(R.id.title_tv);
        RecyclerView fileListRecyclerView = contentView.findViewById(R.id.recycler_view);
        fileListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The state and listener are read here and kept final by the adapter, so setFileListState
        // calls made after this point do not reach this adapter.
        mRVAdapter = new FileListRVAdapter(mFileNameList, mFileListState, mListener);
        fileListRecyclerView.setAdapter(mRVAdapter);

        while (!mOnViewPreparedListeners.isEmpty()) {
            OnViewPreparedListener listener = mOnViewPreparedListeners.pop();
            listener.onPrepared();
        }

        // The bottom sheet container is the parent of the content view, so it can only be found
        // after setContentView.
        mBehavior =  BottomSheetBehavior.from((View) contentView.getParent());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBehavior is assigned in onCreateDialog, which runs before onStart.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the listener; otherwise attaching fails with a RuntimeException.
        if (context instanceof FileListDialogFragmentInteractionListener) {
            mListener = (FileListDialogFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " FileListDialogFragmentInteractionListener must to be implemented!");
        }
    }

    /**
     * Works only after onCreateDialog has run, because mBehavior is null before then.
     */
    public void hide() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void setFileListState(FileListState fileListState) {
        mFileListState = fileListState;
    }

    public void populateData(List<String> fileNameList) {
        mFileNameList.clear();
        mFileNameList.addAll(fileNameList);
        // A null adapter means the views are not built yet, so the notify is queued until
        // onCreateDialog runs.
        if (mRVAdapter == null) {
            mOnViewPreparedListeners.push(() -> mRVAdapter.notifyDataSetChanged());
        } else {
            mRVAdapter.notifyDataSetChanged();
        }
    }

    public void setTitle(String title) {
        if (mTitleView == null) {
            mOnViewPreparedListeners.push(() -> mTitleView.setText(title));
        } else {
            mTitleView.setText(title);
        }
    }

    private interface OnViewPreparedListener {
        void onPrepared();
    }

    public interface FileListDialogFragmentInteractionListener {
        void onFileListDialogFragmentItemClicked(String selectedFile, boolean forShare);
    }
}
