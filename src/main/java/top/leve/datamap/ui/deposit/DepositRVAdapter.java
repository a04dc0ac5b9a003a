/*
 * Shows deposits in a RecyclerView followed by one footer row for load-more status. Positions 0 to
 * size-1 are deposit rows, and position size is always the footer, so the count is size plus one.
 * The adapter keeps two flags, mNoMoreData and mLoading, and applies them to the footer on each
 * bind; their setters refresh only the footer row. The list is held by reference, so items added
 * to it elsewhere appear after a notify call.
 */
package top.leve.datamap.ui.deposit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.utils.DateFormatUtil;

/**
 * {@link Deposit} in a list.
 */
public class DepositRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Deposit> mValues;

    private boolean mNoMoreData = false;
    private boolean mLoading = false;

    public DepositRVAdapter(List<Deposit> items) {
        mValues = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a deposit row and any other value is the footer, matching
        // getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_deposit_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_loadmore_foot_item, parent, false);
            return new FootViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Only deposit positions reach this branch, so position is a valid list index.
            Deposit deposit = mValues.get(position);
            ViewHolder vh = (ViewHolder)holder;
            vh.mDeposit = deposit;
            vh.mEventTextView.setText(deposit.getEvent());
            vh.mAmountTextView.setText(String.valueOf(deposit.getAmount()));
            vh.mTimeTextView.setText(DateFormatUtil.formatDate(deposit.getAtTime()));

        }
        if (holder instanceof FootViewHolder) {
            // The no-more text is written first and setLoadingState then sets visibility, so while
            // mLoading is true the progress bar shows even after no more data.
            if (mNoMoreData) {
                ((FootViewHolder) holder).setNoMoreData();
            }

            ((FootViewHolder) holder).setLoadingState(mLoading);
        }
    }

    @Override
    public int getItemCount() {
        // With an empty list this returns 1, which is the footer alone.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 deposits, positions 0 to 2 are rows, and position 3 returns 1 for
        // the footer.
        if (position == mValues.size()) {
            return 1;
        }

        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView mIconImageView;
        public final TextView mEventTextView;

        public final TextView mAmountTextView;

        public final TextView mTimeTextView;

        /**
         * Set on bind; within this adapter only toString reads it.
         */
        Deposit mDeposit;

        public ViewHolder(View view) {
            super(view);

            mEventTextView = view.findViewById(R.id.event_tv);
            mAmountTextView = view.findViewById(R.id.price_tv);
            // The time goes into the view with id descr_tv, and the amount goes into price_tv.
            mTimeTextView = view.findViewById(R.id.descr_tv);
            mIconImageView = view.findViewById(R.id.icon_iv);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mDeposit=" + mDeposit +
                    ", mEventTextView=" + mEventTextView +
                    ", mAmountTextView=" + mAmountTextView +
                    ", mTimeTextView=" + mTimeTextView +
                    ", mIconImageView=" + mIconImageView +
                    '}';
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        final TextView mContentTextView;
        final ProgressBar mProgressBar;

        public FootViewHolder(View view) {
            super(view);
            mContentTextView = view.findViewById(R.id.content_tv);
            mProgressBar = view.findViewById(R.id.progress_bar);
        }

        /**
         * This leaves text visibility alone; the setLoadingState call that follows on bind decides
         * it.
         */
        public void setNoMoreData() {
            mProgressBar.setVisibility(View.GONE);
            mContentTextView.setText("---无更多数据---");
        }

        public void setLoadingState(boolean loading) {
            if (loading) {
                mContentTextView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mContentTextView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }

        }
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        // Index mValues.size() is the footer, so only that row rebinds.
        notifyItemChanged(mValues.size());
    }

    public void setLoadingState(boolean loading) {
        mLoading = loading;
        notifyItemChanged(mValues.size());
    }
}
