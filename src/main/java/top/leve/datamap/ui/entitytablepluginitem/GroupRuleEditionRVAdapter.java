/*
 * Shows one row per GroupRule and, while editing is enabled, one extra operation row at the end
 * whose buttons send add, copy-all and paste requests to the listener. Rule rows and the operation
 * row are told apart only by position: getItemViewType and getItemCount both compare against
 * mValues.size(), so the two must stay in step. mValues is the owner's list held by reference, so
 * the owner changes it and then calls the matching notify method. Every callback carries mTag so
 * that one listener serving several lists can tell them apart.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.GroupRule;

/**
 * {@link RecyclerView.Adapter} that displays {@link GroupRule} items followed by an operation row
 * while editing is enabled.
 */
public class GroupRuleEditionRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; the adapter always reads whatever the owner currently keeps
     * in this list.
     */
    private final List<GroupRule> mValues;
    private final GroupRuleFragment.OnGroupRuleFragmentInteractionListener mListener;
    private final String mTag;
    /**
     * Type id of the trailing operation row; rule rows use VIEW_TYPE_ADD + 1, that is 2, so the
     * two ids never collide.
     */
    private int VIEW_TYPE_ADD = 1;
    /**
     * Starts true, so a new adapter shows the operation row until setEnableEditing(false) is
     * called.
     */
    private boolean mEnableEditing = true;

    public GroupRuleEditionRVAdapter(List<GroupRule> items, GroupRuleFragment.OnGroupRuleFragmentInteractionListener listener, String tag) {
        mValues = items;
        mListener = listener;
        mTag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two ids produced by getItemViewType arrive here; any id other than
        // VIEW_TYPE_ADD is built as a rule row.
        if (viewType == VIEW_TYPE_ADD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_grouprule_item_operation, parent, false);
            return new AddViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_grouprule_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder rHolder = (ViewHolder) holder;
            final GroupRule gr = mValues.get(position);
            rHolder.mGroupNameView.setText(gr.getName());
            // A null relation type means the rule has no bound on that side, so the whole bound
            // group is hidden; GONE is set explicitly because a recycled row may still show a
            // bound from an earlier rule.
            if (gr.getLeftCompareRelationType() != null) {
                rHolder.mLeftBoundView.setVisibility(View.VISIBLE);
                rHolder.mLeftLRelationView.setText(gr.getLeftCompareRelationType().getPlainName());
                rHolder.mLeftValueView.setText(String.valueOf(gr.getLeftSideValue()));
            } else {
                rHolder.mLeftBoundView.setVisibility(View.GONE);
            }
            if (gr.getRightCompareRelationType() != null) {
                rHolder.mRightBoundView.setVisibility(View.VISIBLE);
                rHolder.mRightRelationView.setText(gr.getRightCompareRelationType().getPlainName());
                rHolder.mRightValueView.setText(String.valueOf(gr.getRightSideValue()));
            } else {
                rHolder.mRightBoundView.setVisibility(View.GONE);
            }

            // The index handed to the listener is the position at click time.
            holder.itemView.setOnClickListener(v -> {
                // Clicks that arrive while the row is being removed or the data set is being
                // rebuilt report NO_POSITION and are dropped.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    mListener.onGroupRuleClicked(gr, currentPosition, mTag);
                }
            });
        }

        if (holder instanceof AddViewHolder) {
            AddViewHolder aHolder = (AddViewHolder) holder;
            aHolder.mAddView.setOnClickListener(v -> mListener.onAddGroupRuleButtonClicked(mTag));
            aHolder.mCopyAllView.setOnClickListener(v -> mListener.onCopyAllGroupRulesButtonClicked(mTag));
            aHolder.mPasteView.setOnClickListener(v -> mListener.onPasteGroupRulesButtonClicked(mTag));
            // Copy-all is only clickable when there is at least one rule; the flag is set at bind
            // time, so this row must be rebound when the list goes from empty to one item or back.
            aHolder.mCopyAllView.setEnabled(mValues.size() > 0);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rules and editing on, positions 0 to 2 get type 2 and position 3 gets type 1, the
        // operation row; with editing off getItemCount is 3, so position 3 is never asked for.
        return position < mValues.size() ? VIEW_TYPE_ADD + 1 : VIEW_TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // The extra item is the operation row.
        return mEnableEditing ? mValues.size() + 1 : mValues.size();
    }

    public void setEnableEditing(boolean enableEditing) {
        // Returning on an unchanged value avoids a needless full rebind.
        if (mEnableEditing == enableEditing) {
            return;
        }
        mEnableEditing = enableEditing;
        // A full refresh, since the item count grows or shrinks by one.
        this.notifyDataSetChanged();
    }

    /**
     * Views of a rule row: a name plus an optional left and right bound, each a relation text and
     * a value inside a container that is hidden when that bound is absent.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mGroupNameView;
        final ViewGroup mLeftBoundView;
        final TextView mLeftLRelationView;
        final TextView mLeftValueView;
        final ViewGroup mRightBoundView;
        final TextView mRightRelationView;
        final TextView mRightValueView;

        public ViewHolder(View view) {
            super(view);
            mGroupNameView = view.findViewById(R.id.group_name_tv);
            mLeftBoundView = view.findViewById(R.id.left_bound_vg);
            mLeftLRelationView = view.findViewById(R.id.left_relation_tv);
            mLeftValueView = view.findViewById(R.id.left_bound_value_tv);
            mRightBoundView = view.findViewById(R.id.right_bound_vg);
            mRightRelationView = view.findViewById(R.id.right_relation_tv);
            mRightValueView = view.findViewById(R.id.right_bound_value_tv);
        }
    }

    /**
     * Views of the operation row: three tappable texts for add, copy all and paste.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {

        final TextView mAddView;
        final TextView mCopyAllView;
        final TextView mPasteView;

        public AddViewHolder(View view) {
            super(view);
            mAddView = view.findViewById(R.id.add_item_tv);
            mCopyAllView = view.findViewById(R.id.copy_all_tv);
            mPasteView = view.findViewById(R.id.paste_items_tv);
        }
    }
}
