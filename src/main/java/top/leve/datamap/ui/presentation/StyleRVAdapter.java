/*
 * Lists styles in a RecyclerView. Each row shows the style condition values next to previews of
 * the style's circle, stroke, fill color and text style, plus a check box. A tap on a row goes to
 * the listener with the style and its position. A check box change edits the adapter's selection
 * list and reports the whole list to the listener. On each bind the check box is set from the
 * selection list, and doing so fires that same change listener.
 */
package top.leve.datamap.ui.presentation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.style.Style;
import top.leve.datamap.ui.custom.FillPreviewView;
import top.leve.datamap.ui.custom.PointPreviewView;
import top.leve.datamap.ui.custom.StrokePreviewView;
import top.leve.datamap.ui.custom.TextPreview;

/**
 * <p>样式列表适配器。</p>
 *
 */
public class StyleRVAdapter extends RecyclerView.Adapter<StyleRVAdapter.ViewHolder> {

    /**
     * 样式列表。
     */
    private final List<Style> mValues;

    /**
     * 选择列表。
     */
    private final List<Style> mSelectedItems = new ArrayList<>();

    /**
     * Receives both row clicks and every selection change.
     */
    private final StyleListFragment.OnStyleListFragmentInteractionListener mListener;

    public StyleRVAdapter(List<Style> items, StyleListFragment.OnStyleListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_style_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StyleRVAdapter.ViewHolder holder, int position) {
        Style currItem = mValues.get(position);

        // Shows the condition values in their toString form.
        holder.mStyleConditionView.setText(currItem.getStyleCondition().getValues().toString());
        holder.mPointPreviewView.setCircle(currItem.getCircle());
        holder.mStrokePreviewView.setStroke(currItem.getStroke());
        holder.mFillPreviewView.setColor(currItem.getFillColor());
        holder.mTextPreview.setTextStyle(currItem.getTextStyle());

        // The position captured here is the one at bind time.
        holder.itemView.setOnClickListener((v) -> mListener.onStyleItemClicked(currItem, position));

        // Attached before the check box state is adjusted below, so that adjustment runs this
        // listener for the style now bound and reports the selection again.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 重新绑定时也会触发，避免重复加入
                    if (!mSelectedItems.contains(currItem)) {
                        mSelectedItems.add(currItem);
                    }
                } else {
                    // Removing a style that is not in the list leaves the list unchanged.
                    mSelectedItems.remove(currItem);
                }

                mListener.onSelectedStyleItemsChanged(mSelectedItems);
            }
        });

        // Syncs the reused check box to the selection list only when they differ. For example, a
        // holder still checked from a selected style that now binds an unselected one gets
        // unchecked, which runs the listener and removes nothing.
        if (mSelectedItems.contains(currItem) && !holder.mCheckBox.isChecked()) {
            holder.mCheckBox.setChecked(true);
        }

        if (!mSelectedItems.contains(currItem) && holder.mCheckBox.isChecked()) {
            holder.mCheckBox.setChecked(false);
        }

    }

    /**
     * Returns the adapter's own list, so any change made through it is seen by later binds.
     */
    public List<Style> getSelectedItems() {
        return mSelectedItems;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Row views, looked up once for each inflated item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox mCheckBox;

        public final TextView mStyleConditionView;

        public final PointPreviewView mPointPreviewView;

        public final StrokePreviewView mStrokePreviewView;

        public final FillPreviewView mFillPreviewView;

        public final TextPreview mTextPreview;

        public ViewHolder(View view) {
            super(view);

            mCheckBox = view.findViewById(R.id.check_box);
            mStyleConditionView = view.findViewById(R.id.style_condition_tv);
            mPointPreviewView = view.findViewById(R.id.point_preview);
            mStrokePreviewView = view.findViewById(R.id.stroke_preview);
            mFillPreviewView = view.findViewById(R.id.fill_preview);
            mTextPreview = view.findViewById(R.id.text_preview);
        }
    }
}
