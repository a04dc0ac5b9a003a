/*
 * Shows a list of group rules in a RecyclerView, one row per rule, each with a group name and
 * optional left and right bounds. onBindViewHolder shows a bound's relation name and value only
 * when that side's relation type is set, and hides that whole bound group otherwise. The list is
 * held by reference rather than copied, so changes to it appear only after the caller notifies the
 * adapter.
 */
package top.leve.datamap.ui.entitytableplugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.GroupRule;

public class GroupRuleRVAdapter extends RecyclerView.Adapter<GroupRuleRVAdapter.ViewHolder>{

    private final List<GroupRule> mValues;
    private GroupFieldView.OnGroupFieldViewInteractionListener mListener;

    public GroupRuleRVAdapter(List<GroupRule> groupRules, GroupFieldView.OnGroupFieldViewInteractionListener listener) {
        mValues = groupRules;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_groupfield_grouprule_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupRule rule = mValues.get(position);

        // 组名
        holder.mGroupNameView.setText(rule.getName());

        // 如果左边界，判断不为空
        if(rule.getLeftCompareRelationType() != null) {
            // Visibility is set in both branches because holders are recycled, and a row that
            // showed a bound before would otherwise keep showing it. For example, a rule with only
            // a left relation shows the left group with its relation name and value, while the
            // right group is gone.
            holder.mLeftBoundView.setVisibility(View.VISIBLE);
            holder.mLeftLRelationView.setText(rule.getLeftCompareRelationType().getPlainName());
            holder.mLeftValueView.setText(String.valueOf(rule.getLeftSideValue()));
        }else {
            holder.mLeftBoundView.setVisibility(View.GONE);
        }

        // 如果右边界不为空。
        if(rule.getRightCompareRelationType() != null) {
            holder.mRightBoundView.setVisibility(View.VISIBLE);
            holder.mRightRelationView.setText(rule.getRightCompareRelationType().getPlainName());
            holder.mRightValueView.setText(String.valueOf(rule.getRightSideValue()));
        }else {
            holder.mRightBoundView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void setListener(GroupFieldView.OnGroupFieldViewInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Each child view is looked up once when the holder is created, so binding needs no repeated
     * findViewById calls. These ids must exist in the row layout, or the matching fields stay
     * null.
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
}
