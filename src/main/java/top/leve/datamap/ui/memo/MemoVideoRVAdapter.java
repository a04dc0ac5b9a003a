/*
 * Shows a thumbnail for each video path in a list, loaded through Glide with the shared video
 * request options. Taps are reported with the path and row position to the video fragment's
 * listener. Each holder keeps in mItem the path it was last bound to, and the click handler reads
 * that field when the tap happens.
 */
package top.leve.datamap.ui.memo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.utils.GlideApp;

public class MemoVideoRVAdapter extends RecyclerView.Adapter<MemoVideoRVAdapter.ViewHolder> {

    private final List<String> mValues;
    private final MemoVideoFragment.OnMemoVideoFragmentInteractionListener mListener;

    public MemoVideoRVAdapter(List<String> items, MemoVideoFragment.OnMemoVideoFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_memo_video_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored on the holder so the click listener, which is set again on each bind, reads the
        // path of the current binding.
        holder.mItem = mValues.get(position);
        GlideApp.with(holder.mView)
                .load(holder.mItem)
                .apply(GlideConfigure.REQUEST_OPTIONS_VIDEO)
                .into(holder.profileImageView);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; taps then do nothing.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onVideoItemClicked(holder.mItem, position);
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
        public final ImageView profileImageView;
        /**
         * The path this holder currently shows; it is replaced on each bind.
         */
        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            profileImageView = view.findViewById(R.id.profile_image_iv);
        }

        @NonNull
        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", profileImageView=" + profileImageView +
                    ", mItem=" + mItem +
                    '}';
        }
    }

    /**
     * Callback contract with a plain click that takes only the path and a long click that takes
     * the path and the position.
     */
    interface MemoVideoItemInteractionListener {
        void onVideoItemClicked(String videoPath);
        void onVideoItemLongClicked(String videoPath, int position);
    }
}
