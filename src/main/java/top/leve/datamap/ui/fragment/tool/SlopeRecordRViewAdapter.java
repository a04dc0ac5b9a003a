/*
 * Shows a list of slope values rounded to one decimal, with the first row in the accent color and
 * the others in black. A long press on a row passes that row's value to a listener that is set
 * separately and may be null.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.utils.MathUtils;

public class SlopeRecordRViewAdapter extends RecyclerView.Adapter<SlopeRecordRViewAdapter.ViewHolder> {

    private final List<Float> mValues;
    private SlopeRecordFragment.OnSlopeRecordLongClickListener mListener;

    public SlopeRecordRViewAdapter(List<Float> values) {
        mValues = values;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_slope_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Stored on the holder so the long-click lambda reports the value of the latest binding.
        holder.mItem = mValues.get(position);
        // Both branches set the color because a holder that once showed row 0 may be reused for
        // another row.
        if (position == 0) {
            holder.mValueTextView.setTextColor(ContextCompat
                    .getColor(holder.mView.getContext(), R.color.colorAccent));
        } else {
            holder.mValueTextView.setTextColor(ContextCompat
                    .getColor(holder.mView.getContext(), R.color.colorBlack));

        }
        holder.mValueTextView.setText(MathUtils.format(mValues.get(position), 1));

        // Returning false leaves the long-press unconsumed, as the existing comment says.
        holder.itemView.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onSlopeRecordItemLongClickListener(holder.mItem);
            }
            // 返回 false，将会继续处理 OnLongClick 事件，例如 OnClick。
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void setListener(SlopeRecordFragment.OnSlopeRecordLongClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mValueTextView;
        public Float mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mValueTextView = view.findViewById(R.id.value_tv);
        }

        @Override
        public String toString() {
            // Appends the text currently shown to the default description.
            return super.toString() + " '" + mValueTextView.getText() + "'";
        }
    }
}
