/*
 * Backs a RecyclerView that lists custom functions and adds one footer row holding a load-more
 * bar, so the row count is the list size plus one. The adapter keeps the caller's list by
 * reference, so changes the caller makes show up after a notify. In NONE mode a row tap goes to
 * the listener. In CHECK mode a tap toggles an editable function in a selection list, and clicks,
 * clearSelection and selectAll each report the whole selection through the listener.
 * setInteractionMode, clearSelection, selectAll and setLoadMoreState are the outside entry points,
 * and each one triggers a rebind.
 */
package top.leve.datamap.ui.customfuncmanage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;

public class CustomFunctionDetailRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final CustomFunctionFragment.CustomFunctionFragmentInteractionListener mListener;
    /**
     * Shared with the caller by reference, and its size also gives the footer's position.
     */
    private final List<CustomFunction> mValues;
    /**
     * Starts at NONE, so rows bind without checkboxes until the mode is changed.
     */
    private RecyclerViewInteractionMode mInteractionMode = RecyclerViewInteractionMode.NONE;
    /**
     * Membership is tested with contains and remove, so CustomFunction equality decides what
     * counts as selected. The same list instance goes to the listener every time.
     */
    private final List<CustomFunction> mSelectedCustomFunctions = new ArrayList<>();
    /**
     * Footer state, applied when the footer row binds. It starts at NO_MORE_DATA.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;


    public CustomFunctionDetailRVAdapter(List<CustomFunction> items, CustomFunctionFragment.CustomFunctionFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a list item, any other type is the load-more bar
        if (viewType == 0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_customfunction_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Item rows read mValues at the adapter position. The footer is the only other holder
        // type.
        if (holder instanceof ItemViewHolder){
            CustomFunction value = mValues.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.mNameView.setText(value.getName());
            itemViewHolder.mGroupView.setText(value.getGroup());
            itemViewHolder.mExpressionView.setText(value.getExpression());

            // The checkbox mirrors the selection list. A function that is not editable gets a
            // disabled box, and its taps are ignored below.
            if (mInteractionMode == RecyclerViewInteractionMode.CHECK){
                itemViewHolder.mCheckBox.setVisibility(View.VISIBLE);
                itemViewHolder.mCheckBox.setEnabled(value.isEditable());
                itemViewHolder.mCheckBox.setChecked(mSelectedCustomFunctions.contains(value));
                itemViewHolder.itemView.setOnClickListener(v -> {

                    if (!value.isEditable()){
                        return;
                    }
                    // The toggle follows the checkbox's shown state, which was set from the
                    // selection list at bind time, so the two stay in step.
                    if (itemViewHolder.mCheckBox.isChecked()){
                        itemViewHolder.mCheckBox.setChecked(false);
                        mSelectedCustomFunctions.remove(value);
                    }else {
                        itemViewHolder.mCheckBox.setChecked(true);
                        mSelectedCustomFunctions.add(value);
                    }
                    // Rebinds this row so its checkbox is read from the selection list again, then
                    // reports the whole selection.
                    notifyItemChanged(position);
                    mListener.onCustomFunctionSelectionChanged(mSelectedCustomFunctions);
                });
            }

            // Setting the checkbox to GONE matters because holders are recycled and may still
            // carry a visible checkbox from CHECK mode.
            if (mInteractionMode == RecyclerViewInteractionMode.NONE){
                itemViewHolder.mCheckBox.setVisibility(View.GONE);
                itemViewHolder.itemView.setOnClickListener(v -> mListener.onCustomFunctionItemClicked(value, position));
            }


        } else if (holder instanceof LoadMoreViewHolder){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // Shows whatever state setLoadMoreState last stored.
            loadMoreViewHolder.mLoadMoreBar.setState(mLoadMoreState);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. With an empty list the count is 1, and the only row is the
        // footer.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the footer, type 1. For example, with 3
        // functions, positions 0 to 2 are type 0 and position 3 is type 1.
        if (position == mValues.size()){
            return 1;
        }
        return 0;

    }

    public void setInteractionMode(RecyclerViewInteractionMode interactionMode) {
        // An unchanged mode skips the full rebind. The selection is kept across mode changes.
        if (mInteractionMode == interactionMode){
            return;
        }

        mInteractionMode = interactionMode;
        notifyDataSetChanged();
    }

    /**
     * Empties the selection, rebinds every row so the checkboxes clear, then reports the empty
     * list.
     */
    public void clearSelection() {
        mSelectedCustomFunctions.clear();
        notifyDataSetChanged();
        mListener.onCustomFunctionSelectionChanged(mSelectedCustomFunctions);
    }

    public void setLoadMoreState(LoadMoreBar.State state) {
        mLoadMoreState = state;
        // Rebinds only the footer, which sits at index mValues.size().
        notifyItemChanged(mValues.size());
    }

    /**
     * Rebuilds the selection from editable functions only. For example, 5 functions of which 2 are
     * not editable give 3 selected. The listener is told even when nothing could be selected.
     */
    public void selectAll() {
        mSelectedCustomFunctions.clear();
        mValues.forEach(value -> {
            if (value.isEditable()){
                mSelectedCustomFunctions.add(value);
            }
        });

        // A full rebind happens only when at least one function ended up selected.
        if(mSelectedCustomFunctions.size() > 0){
            notifyDataSetChanged();
        }

        mListener.onCustomFunctionSelectionChanged(mSelectedCustomFunctions);
    }

    /**
     * Holds the views of one function row, looked up from fragment_customfunction_item.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView mNameView;
        public final TextView mGroupView;
        public final TextView mExpressionView;
        public final CheckBox mCheckBox;

        public ItemViewHolder(View view) {
            super(view);
            mCheckBox = view.findViewById(R.id.check_box);
            mNameView = view.findViewById(R.id.name_tv);
            mGroupView = view.findViewById(R.id.group_name_tv);
            mExpressionView = view.findViewById(R.id.expression_tv);
        }

    }

    /**
     * Holds the load-more bar of the footer row.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            mLoadMoreBar = itemView.findViewById(R.id.load_more_bar);
        }
    }

}
