/*
 * Binds each ReduceType to a tile and keeps a separate selected list; tapping a tile toggles its
 * membership and sends the selection to the listener. The selected state is shown through
 * View.setSelected, so the tile's look depends on the layout reacting to that state.
 * populateSelectedData replaces the whole selection and rebinds every tile.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.ReduceType;

/**
 * {@link RecyclerView.Adapter} that displays {@link ReduceType} items and tracks which are selected.
 */
public class ReduceTypeRVAdapter extends RecyclerView.Adapter<ReduceTypeRVAdapter.ViewHolder> {

    private final List<ReduceType> mValues;
    private final ReduceTypeFragment.OnReduceTypeFragmentInteractionListener mListener;
    /**
     * Checked with contains, so ReduceType equality decides which tiles show as selected.
     */
    private List<ReduceType> mSelected = new ArrayList<>();

    public ReduceTypeRVAdapter(List<ReduceType> items, ReduceTypeFragment.OnReduceTypeFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_reducetype_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ReduceType rt = mValues.get(position);
        holder.mReduceTypeView.setText(rt.getPlainName());
        // selected and position are captured when the row is bound; the click handler toggles from
        // that snapshot, and the notify calls below rebind rows so the next click sees fresh
        // values.
        boolean selected = mSelected.contains(rt);
        holder.itemView.setSelected(selected);
        holder.itemView.setOnClickListener(v -> {
            if (selected) {
                // Removal rebinds only this tile, while adding rebinds every tile.
                mSelected.remove(rt);
                notifyItemChanged(position);
            } else {
                mSelected.add(rt);
                notifyDataSetChanged();
            }
            // The listener receives the live selection list, not a copy.
            mListener.onSelectedReduceTypesChanged(mSelected);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mReduceTypeView;

        public ViewHolder(View view) {
            super(view);
            mReduceTypeView = view.findViewById(R.id.reduce_type_tv);
        }
    }

    public void populateSelectedData(List<ReduceType> selectedTypes) {

        // Copies the given items into the selection; the passed list itself is not kept.
        mSelected.clear();
        mSelected.addAll(selectedTypes);
        this.notifyDataSetChanged();
    }
}
