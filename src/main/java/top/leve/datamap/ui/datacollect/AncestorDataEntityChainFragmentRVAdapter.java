/*
 * Shows the chain of data entity nodes, from the project record at index 0 down to the current end
 * node, as one RecyclerView row per ProjectDataEntityProfile. Row 0 gets a fixed project title and
 * no subtitle, while every later row shows the entity name and its label. The last row is marked
 * selected and, unless it is row 0, may show a down-arrow icon picked by the status passed to
 * setEndNodeMoreIndicatorStatus. Clicking any row hands its profile to the listener given at
 * construction. The adapter reads the caller's list directly, so later changes to that list need
 * matching notify calls.
 */
package top.leve.datamap.ui.datacollect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;

public class AncestorDataEntityChainFragmentRVAdapter extends RecyclerView.Adapter<AncestorDataEntityChainFragmentRVAdapter.ViewHolder> {

    private static final String TAG = "AncestorDataEntityChainFragmentRVAdapter";

    private final List<ProjectDataEntityProfile> mValues;
    /**
     * Called on every row click without a null check, so a listener must be supplied.
     */
    private AncestorDataEntityChainFragment.OnNodeChainFragmentInteractionListener listener;

    /**
     * The value -1 hides the end-row arrow, and 0 to 3 each pick one of four arrow drawables. Any
     * other value matches no case in the switch and leaves the recycled image view as it was.
     */
    private int mEndNodeMoreIndicatorStatus = -1;

    public AncestorDataEntityChainFragmentRVAdapter(List<ProjectDataEntityProfile> items, AncestorDataEntityChainFragment.OnNodeChainFragmentInteractionListener listener) {
        mValues = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_ancestordataentitychain_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (position == 0) {
            // 0 是项目Id，不应该显示。
            holder.mTitleTextView.setText("项目");
            // Holders are recycled, so visibility is set in both branches; otherwise a reused row
            // could keep the hidden or shown subtitle of its previous position.
            holder.mSubTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setText(mValues.get(position).getEntityName());
            holder.mSubTitleTextView.setText(mValues.get(position).getLabel());
            holder.mSubTitleTextView.setVisibility(View.VISIBLE);
        }

        // The arrow only appears on the last row, and never when that row is the project row. With
        // a chain of 3, row 2 passes this test, while rows 0 and 1 fall to the else branch and
        // hide the arrow.
        if (position > 0 && position == mValues.size() - 1) {
            if (mEndNodeMoreIndicatorStatus == -1) {
                holder.mMoreIndicatorImageView.setVisibility(View.GONE);
            } else {
                // 根据状态选择末端节点的箭头图标
                switch (mEndNodeMoreIndicatorStatus) {
                    case 0:
                        holder.mMoreIndicatorImageView.setImageDrawable(
                                holder.mItemView.getContext().getDrawable(R.drawable.ic_down_arrow_v_000)
                        );
                        holder.mMoreIndicatorImageView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holder.mMoreIndicatorImageView.setImageDrawable(
                                holder.mItemView.getContext().getDrawable(R.drawable.ic_down_arrow_v_010)
                        );
                        holder.mMoreIndicatorImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.mMoreIndicatorImageView.setImageDrawable(
                                holder.mItemView.getContext().getDrawable(R.drawable.ic_down_arrow_v_101)
                        );
                        holder.mMoreIndicatorImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.mMoreIndicatorImageView.setImageDrawable(
                                holder.mItemView.getContext().getDrawable(R.drawable.ic_down_arrow_v_111)
                        );
                        holder.mMoreIndicatorImageView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            holder.mMoreIndicatorImageView.setVisibility(View.GONE);
        }

        // Only the end node is selected. With a single-element chain, row 0 is the selected row.
        holder.mItemView.setSelected(position == mValues.size() - 1);

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, so the click reports the profile that was
                // at this index when the row was last bound.
                listener.onNodeChainItemClicked(mValues.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Only the last row is refreshed, because the status affects no other row.
     */
    public void setEndNodeMoreIndicatorStatus(int status) {
        mEndNodeMoreIndicatorStatus = status;
        notifyItemChanged(mValues.size() - 1);
    }

    /**
     * Caches the title, subtitle and arrow views, looked up once per inflated row, so binding does
     * not search the view tree again.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitleTextView;
        final TextView mSubTitleTextView;
        final ImageView mMoreIndicatorImageView;
        View mItemView;
        public ViewHolder(@NonNull View view) {
            super(view);
            mItemView = view;
            mTitleTextView = mItemView.findViewById(R.id.title_textView);
            mSubTitleTextView = mItemView.findViewById(R.id.subtitle_textView);
            mMoreIndicatorImageView = mItemView.findViewById(R.id.more_indicator_iv);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mItemView=" + mItemView +
                    ", mTitleTextView=" + mTitleTextView +
                    ", mSubTitleTextView=" + mSubTitleTextView +
                    ", mMoreIndicatorImageView=" + mMoreIndicatorImageView +
                    '}';
        }
    }


}
