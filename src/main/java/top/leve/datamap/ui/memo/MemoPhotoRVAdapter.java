/*
 * Shows photos from a list of path strings. Each row loads its image through Glide with the shared
 * common image options. On a tap, the row reports its photo path and position to a
 * PhotoItemInteractionListener. The adapter keeps no state beyond the list and listener it was
 * given, so it shows whatever its owner puts in that list once notified.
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

public class MemoPhotoRVAdapter extends RecyclerView.Adapter<MemoPhotoRVAdapter.ViewHolder> {

    private final List<String> mValues;
    private final PhotoItemInteractionListener mListener;

    public MemoPhotoRVAdapter(List<String> items, PhotoItemInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_memo_photo, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Captured for the click handler, so a tap reports the path that was bound here.
        String currItem = mValues.get(position);

        GlideApp.with(holder.mView)
                .load(mValues.get(position))
                .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                .into(holder.imageView);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; taps then do nothing.
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onPhotoItemClicked(currItem, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter,
     * though it reads nothing from it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView imageView;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageView = view.findViewById(R.id.photo_iv);
        }

        @NonNull
        @Override
        public String toString() {
            return "ItemViewHolder{" +
                    "mView=" + mView +
                    ", imageView=" + imageView +
                    '}';
        }
    }

    /**
     * Callback for photo taps, supplied by whoever constructs the adapter.
     */
    interface PhotoItemInteractionListener {
        void onPhotoItemClicked(String photoPath, int position);
    }
}
