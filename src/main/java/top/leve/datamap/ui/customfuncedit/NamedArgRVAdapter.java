/*
 * Shows a list of named arguments, followed by one extra row for adding another while there are
 * fewer than mMaxArgumentNum. Row type 0 shows an argument's name and letter, and type 1 is the
 * add row. getItemViewType gives type 1 to the position just past the list, and getItemCount
 * includes that position only below the limit. Clicks go to the listener, which may be null,
 * either as the clicked argument with its position or as a request to add one.
 */
package top.leve.datamap.ui.customfuncedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;

public class NamedArgRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored as passed in, so later edits the owner makes to this list change what the adapter
     * reports.
     */
    private final List<CustomFunction.NamedArgument> mValues;
    private final NamedArgListItemInteractionListener mListener;
    private final int mMaxArgumentNum;

    public NamedArgRVAdapter(List<CustomFunction.NamedArgument> items,
                             NamedArgListItemInteractionListener listener,
                             int maxArgumentNum) {
        mValues = items;
        mListener = listener;
        mMaxArgumentNum = maxArgumentNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates an argument row; any other type inflates the add row.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customfunc_namedarg_item, parent, false);
            return new ItemViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.customfunc_namearg_add, parent, false);
            return new AdditionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemViewHolder) {
            // Only type-0 rows reach here, and their positions are below mValues.size(), so the
            // lookup stays in range.
            final CustomFunction.NamedArgument argument = mValues.get(position);
            ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
            itemViewHolder.mNameView.setText(argument.getName());
            itemViewHolder.mArgView.setText(argument.getLetter());

            itemViewHolder.itemView.setOnClickListener(v -> {
                if (null != mListener) {
                    mListener.onNamedArgumentClicked(argument, position);
                }
            });
        }else if(holder instanceof AdditionViewHolder) {
            holder.itemView.setOnClickListener(v -> {
                if(null != mListener) {
                    mListener.onAddNamedArgument();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With a limit of 3, two arguments give 3 rows (the last is the add row), and three
        // arguments give 3 rows with no add row.
        if(mValues.size() < mMaxArgumentNum) {
            return mValues.size() + 1;
        }else {
            return mValues.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position mValues.size() exists only when getItemCount added the extra row, so a full
        // list never shows a type-1 row.
        if (position == mValues.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    interface NamedArgListItemInteractionListener {
        void onNamedArgumentClicked(CustomFunction.NamedArgument item, int position);

        void onAddNamedArgument();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNameView;
        public final TextView mArgView;

        public ItemViewHolder(View view) {
            super(view);
            mNameView = view.findViewById(R.id.name_tv);
            mArgView = view.findViewById(R.id.arg_tv);
        }
    }

    public static class AdditionViewHolder extends RecyclerView.ViewHolder {
        public final TextView mAddView;

        public AdditionViewHolder(View view) {
            super(view);
            mAddView = view.findViewById(R.id.add_tv);
        }
    }

}
