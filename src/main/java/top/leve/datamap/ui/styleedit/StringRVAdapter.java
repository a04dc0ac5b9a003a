/*
 * Shows a list of strings in a RecyclerView and passes taps back to a listener. Each row is
 * inflated from one item layout and bound to the string at its position. A tapped row hands both
 * the string and its position to the listener given at construction.
 */
package top.leve.datamap.ui.styleedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;

public class StringRVAdapter
        extends RecyclerView.Adapter<StringRVAdapter.ViewHolder> {

    /**
     * The list is stored by reference and not copied, so changes to it show only after the adapter
     * is notified.
     */
    private final List<String> mValues;
    private final SimpleStringGridFragment.OnSimpleStringGridFragmentInteractionListener mListener;

    public StringRVAdapter(List<String> items, SimpleStringGridFragment.OnSimpleStringGridFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_simplestring_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final String stringValue = mValues.get(position);

        // Null and empty values each get a fixed label so that neither shows as a blank row and
        // the two stay apart. The listener still receives the raw value, null or "".
        if (stringValue == null) {
            holder.mValueTextView.setText("NULL");
        } else if ("".equals(stringValue)) {
            holder.mValueTextView.setText("空字符串");
        } else {
            holder.mValueTextView.setText(stringValue);
        }

        // The listener gets the value and position captured when this row was last bound.
        holder.itemView.setOnClickListener(view -> {
            // Notify the active callbacks interface (the activity, if the
            // fragment is attached to one) that an item has been selected.
            mListener.onSimpleStringGridItemClicked(stringValue, position);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list, so an empty list shows no rows and a null list
        // fails here.
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mValueTextView;

        public ViewHolder(View view) {
            super(view);
            mValueTextView = view.findViewById(R.id.value_tv);
        }
    }
}
