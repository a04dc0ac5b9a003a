/*
 * Binds a list of TextIcon entries to rows that show a title and an icon, and passes a tapped
 * entry to the DataHelperToolDialog.OnItemClickedListener given at construction. The list is kept
 * as the caller's own object, so size and binding always read its current contents.
 */
package top.leve.datamap.ui.dialog;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.fragment.TextIcon;

public class DataHelperToolRVAdapter extends RecyclerView.Adapter<DataHelperToolRVAdapter.ViewHolder> {

    private static final String TAG = DataHelperToolRVAdapter.class.getSimpleName();

    private final List<TextIcon> mValues;
    private DataHelperToolDialog.OnItemClickedListener mListener;

    public DataHelperToolRVAdapter(List<TextIcon> items, DataHelperToolDialog.OnItemClickedListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_datahelpertooldialog_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The click handler captures this item rather than the position, so a tap reports the
        // entry that was bound to the row; rebinding the row replaces the handler.
        final TextIcon textIcon = mValues.get(position);
        holder.mTitleTextView.setText(textIcon.getTitle());
        holder.mIconImageView.setImageDrawable(
                holder.itemView.getContext().getDrawable(textIcon.getIconResId()));

        holder.itemView.setOnClickListener(v -> {
            // With no listener a tap does nothing except log a warning.
            if (null != mListener) {
                mListener.onDataHelperToolClicked(textIcon);
            } else {
                Log.w(TAG, " mListener is null");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public DataHelperToolDialog.OnItemClickedListener getListener() {
        return mListener;
    }

    /**
     * Looks up the title and icon views once per inflated row so that binding does not search for
     * them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitleTextView;
        final ImageView mIconImageView;

        public ViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.text_tv);
            mIconImageView = view.findViewById(R.id.icon_iv);
        }
    }
}
