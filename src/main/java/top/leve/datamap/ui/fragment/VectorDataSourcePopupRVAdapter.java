/*
 * Lists vector data sources by name in a popup and passes the tapped VectorDataSource to the
 * fragment listener. Each row is a single text view, and the adapter keeps no state beyond the
 * list and listener it was given.
 */
package top.leve.datamap.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.VectorDataSource;

public class VectorDataSourcePopupRVAdapter extends RecyclerView.Adapter<VectorDataSourcePopupRVAdapter.ViewHolder> {
    private final List<VectorDataSource> mValues;
    private final VectorDataSourcePopupFragment.OnVectorDataSourcePopupFragmentInteractionListener mListener;

    public VectorDataSourcePopupRVAdapter(List<VectorDataSource> items, VectorDataSourcePopupFragment.OnVectorDataSourcePopupFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_vectordatasourcepopup_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured by the click lambda, so a tap reports the source bound to this row rather than
        // re-reading the list.
        final VectorDataSource vectorDataSource = mValues.get(position);
        holder.mNameView.setText(vectorDataSource.getName());
        holder.itemView.setOnClickListener(v -> mListener.onVectorDataSourcePopupFragmentItemClicked(vectorDataSource));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Package-private holder that caches the name text view, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNameView;

        public ViewHolder(View view) {
            super(view);
            mNameView = view.findViewById(R.id.name_tv);
        }
    }
}
