/*
 * Shows a list of ProjectDataEntityProfile rows in a RecyclerView, with one inflated item layout
 * per row showing the entity name and label. A tap on a row is forwarded to the listener given at
 * construction. The adapter keeps the caller's list by reference, so later changes to that list
 * show up only once the RecyclerView is notified of them.
 */
package top.leve.datamap.ui.datacollect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ProjectDataEntityProfile}.
 */
public class SiblingDataEntityFragmentRVAdapter extends RecyclerView.Adapter<SiblingDataEntityFragmentRVAdapter.ViewHolder> {

    private final List<ProjectDataEntityProfile> mValues;
    private final SiblingDataEntityFragment.SiblingDataEntityFragmentInteractionListener mListener;

    public SiblingDataEntityFragmentRVAdapter(List<ProjectDataEntityProfile> items, SiblingDataEntityFragment.SiblingDataEntityFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_siblingdataentity_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ProjectDataEntityProfile p = mValues.get(position);
        holder.mEntityNameView.setText(p.getEntityName());
        holder.mEntityLabelView.setText(p.getLabel());

        // The lambda captures p, the profile bound at this position. Because each bind installs a
        // new listener on the recycled holder, a tap reports the row currently shown rather than
        // one bound earlier.
        holder.mView.setOnClickListener(v -> {
            mListener.onSiblingDEFragmentItemClicked(p);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView mEntityNameView;
        final TextView mEntityLabelView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mEntityNameView = view.findViewById(R.id.title_tv);
            mEntityLabelView = view.findViewById(R.id.label_tv);
        }
    }
}
