/*
 * Shows a grid of title-and-icon cells, one per TextIcon in the given list, and forwards the
 * tapped TextIcon to the fragment listener.
 */
package top.leve.datamap.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;

public class TextIconRVAdapter extends RecyclerView.Adapter<TextIconRVAdapter.ViewHolder> {

    private final List<TextIcon> mValues;
    private final TextIconFragment.TextIconFragmentItemInteractionListener mListener;

    public TextIconRVAdapter(List<TextIcon> items, TextIconFragment.TextIconFragmentItemInteractionListener listener) {
        this.mListener = listener;
        this.mValues = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_texticon_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read once per bind and captured by the click lambda, so a tap reports the TextIcon this
        // cell was bound with, not whatever later sits at that position.
        final TextIcon textIcon = mValues.get(position);
        holder.mTitleTextView.setText(textIcon.getTitle());
        // The icon is looked up by resource id through the cell's context on every bind. The id
        // must name a drawable resource, or getDrawable throws.
        holder.mIconImageView.setImageDrawable(holder.itemView.getContext().getDrawable(textIcon.getIconResId()));
        holder.itemView.setOnClickListener(view -> {
            mListener.onTexIconFragmentItemClicked(textIcon);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the title and icon views, found by id once when the cell is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitleTextView;
        final ImageView mIconImageView;

        public ViewHolder(View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.text_tv);
            mIconImageView = view.findViewById(R.id.icon_iv);
        }
    }
}
