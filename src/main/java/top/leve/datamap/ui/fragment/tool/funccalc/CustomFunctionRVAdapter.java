/*
 * Lists custom functions by name and keeps at most one of them selected, stored as the selected
 * object rather than as a position. A tap on a row or a setSelection call updates that object,
 * asks RecyclerView to rebind the rows whose highlight changed, and passes the new selection to
 * the listener. Binding marks a row selected only when its item is that same instance.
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
import top.leve.datamap.data.model.CustomFunction;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CustomFunction} and makes a call to the
 * specified {@link CustomFunctionListSelectionChangedListener}.
 */
public class CustomFunctionRVAdapter extends RecyclerView.Adapter<CustomFunctionRVAdapter.ViewHolder> {

    private final List<CustomFunction> mValues;
    private final CustomFunctionListSelectionChangedListener mListener;
    /**
     * Null until the first selection; positions are looked up from it with indexOf or lastIndexOf
     * when needed.
     */
    private CustomFunction mSelected;

    public CustomFunctionRVAdapter(List<CustomFunction> items,
                                   CustomFunctionListSelectionChangedListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_functioncalc_customfunc_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final CustomFunction item = mValues.get(position);
        holder.mNameTextView.setText(item.getName());
        holder.mNameTextView.setSelected(item == mSelected);
        holder.mNameTextView.setOnClickListener(v -> {
            boolean isSelected = v.isSelected();
            // Tapping the row that is already highlighted changes nothing and does not call the
            // listener.
            if (isSelected) {
                return;
            }
            int lastSelectedPosition;
            if (mSelected == null) {
                lastSelectedPosition = -1;
            } else {
                lastSelectedPosition = mValues.lastIndexOf(mSelected);
            }
            mSelected = item;
            // The tapped view is highlighted directly, so only the previous row needs a rebind.
            v.setSelected(true);
            if (lastSelectedPosition != -1) {
                notifyItemChanged(lastSelectedPosition);
            }
            // The listener is called without a null check, so the adapter requires a non-null
            // listener.
            mListener.onCustomFunctionItemSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * 代表选中某项被程序地更改
     *
     * @param position 被选中的列表项的位置
     */
    public void setSelection(int position) {

        // Out-of-range positions, such as -1 or the list size, are ignored.
        if (position >= mValues.size() || position < 0) {
            return;
        }
        if (mSelected == null) {
            mSelected = mValues.get(position);
            notifyItemChanged(position);
            mListener.onCustomFunctionItemSelected(mSelected);
            return;
        }
        int selectedPosition = mValues.indexOf(mSelected);
        // For example, with item 2 selected, setSelection(2) returns here, while setSelection(5)
        // selects item 5, calls the listener and rebinds rows 2 and 5.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = mValues.indexOf(mSelected);
        mSelected = mValues.get(position);
        mListener.onCustomFunctionItemSelected(mSelected);
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNameTextView;

        public ViewHolder(View view) {
            super(view);
            mNameTextView = view.findViewById(R.id.name_tv);
        }
    }
}
