/*
 * Binds each child ProjectDataEntityProfile to a row showing its entity name and label, and
 * reports row clicks to the fragment's listener. The list is read by reference, so whoever changes
 * it must also notify the adapter. A null listener is allowed; rows then simply do nothing on
 * click.
 */
package top.leve.datamap.ui.datacollect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;

public class ChildDataEntityRVAdapter extends RecyclerView.Adapter<ChildDataEntityRVAdapter.ViewHolder> {

    private final List<ProjectDataEntityProfile> mValues;
    private final ChildDataEntityFragment.OnChildDataEntityFragmentInteractionListener mListener;

    ChildDataEntityRVAdapter(List<ProjectDataEntityProfile> items, ChildDataEntityFragment.OnChildDataEntityFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_childdataentity_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The profile is fetched once per bind and used for both text fields.
        ProjectDataEntityProfile profile = mValues.get(position);

        // 获取名称
        holder.mEntityNameTextView.setText(profile.getEntityName());

        //获取标签
        holder.mEntityLabelTextView.setText(profile.getLabel());

        // 单击事件

        holder.mView.setOnClickListener(new View.OnClickListener() {
            // The click looks the item up again by the position captured when the row was bound,
            // not by the profile variable above. If the list changes without a rebind, the click
            // can report a different item.
            @Override
            public void onClick(View v) {
                // This null check is what lets the adapter be built without a listener.
                if (null != mListener) {
                    // Notify the listener that an item has been selected.
                    mListener.onChildDataEntityFragmentItemClicked(mValues.get(position));
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        final TextView mEntityNameTextView;
        final TextView mEntityLabelTextView;
        /**
         * Looks up the name and label views once per inflated row, so onBindViewHolder only sets
         * text.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mEntityNameTextView = mView.findViewById(R.id.entity_name_tv);
            mEntityLabelTextView = mView.findViewById(R.id.entity_label_tv);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", mEntityNameTextView=" + mEntityNameTextView +
                    ", mEntityLabelTextView=" + mEntityLabelTextView +
                    '}';
        }
    }
}
