/*
 * RecyclerView adapter that shows one CounterView per list entry, using the list only for its
 * size. Each counter is bound to the shared count listener, gets its position as a tag and gets
 * the label "C" followed by its position.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.CounterView;

public class CountRVAdapter extends RecyclerView.Adapter<CountRVAdapter.ViewHolder> {

    private final List<String> mValues;
    private final CounterView.OnCountListener mListener;

    public CountRVAdapter(List<String> items, CounterView.OnCountListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_counter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mCounterView.setListener(mListener);
        // The position is the tag, so one shared listener can tell the counters apart.
        holder.mCounterView.setCounterTag(position);
        holder.mCounterView.setLabel("C" + position);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final CounterView mCounterView;

        public ViewHolder(View view) {
            super(view);
            // Holders are never recycled, so a counter's view is not rebound to another position's
            // tag and label.
            setIsRecyclable(false);
            mCounterView = view.findViewById(R.id.counter_view);
        }
    }
}
