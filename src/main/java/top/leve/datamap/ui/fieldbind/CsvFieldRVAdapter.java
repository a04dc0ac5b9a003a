/*
 * Binds each CSV field to a grid cell showing its name and sample value, and marks the name view
 * selected when the field is matched.
 */
package top.leve.datamap.ui.fieldbind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CsvField}.
 */
public class CsvFieldRVAdapter extends RecyclerView.Adapter<CsvFieldRVAdapter.ViewHolder> {

    /**
     * Held by reference, so the owning fragment's clear and addAll show up here after it calls
     * notifyDataSetChanged.
     */
    private final List<CsvField> mValues;

    public CsvFieldRVAdapter(List<CsvField> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_csvfield_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CsvField currItem = mValues.get(position);
        holder.mCsvFieldNameView.setText(currItem.getName());
        holder.mSampleValueView.setText(currItem.getSampleValue());
        // The selected state is reset on every bind, so a recycled cell never keeps the look of a
        // previously matched field.
        holder.mCsvFieldNameView.setSelected(currItem.isMatched());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up both text views once per cell instead of on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mCsvFieldNameView;
        final TextView mSampleValueView;

        public ViewHolder(View view) {
            super(view);
            mCsvFieldNameView = view.findViewById(R.id.csvfield_name_tv);
            mSampleValueView = view.findViewById(R.id.sample_value_tv);
        }

    }
}
