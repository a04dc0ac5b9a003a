/*
 * Lists audio files by name from a list of file paths. Tapping a row opens AudioDialog for that
 * path. A delete chosen in the dialog is passed to the fragment listener with the path and the row
 * position; the adapter does not remove the item from its own list.
 */
package top.leve.datamap.ui.memo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.dialog.AudioDialog;

public class AudioRVAdapter extends RecyclerView.Adapter<AudioRVAdapter.ViewHolder> {
    private final List<String> mValue;
    final AudioFragment.OnAudioFragmentInteractionListener mListener;

    public AudioRVAdapter(List<String> value, AudioFragment.OnAudioFragmentInteractionListener listener) {
        mValue = value;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_audio_item, parent, false);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String filePath = mValue.get(position);
        File file = new File(filePath);
        // Only the last segment of the path is shown; the file is neither opened nor checked.
        holder.mFileNameTextView.setText(file.getName());

        holder.itemView.setOnClickListener(v -> {
            AudioDialog.show(holder.itemView.getContext(), filePath, new AudioDialog.CallBack() {
                @Override
                public void onDelete() {
                    // Hands both the path and the position to the listener so it can remove the
                    // item and update the list.
                    mListener.onAudioFragmentItemDelete(filePath, position);
                }

                @Override
                public void onClose() {

                }
            });
        });

    }

    @Override
    public int getItemCount() {
        return mValue.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        final TextView mFileNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            mFileNameTextView = itemView.findViewById(R.id.file_name_tv);
        }
    }
}
