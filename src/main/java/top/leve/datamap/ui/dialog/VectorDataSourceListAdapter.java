/*
 * RecyclerView adapter that lists VectorDataSource names, lets at most one row be selected and
 * reports each change to a listener. The selection lives in mSelected and is compared by identity
 * during binding, so the highlight follows the object, not the position. Clicking the selected row
 * clears the selection and reports null. Clicking another row selects it and rebinds every row so
 * the old highlight goes away.
 */
package top.leve.datamap.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.VectorDataSource;

public class VectorDataSourceListAdapter extends RecyclerView.Adapter<VectorDataSourceListAdapter.ViewHolder> {

    /**
     * The caller's list object itself is kept here, not a copy.
     */
    final List<VectorDataSource> mValues;
    private final OnVectorDataSourceListSelectedItemChangedListener mListener;
    private VectorDataSource mSelected;

    public VectorDataSourceListAdapter(List<VectorDataSource> values, OnVectorDataSourceListSelectedItemChangedListener onVectorDataSourceListSelectedItemChangedImpl) {
        mValues = values;
        mListener = onVectorDataSourceListSelectedItemChangedImpl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LinearLayout.inflate(parent.getContext(), R.layout.dialog_vectordatasourcelist_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VectorDataSource vectorDataSource = mValues.get(position);
        holder.nameTextView.setText(vectorDataSource.getName());
        // This compares by identity, so an equal but different object in the list is not
        // highlighted.
        holder.itemView.setSelected(vectorDataSource == mSelected);
        holder.itemView.setOnClickListener(view -> {
            // After binding, the view's selected flag mirrors mSelected, so it shows whether this
            // row is the current choice. Deselecting only updates this one view. A new selection
            // calls notifyDataSetChanged so the previously highlighted row is rebound as
            // unselected.
            if (view.isSelected()) {
                view.setSelected(false);
                mSelected = null;
                mListener.onSelectedItemChanged(null);
            } else {
                mSelected = vectorDataSource;
                notifyDataSetChanged();
                mListener.onSelectedItemChanged(vectorDataSource);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public VectorDataSource getSelected() {
        return mSelected;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.name_tv);
        }
    }

    public interface OnVectorDataSourceListSelectedItemChangedListener {
        void onSelectedItemChanged(VectorDataSource vectorDataSource);
    }
}
