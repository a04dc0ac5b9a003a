/*
 * Shows one row per ProjectDataEntityStatistic, with the entity name and its amount as text. A
 * click passes that row's statistic to the listener. The statistics list is read by reference and
 * never copied or changed here. getItemCount writes a log line each time RecyclerView asks for the
 * size.
 */
package top.leve.datamap.ui.datacollect;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityStatistic;

public class ChildEntityStatisticsFragmentRVAdapter
        extends RecyclerView.Adapter<ChildEntityStatisticsFragmentRVAdapter.ViewHolder> {

    private static final String TAG = "ChildEntityStatisticsFragmentRVAdapter";

    private final List<ProjectDataEntityStatistic> mValues;
    private final ChildEntityStatisticsFragment.OnCESFragmentInteractionListener mListener;

    public ChildEntityStatisticsFragmentRVAdapter(List<ProjectDataEntityStatistic> items, ChildEntityStatisticsFragment.OnCESFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_childentitystatistics_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameTextView.setText(mValues.get(position).getEntityName());
        // String.valueOf turns the amount into text before it is handed to setText.
        holder.countTextView.setText(String.valueOf(mValues.get(position).getAmount()));

        // The listener is called without a null check, so it must be non-null whenever a row can
        // be clicked.
        holder.itemView.setOnClickListener(v -> mListener.onCESFragmentItemClicked(mValues.get(position)));
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often during layout, so the log line repeats many times per
        // screen update.
        Log.i(TAG, "getItemCount 被调用");
        return mValues.size();
    }

    /**
     * Unlike the other adapters' holders, this class is non-static, so each holder keeps a
     * reference to its adapter.
     */
    public class ViewHolder
            extends RecyclerView.ViewHolder {

        public View mView;
        public TextView nameTextView;
        public TextView countTextView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            nameTextView = mView.findViewById(R.id.title_tv);
            countTextView = mView.findViewById(R.id.sn_tv);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", nameTextView=" + nameTextView +
                    ", countTextView=" + countTextView +
                    '}';
        }
    }
}
