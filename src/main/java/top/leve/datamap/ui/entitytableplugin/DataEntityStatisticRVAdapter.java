/*
 * Lists data-statistic settings in a RecyclerView and adds a trailing row for adding more until
 * the list reaches its maximum. Each item row shows up to two group fields, the data field name
 * and its reduce types joined into one line. Tapping an item row or the add row calls back to the
 * listener. View type 0 marks the add row and 1 an item row, and getItemViewType and getItemCount
 * together place the add row.
 */
package top.leve.datamap.ui.entitytableplugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.DataEntityStatistic;

/**
 * {@link RecyclerView.Adapter} that can display a {@link DataEntityStatistic} and makes a call to the
 * specified {@link DataEntityStatisticFragment.OnDataEntityStatisticFragmentInteractionListener}.
 */
public class DataEntityStatisticRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the trailing add row; item rows use 1.
     */
    private final int ADD_ITEM_VIEW = 0;
    /**
     * The caller's list is held by reference, so later changes to it show only after a notify
     * call.
     */
    private final List<DataEntityStatistic> mValues;
    private final DataEntityStatisticFragment.OnDataEntityStatisticFragmentInteractionListener mListener;

    /**
     * Row cap, with 4 as an example: three items give four rows including the add row, and four
     * items give four rows with no add row.
     */
    private int mMaxItem = 4;

    public DataEntityStatisticRVAdapter(List<DataEntityStatistic> items, DataEntityStatisticFragment.OnDataEntityStatisticFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 is inflated as an item row.
        if (viewType != ADD_ITEM_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dataentitystatistic_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dataentitystatistic_item_add,
                    parent, false);
            return new AddItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Item rows only occur at positions below mValues.size(), so this get stays in range.
            final DataEntityStatistic entityStatistic = mValues.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Visibility is set in every branch because recycled holders keep the previous row's
            // state. Each null slot of the two-slot group-field array hides its view.
            if (entityStatistic.hasGroupFields()) {
                viewHolder.mGroupFieldViewGroup.setVisibility(View.VISIBLE);
                //if has group field
                if (entityStatistic.getGroupFields()[0] != null) {
                    viewHolder.mFirstGroupFieldView.setVisibility(View.VISIBLE);
                    viewHolder.mFirstGroupFieldView.setGroupField(entityStatistic.getGroupFields()[0]);
                } else {
                    viewHolder.mFirstGroupFieldView.setVisibility(View.GONE);
                }

                if (entityStatistic.getGroupFields()[1] != null) {
                    viewHolder.mSecondGroupFieldView.setVisibility(View.VISIBLE);
                    viewHolder.mSecondGroupFieldView.setGroupField(entityStatistic.getGroupFields()[1]);
                } else {
                    viewHolder.mSecondGroupFieldView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mGroupFieldViewGroup.setVisibility(View.GONE);
            }

            viewHolder.mDataFieldNameView.setText(entityStatistic.getDataField().getProjectTemplateEleName());

            // With no reduce types the view is hidden; this also keeps the substring below from
            // getting a negative end index.
            if (!entityStatistic.getReduceTypes().isEmpty()) {
                viewHolder.mReduceTypeView.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder();
                entityStatistic.getReduceTypes().forEach((type) -> {
                    // Each name is followed by the three-character separator, including the last
                    // one.
                    builder.append(type.getPlainName()).append(" | ");
                });
                String s = builder.toString();
                // Drops the trailing separator: for types A and B the builder holds "A | B | ",
                // and cutting the last three characters yields "A | B".
                viewHolder.mReduceTypeView.setText(s.substring(0, s.length() - 3));
            } else {
                viewHolder.mReduceTypeView.setVisibility(View.GONE);
            }

            // The listener receives the statistic along with the position it had when this row was
            // bound.
            holder.itemView.setOnClickListener((view) -> {
                mListener.onDataEntityStatisticItemClicked(entityStatistic, position);
            });
        }

        // The add row carries no data; it only forwards taps.
        if (holder instanceof AddItemViewHolder) {
            ((AddItemViewHolder) holder).mAddItemView.setOnClickListener((view) -> {
                mListener.onAddDataEntityStatisticItem();
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row right after the last item is the add row; for example, with 3 items, position 3
        // returns 0.
        if (position == mValues.size()) {
            return ADD_ITEM_VIEW;
        }

        return 1;
    }

    @Override
    public int getItemCount() {
        // At the cap the add row is left out, so four items give exactly four rows.
        if (mValues.size() == mMaxItem) {
            return mValues.size();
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

        public ViewHolder(View view) {
            super(view);
            mGroupFieldViewGroup = view.findViewById(R.id.group_field_vg);
            mFirstGroupFieldView = view.findViewById(R.id.first_group_field_view);
            mSecondGroupFieldView = view.findViewById(R.id.second_group_field_view);
            mDataFieldNameView = view.findViewById(R.id.data_field_name);
            mReduceTypeView = view.findViewById(R.id.reduce_type_tv);
        }
    }
}
