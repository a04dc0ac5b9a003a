/*
 * Shows the last path segment of each file path and, on tap, passes the full path to the listener
 * together with a flag that is true when the list is in share mode.
 */
package top.leve.datamap.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import top.leve.datamap.R;

public class FileListRVAdapter extends RecyclerView.Adapter<FileListRVAdapter.ViewHolder> {

    private final List<String> mValues;
    private final FileListDialogFragment.FileListState mFileListState;
    private final FileListDialogFragment.FileListDialogFragmentInteractionListener mListener;

    public FileListRVAdapter(List<String> items, FileListDialogFragment.FileListState fileListState,
                             FileListDialogFragment.FileListDialogFragmentInteractionListener listener) {
        mValues = items;
        mFileListState = fileListState;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_filelist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String filePath = mValues.get(position);
        // split drops trailing empty parts, so "a/b/report.html" shows "report.html" and "x/y/"
        // shows "y".
        String[] pathParts = filePath.split(File.separator);
        String fileName = pathParts[pathParts.length-1];
        holder.mFileNameTextView.setText(fileName);

        // The handler reads the list at the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> mListener.onFileListDialogFragmentItemClicked(
                mValues.get(position),
                mFileListState == FileListDialogFragment.FileListState.FOR_SHARE_FILE)
        );
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the text view for the file name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mFileNameTextView;

        public ViewHolder(View view) {
            super(view);
            mFileNameTextView = view.findViewById(R.id.file_name_tv);
        }
    }
}
