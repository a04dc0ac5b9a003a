/*
 * RecyclerView adapter that shows one row per ProjectTemplateEntityProfile with its entity name
 * and reports row taps through OnItemClickListener. The list and listener are supplied in the
 * constructor and stored as given; the item count is read from the list each time.
 */
package top.leve.datamap.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

/**
 * 项目名称列表
 */
public class ProjectNameRVAdapter extends RecyclerView.Adapter<ProjectNameRVAdapter.ViewHolder> {

    /**
     * 项目列表
     */
    private final List<ProjectTemplateEntityProfile> mValues;

    /**
     * 点击监听
     */
    private final ProjectNameRVAdapter.OnItemClickListener mListener;

    /**
     * Keeps the given list reference as is, so the rows reflect that list's contents at bind time.
     */
    public ProjectNameRVAdapter(List<ProjectTemplateEntityProfile> items, ProjectNameRVAdapter.OnItemClickListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ProjectNameRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.project_name_list_item, parent, false);
        return new ProjectNameRVAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProjectNameRVAdapter.ViewHolder holder, int position) {
        // position must be inside mValues; a fresh click listener is set on every bind and
        // replaces the one from the row's previous use.
        ProjectTemplateEntityProfile value = mValues.get(position);
        holder.mNameView.setText(value.getEntityName());
        // The tap looks up the profile by the position captured at bind time and hands it to the
        // listener.
        holder.itemView.setOnClickListener(v -> mListener.onItemClicked(mValues.get(position)));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found in project_name_list_item by the name_tv id, and filled with the entity name in
         * onBindViewHolder.
         */
        final TextView mNameView;

        public ViewHolder(View view) {
            super(view);
            mNameView = view.findViewById(R.id.name_tv);
        }
    }


    /**
     * 项目点击监听
     */
    public interface OnItemClickListener {
        /**
         * 项目点击
         * @param item 项目
         */
        void onItemClicked(ProjectTemplateEntityProfile item);
    }
}
