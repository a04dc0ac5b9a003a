/*
 * Shows data entity profiles in a RecyclerView, with one extra row at the end holding a load-more
 * bar. View type 0 is a profile row, and view type 1 is the bar at index mValues.size(). The
 * fragment changes the bar through setLoadMoreState. The adapter tracks one selected row and
 * reports selection changes to the fragment's listener. The adapter keeps the list it was given
 * and never modifies it, so whoever changes that list must notify the adapter.
 */
package top.leve.datamap.ui.dataentity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.custom.LoadMoreBar;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ProjectDataEntityProfile}.
 */
public class DataEntityProfileRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProjectDataEntityProfile> mValues;
    private final DataEntityProfileFragment.DataEntityProfileFragmentInteractionListener mListener;
    /**
     * The bar shows NO_MORE_DATA until a load sets another state.
     */
    private LoadMoreBar.State mLoadMoreState = LoadMoreBar.State.NO_MORE_DATA;
    /**
     * NO_POSITION means no row is selected.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public DataEntityProfileRVAdapter(List<ProjectDataEntityProfile> items, DataEntityProfileFragment.DataEntityProfileFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType for every index below mValues.size().
        if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dataentityprofile_item, parent, false);
            return new ItemViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_dataentityprofile_loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            final ProjectDataEntityProfile dataEntityProfile = mValues.get(position);
            itemViewHolder.mEntityNameView.setText(dataEntityProfile.getEntityName());
            itemViewHolder.mEntityLabelView.setText(dataEntityProfile.getLabel());
            // Holders are recycled, so selection is set on every bind; otherwise a highlight could
            // move to an unrelated row.
            itemViewHolder.itemView.setSelected(position == mSelectedPosition);

            itemViewHolder.mView.setOnClickListener(v ->{
                // If user clicks on the currently selected item, do nothing
                if(position == mSelectedPosition){
                    return;
                }

                // Otherwise update the view to highlight newly selected item
                if(mSelectedPosition != RecyclerView.NO_POSITION){
                    // Rebinding the old position clears its highlight through the setSelected call
                    // in onBindViewHolder, while the new row is highlighted directly.
                    notifyItemChanged(mSelectedPosition);
                }
                mSelectedPosition = position;
                v.setSelected(true);

                // The listener receives the newly selected profile only when the selection
                // actually changes.
                mListener.onDataEntityFragmentItemSelected(dataEntityProfile);
            });
        }

        if(holder instanceof LoadMoreViewHolder){
            ((LoadMoreViewHolder) holder).mLoadMoreBar.setState(mLoadMoreState);
        }
    }

    @Override
    public int getItemCount() {
        // For example, three profiles give a count of 4, and index 3 is the bar.
        return mValues.size() + /* load more bar at the end of list */ 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last profile is the bar; with an empty list, index 0 is the
        // bar.
        if(position == mValues.size()){
            return 1;
        }

        return 0;
    }

    public void setLoadMoreState(LoadMoreBar.State loadMoreState) {
        mLoadMoreState = loadMoreState;
        // Update list item to reflect the action
        notifyItemChanged(mValues.size());
    }

    public void resetSelection(){
        // The listener gets null to signal that nothing is selected; no rows are rebound here.
        mSelectedPosition = RecyclerView.NO_POSITION;
        mListener.onDataEntityFragmentItemSelected(null);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView mEntityNameView;
        final TextView mEntityLabelView;

        public ItemViewHolder(View view) {
            super(view);
            mView = view;
            mEntityNameView = view.findViewById(R.id.title_tv);
            mEntityLabelView = view.findViewById(R.id.label_tv);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final LoadMoreBar mLoadMoreBar;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            mLoadMoreBar = itemView.findViewById(R.id.load_more_bar);
        }
    }
}
