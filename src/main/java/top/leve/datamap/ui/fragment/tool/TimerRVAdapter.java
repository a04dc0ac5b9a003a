/*
 * Shows one TimerView per label string in a RecyclerView. Each bound row gets the label at its
 * position, the position as its timer tag, and the one listener shared by all rows, so the
 * listener can tell rows apart by tag.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.TimerView;

public class TimerRVAdapter extends RecyclerView.Adapter<TimerRVAdapter.ViewHolder> {

    private final List<String> mValues;
    private final TimerView.TimerViewListener mListener;

    public TimerRVAdapter(List<String> items, TimerView.TimerViewListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_timer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mTimerView.setLabel(mValues.get(position));
        // The tag is the adapter position at bind time; for example, the third label gets tag 2.
        holder.mTimerView.setTimerTag(position);
        holder.mTimerView.setListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type of 0 is returned.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TimerView mTimerView;

        public ViewHolder(View view) {
            super(view);
            mTimerView = view.findViewById(R.id.timer_view);
        }
    }
}
