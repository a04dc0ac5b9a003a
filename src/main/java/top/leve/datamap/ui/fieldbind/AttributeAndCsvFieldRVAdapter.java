/*
 * Binds each attribute link row: the attribute name, the owning and parent entity names, the
 * linked CSV field with its sample value, and a link icon tinted by whether a field is set.
 * Tapping the field name opens a popup of CSV fields that no row has claimed yet, headed by a
 * blank entry for clearing the link. A choice updates the row's link and the fields' matched
 * flags, redraws the row and passes the whole field list to the listener. The value and field
 * lists belong to the fragment and are read here without copying.
 */
package top.leve.datamap.ui.fieldbind;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import top.leve.datamap.R;
import top.leve.datamap.ui.calculateexpression.DMArrayAdapter;

/**
 * {@link RecyclerView.Adapter} that can display a {@link AttributeAndFieldLink} and makes a call to the
 * specified {@link AttributeAndCsvFieldLinkFragment.OnAttributeAndCsvFieldLinkFragmentInteractionListener}.
 * 需要有显示此entity template对应的project下的表格,实体属性,对应字段,对应字段的样例值
 * 完成对实体属性与表格字段的链接
 *
 */
public class AttributeAndCsvFieldRVAdapter extends RecyclerView.Adapter<AttributeAndCsvFieldRVAdapter.ViewHolder> {

    /**
     * These are the same list instances the fragment fills, so changes made there appear after its
     * notify calls.
     */
    private final List<AttributeAndFieldLink> mValues;
    private final AttributeAndCsvFieldLinkFragment.OnAttributeAndCsvFieldLinkFragmentInteractionListener mListener;
    private final List<CsvField> mCsvFields;

    public AttributeAndCsvFieldRVAdapter(List<AttributeAndFieldLink> items, List<CsvField> csvFields, AttributeAndCsvFieldLinkFragment.OnAttributeAndCsvFieldLinkFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
        mCsvFields = csvFields;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_attribute_and_csvfield_link_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final AttributeAndFieldLink currItem = mValues.get(position);
        holder.mAttributeNameView.setText(currItem.getAttribute().getName());
        holder.mMyEntityNameView.setText(currItem.getMyProfile().getEntityName());
        // Rows whose entity has no parent profile clear the text, since a recycled holder may
        // still show a previous row's name.
        if (currItem.getParentProfile() != null){
            holder.mParentEntityNameView.setText(currItem.getParentProfile().getEntityName());
        } else {
            holder.mParentEntityNameView.setText(null);
        }

        if (currItem.getCsvField() != null){
            holder.mCsvFieldNameView.setText(currItem.getCsvField().getName());
            holder.mSampleValueView.setText(currItem.getCsvField().getSampleValue());
        }else {
            holder.mCsvFieldNameView.setText(null);
            holder.mSampleValueView.setText(null);
        }

        if (currItem.getCsvField() != null){
            holder.mLinkImageView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            holder.mLinkImageView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGray));
        }
        // A new popup and adapter are built on every bind, and the click handlers below capture
        // them together with currItem.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(holder.itemView.getContext());
        listPopupWindow.setAnchorView(holder.mCsvFieldNameView);
        final DMArrayAdapter<CsvField> adapter = new DMArrayAdapter<CsvField>() {
            @Override
            public String getString(CsvField elem) {
                return elem.getName();
            }
        };
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setContentWidth(400);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // The old field is released first so it reappears in the popup for other rows.
                // Without this it would stay flagged as matched after being replaced.
                if (currItem.getCsvField() != null) {
                    currItem.getCsvField().setMatched(false);
                }
                // Index 0 is the blank placeholder that getUnMatched puts first, so choosing it
                // only unlinks the row.
                if (position2 == 0){
                    currItem.setCsvField(null);
                } else {
                    CsvField selected = adapter.getItem(position2);
                    currItem.setCsvField(selected);
                    selected.setMatched(true);
                }
                // Redraws the row at the position captured at bind time, showing the new name,
                // sample value and icon tint.
                notifyItemChanged(position);
                listPopupWindow.dismiss();
                // The full field list, not only the chosen field, goes to the host so it can
                // redraw every matched state.
                mListener.onCsvFieldStateChanged(mCsvFields);
            }
        });
        // The list is rebuilt on each tap, so fields claimed by other rows since this row was
        // bound are left out. Example: fields A, B and C with B matched give [blank, A, C], and
        // picking index 2 links C.
        holder.mCsvFieldNameView.setOnClickListener(v -> {
            adapter.clear();
            adapter.addAll(getUnMatched());
            listPopupWindow.show();
        });

    }

    /**
     * Filters by the matched flag only, so a field becomes selectable again once its row releases
     * it.
     */
    private List<CsvField> getUnMatched(){
        List<CsvField> unMatched = mCsvFields.stream().filter(csvField -> !csvField.isMatched()).collect(Collectors.toList());
        // Empty first entry lets the user clear the link
        unMatched.add(0, new CsvField("", 0));
        return unMatched;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mParentEntityNameView;
        final TextView mMyEntityNameView;
        final TextView mAttributeNameView;
        final ImageView mLinkImageView;
        final TextView mCsvFieldNameView;
        final TextView mSampleValueView;

        public ViewHolder(View view) {
            super(view);
            mParentEntityNameView = view.findViewById(R.id.parent_entity_name_tv);
            mMyEntityNameView = view.findViewById(R.id.my_entity_name_tv);
            mAttributeNameView = view.findViewById(R.id.attribute_name_tv);
            mLinkImageView = view.findViewById(R.id.link_iv);
            mCsvFieldNameView = view.findViewById(R.id.csvfield_name_tv);
            mSampleValueView = view.findViewById(R.id.sample_value_tv);
        }

    }
}
