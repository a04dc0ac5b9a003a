/*
 * Shows a chain of project template entity profiles as titled rows, one per list element, and
 * reports the tapped row's profile to the fragment listener. The first row is titled "项目" instead
 * of showing its entity name, and the row for the last element is marked selected.
 */
package top.leve.datamap.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;

public class ProjectTemplateEntityChainFragmentRVAdapter extends RecyclerView.Adapter<ProjectTemplateEntityChainFragmentRVAdapter.ViewHolder> {
    private final List<ProjectTemplateEntityProfile> mValues;
    private final ProjectTemplateEntityChainFragment.OnPTEChainFragmentInteractionListener mListener;

    private final static String TAG = ProjectTemplateEntityChainFragmentRVAdapter.class.getSimpleName();
    public ProjectTemplateEntityChainFragmentRVAdapter(List<ProjectTemplateEntityProfile> items, ProjectTemplateEntityChainFragment.OnPTEChainFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_projecttemplateentitychian_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Position 0 stands for the project itself, so its entity name is not read. Every later
        // row shows its profile's entity name.
        if(position == 0) {
            holder.mTitleTextView.setText("项目");
        } else {
            holder.mTitleTextView.setText(mValues.get(position).getEntityName());
        }
        // Only the final element is marked selected, which highlights the end of the chain. With a
        // single element, that is the project row.
        holder.mItemView.setSelected(position == mValues.size() - 1);
        // The handler captures this bind's position and looks the profile up at tap time, so it
        // sends whatever mValues holds at that index at that moment.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPTEChainItemClicked(mValues.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Keeps the row view and its title text view, both found once when the row is created.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        final TextView mTitleTextView;

        public ViewHolder(View view) {
            super(view);
            mItemView = view;
            mTitleTextView = view.findViewById(R.id.title_textView);
        }

        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mItemView=" + mItemView +
                    ", mTitleTextView=" + mTitleTextView +
                    '}';
        }
    }

}
