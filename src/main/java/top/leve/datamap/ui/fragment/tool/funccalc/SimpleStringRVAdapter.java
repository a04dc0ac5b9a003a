/*
 * Displays a list of plain strings and reports taps in one of two modes fixed at construction. In
 * selectable mode it keeps one selected position, highlights that row and reports changes of
 * selection. Otherwise each tap is reported as a click and nothing is highlighted.
 */
package top.leve.datamap.ui.fragment.tool.funccalc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;

public class SimpleStringRVAdapter extends RecyclerView.Adapter<SimpleStringRVAdapter.ViewHolder> {

    private final List<String> mValues;
    private final OnSimpleStringListItemInteractionListener mListener;
    private final boolean mSelectable;

    /**
     * NO_POSITION means nothing is selected yet; this value is changed only by taps in selectable
     * mode.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public SimpleStringRVAdapter(List<String> mValues, OnSimpleStringListItemInteractionListener mListener, boolean selectable) {
        this.mValues = mValues;
        this.mListener = mListener;
        this.mSelectable = selectable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simplestringlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String item = mValues.get(position);
        holder.mTextView.setText(item);
        if (mSelectable) {
            // The highlight is set only in selectable mode, so rows of a non-selectable list keep
            // whatever selected state the view already has.
            holder.mTextView.setSelected(position == mSelectedPosition);
        }
        // The click handler captures this bind's position and item, and reports those values on a
        // tap.
        holder.mTextView.setOnClickListener(v -> {
            if (mSelectable) {
                int lastSelectedPosition = mSelectedPosition;
                if (lastSelectedPosition == position) { // 无需执行操作
                    return;
                }
                // For example, with row 1 selected, a tap on row 3 stores 3, reports the item at
                // 3, then rebinds rows 1 and 3 so their highlights swap.
                mSelectedPosition = position;
                mListener.onSimpleStringListItemSelected(item, position);
                // There is no previous row to clear on the very first selection.
                if (lastSelectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(lastSelectedPosition);
                }
                notifyItemChanged(position);
            } else {
                mListener.onSimpleStringListItemClicked(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface OnSimpleStringListItemInteractionListener {

        /**
         * 列表项被选择时调用
         *
         * @param value 列表项的值
         */
        void onSimpleStringListItemSelected(String value, int position);

        /**
         * 列表项被点击时调用
         *
         * @param value 列表项的值
         */
        void onSimpleStringListItemClicked(String value, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.text_tv);
        }
    }
}
