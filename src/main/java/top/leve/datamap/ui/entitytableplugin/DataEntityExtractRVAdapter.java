/*
 * Lists data-extract settings in a RecyclerView and adds a trailing row for adding more until the
 * list reaches its maximum. Each item row shows up to two group fields, the target field name, its
 * reduce type and the top amount. Tapping an item row or the add row calls back to the listener.
 * View type 0 marks the add row and 1 an item row, and getItemViewType and getItemCount together
 * decide whether and where the add row appears.
 */
package top.leve.datamap.ui.entitytableplugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.DataEntityExtract;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DataEntityExtract} and makes a call to the
 * specified {@link DataEntityExtractFragment.OnDataEntityExtractFragmentInteractionListener}.
 */
public class DataEntityExtractRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the trailing add row; item rows use 1.
     */
    private final int ADD_ITEM_VIEW = 0;
    /**
     * The caller's list is held by reference, so later changes to it show only after a notify
     * call.
     */
    private final List<DataEntityExtract> mValues;
    private final DataEntityExtractFragment.OnDataEntityExtractFragmentInteractionListener mListener;

    /**
     * Row cap, with 3 as an example: two items give three rows (two items plus the add row), and
     * three items give three rows with no add row.
     */
    private int mMaxItem = 3;

    public DataEntityExtractRVAdapter(List<DataEntityExtract> items, DataEntityExtractFragment.OnDataEntityExtractFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 is inflated as an item row.
        if (viewType != ADD_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dataentityextract_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dataentityextract_item_add,
                    parent, false);
            return new AddItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Item rows only occur at positions below mValues.size(), so this get stays in range.
            final DataEntityExtract entityExtract = mValues.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Visibility is set in every branch because recycled holders keep whatever state the
            // row they last showed left behind. The group fields are a two-slot array, and each
            // null slot hides its view.
            if (entityExtract.hasGroupFields()) {
                viewHolder.mGroupFieldViewGroup.setVisibility(View.VISIBLE);
                //if has group field
                if (entityExtract.getGroupFields()[0] != null) {
                    viewHolder.mFirstGroupFieldView.setVisibility(View.VISIBLE);
                    viewHolder.mFirstGroupFieldView.setGroupField(entityExtract.getGroupFields()[0]);
                } else {
                    viewHolder.mFirstGroupFieldView.setVisibility(View.GONE);
                }

                if (entityExtract.getGroupFields()[1] != null) {
                    viewHolder.mSecondGroupFieldView.setVisibility(View.VISIBLE);
                    viewHolder.mSecondGroupFieldView.setGroupField(entityExtract.getGroupFields()[1]);
                } else {
                    viewHolder.mSecondGroupFieldView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mGroupFieldViewGroup.setVisibility(View.GONE);
            }

            // The target data field, its field and its reduce type are dereferenced without
            // checks, so they must be non-null.
            viewHolder.mDataFieldNameView.setText(entityExtract.getTargetDataField().getField().getProjectTemplateEleName());
            viewHolder.mReduceTypeView.setText(entityExtract.getTargetDataField().getReduceType().getPlainName());
            viewHolder.mExtractAmountView.setText(String.valueOf(entityExtract.getTopAmount()));

            // The listener receives the extract along with the position it had when this row was
            // bound.
            viewHolder.itemView.setOnClickListener((view) -> {
                mListener.onDataEntityExtractItemClicked(entityExtract, position);
            });
        }

        // The add row carries no data; it only forwards taps.
        if (holder instanceof AddItemViewHolder) {
            ((AddItemViewHolder) holder).mAddItemView.setOnClickListener((view) -> {
                mListener.onAddDataEntityExtractItem();
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row right after the last item is the add row; for example, with 2 items, position 2
        // returns 0.
        if (position == mValues.size()) {
            return ADD_ITEM_VIEW;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        // At the cap the add row is left out, so the count equals the cap.
        if (mValues.size() == mMaxItem) {
            return mMaxItem;
        }

        return mValues.size() + 1;
    }

    public void setMaxItem(int maxItem) {
        // Skips the refresh when the cap is unchanged; otherwise a full rebind lets the add row
        // appear or vanish.
        if (maxItem == mMaxItem) return;
        mMaxItem = maxItem;
        notifyDataSetChanged();
    }

    public int getMaxItem () {
        return mMaxItem;
    }

    /**
     * Holds the add row's label, found once at creation, so binding needs no lookup.
     */
    static class AddItemViewHolder extends RecyclerView.ViewHolder {
        final TextView mAddItemView;

        public AddItemViewHolder (View view) {
            super(view);
            mAddItemView = view.findViewById(R.id.add_item_tv);
        }
    }

    /**
     * Looks up each child view once at creation, and binding reuses these references across
     * recycled rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewGroup mGroupFieldViewGroup;
        final GroupFieldView mFirstGroupFieldView;
        final GroupFieldView mSecondGroupFieldView;
        final TextView mDataFieldNameView;
        final TextView mReduceTypeView;
        final TextView mExtractAmountView;

        public ViewHolder(View view) {
            super(view);
            mGroupFieldViewGroup = view.findViewById(R.id.group_field_vg);
            mFirstGroupFieldView = view.findViewById(R.id.first_group_field_view);
            mSecondGroupFieldView = view.findViewById(R.id.second_group_field_view);
            mDataFieldNameView = view.findViewById(R.id.data_field_name);
            mReduceTypeView = view.findViewById(R.id.reduce_type_tv);
            mExtractAmountView = view.findViewById(R.id.extract_amount_tv);
        }
    }
}
