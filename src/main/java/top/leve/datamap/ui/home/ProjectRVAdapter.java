/*
 * Binds a list of project profiles to a RecyclerView, with one row per profile plus one trailing
 * footer whose LoadMoreBar shows mLoadMoreState. View type 0 marks profile rows and 1 marks the
 * footer, which sits at index mValues.size(). Profile rows load their image through Glide, with a
 * placeholder chosen by template id, and report clicks to the listener. setLoadMoreState redraws
 * only the footer.
 */
package top.leve.datamap.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;
import top.leve.datamap.utils.GlideApp;
import top.leve.datamap.utils.ProjectProfileImageHelper;

public class ProjectRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the fragment's own list, read live, so the size and items change whenever the
     * fragment changes that list.
     */
    private final List<ProjectTemplateEntityProfile> mValues;
    private final ProjectFragment.OnProjectFragmentInteractionListener mListener;
    private static final String TAG = "ProjectRVAdapter";

    /**
     * The footer shows NO_MORE_DATA until the fragment sets another state.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;

    public ProjectRVAdapter(List<ProjectTemplateEntityProfile> items, ProjectFragment.OnProjectFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets the profile row layout; any other value, which getItemViewType only gives as
        // 1, gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_projectitem, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_project_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer carries no profile data; it only shows the current load-more state.
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = ((LoadMoreViewHolder) holder);
            loadMoreViewHolder.mLoadMoreBar.setState(mLoadMoreState);
            return;
        }

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.mItem = mValues.get(position);
        // Loads the profile image center-cropped and shows a placeholder picked from the template
        // id while the image loads.
        GlideApp.with(viewHolder.mView)
                .load(viewHolder.mItem.getProfileImage())
                .placeholder(ProjectProfileImageHelper.getPlaceHolderImageResId(viewHolder.mItem.getProjectTemplateId()))
                .apply(new RequestOptions().transform(new CenterCrop()))
                .into(viewHolder.mProfileImageView);
        viewHolder.mProjectNameTextView.setText(viewHolder.mItem.getEntityName());
        // GONE removes the admin mark from the layout for non-admin projects, so the row keeps no
        // space for it.
        viewHolder.mAdminSignView.setVisibility(viewHolder.mItem.isIAmAdmin() ? View.VISIBLE : View.GONE);

        viewHolder.mView.setOnClickListener(v -> {
            // Notify the active callbacks interface (the activity, if the
            // fragment is attached to one) that an item has been selected.
            mListener.onProjectFragmentItemClicked(mValues.get(position));
        });


    }

    @Override
    public int getItemCount() {
        // One extra position is kept for the footer; with no profiles the list still has one row,
        // the footer.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 profiles, positions 0 to 2 return 0 and position 3 returns 1.
        if (position == mValues.size()) return 1;
        else return 0;

    }

    public void setLoadMoreState(LoadMoreBar.State loadMoreState) {
        mLoadMoreState = loadMoreState;
        // Position mValues.size() is the footer, so only that row is bound again.
        notifyItemChanged(mValues.size());
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mProjectNameTextView;
        public final ImageView mProfileImageView;
        public final ImageView mAdminSignView;
        /**
         * Set at bind time to the profile this reused holder currently shows.
         */
        public ProjectTemplateEntityProfile mItem;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            mProjectNameTextView = view.findViewById(R.id.project_name_tv);
            mProfileImageView = view.findViewById(R.id.project_profile_image_iv);
            mAdminSignView = view.findViewById(R.id.admin_sign_iv);
        }


        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + mProjectNameTextView.getText() + "'";
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            mLoadMoreBar = itemView.findViewById(R.id.load_more_bar);
        }
    }
}
