/*
 * Shows a list of articles in a RecyclerView, with one extra footer row after the last article.
 * getItemViewType returns 1 for the position just past the articles, so onCreateViewHolder builds
 * a FootViewHolder there and a ViewHolder for every other row. The footer shows two flags,
 * mNoMoreData and mLoading. setNoMoreData and setLoadingState change these flags and then ask only
 * the footer position to rebind. Clicking an article row passes that article to the listener.
 */
package top.leve.datamap.ui.tutorial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.Article;
import top.leve.datamap.utils.GlideApp;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Article} and makes the
 * call to the specified {@link ArticleFragment.OnArticleFragmentInteractionListener}.
 */
public class ArticleRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes made to this list elsewhere only appear after a
     * notify call on the adapter.
     */
    private final List<Article> mValues;
    private final ArticleFragment.OnArticleFragmentInteractionListener mListener;

    private boolean mNoMoreData = false;
    private boolean mLoading = false;

    public ArticleRVAdapter(List<Article> items, ArticleFragment.OnArticleFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 is the article row and any other value is the footer, matching what getItemViewType
        // returns.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_article_item, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_loadmore_foot_item, parent, false);
            return new FootViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Article article = mValues.get(position);
            viewHolder.mTitleTextView.setText(article.getTitle());
            // glide 加载图片
            GlideApp.with(holder.itemView)
                    .load(article.getTitleImage())
                    .placeholder(R.drawable.project_profile_img_place_holder)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(viewHolder.mTitleImageView);
            // The listener is called on every click, so it must not be null.
            holder.itemView.setOnClickListener(view -> mListener.onArticleItemClicked(article));
        }
        // The end marker or the layout's original text is set first, and the loading state is
        // applied last. So while mLoading is true, the text is hidden and the progress bar shows,
        // even when mNoMoreData is set.
        if (holder instanceof FootViewHolder) {
            if (mNoMoreData) {
                ((FootViewHolder) holder).setNoMoreData();
            } else {
                ((FootViewHolder) holder).mContentTextView.setText(((FootViewHolder) holder).mDefaultText);
            }
            ((FootViewHolder) holder).setLoadingState(mLoading);
        }

    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still gives one row, the footer alone.
        return mValues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 20 articles, positions 0–19 are article rows and position 20 is the
        // footer.
        if (position == mValues.size()) {
            return 1;
        }
        return 0;
    }

    public void setNoMoreData(boolean b) {
        mNoMoreData = b;
        // The footer position comes from the current list size, so the list must already have its
        // final size when this is called.
        notifyItemChanged(mValues.size());
    }

    public void setLoadingState(boolean f) {
        mLoading = f;
        notifyItemChanged(mValues.size());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mTitleImageView;
        final TextView mTitleTextView;

        public ViewHolder(View view) {
            super(view);
            mTitleImageView = view.findViewById(R.id.title_image_iv);
            mTitleTextView = view.findViewById(R.id.title_tv);
        }

    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        final TextView mContentTextView;
        final ProgressBar mProgressBar;
        /**
         * Keeps the layout's initial text, so binding can restore it after setNoMoreData has
         * replaced it.
         */
        final CharSequence mDefaultText;

        public FootViewHolder(View view) {
            super(view);
            mContentTextView = view.findViewById(R.id.content_tv);
            mProgressBar = view.findViewById(R.id.progress_bar);
            mDefaultText = mContentTextView.getText();
        }

        public void setNoMoreData() {
            mProgressBar.setVisibility(View.GONE);
            mContentTextView.setText("---无更多数据---");
        }

        /**
         * The text and the progress bar are shown one at a time, never together.
         */
        public void setLoadingState(boolean state) {
            if (state) {
                mContentTextView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mContentTextView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
