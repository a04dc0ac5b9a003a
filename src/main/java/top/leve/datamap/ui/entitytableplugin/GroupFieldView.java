/*
 * Shows one group field read-only: a title built from the field's name, and the list of its group
 * rules. The constructor inflates the layout and binds a RecyclerView adapter to the mGroupRules
 * list this view owns. setGroupField refills that same list and notifies the adapter, so the
 * adapter keeps reading from one list and is never replaced.
 */
package top.leve.datamap.ui.entitytableplugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.plugin.GroupField;
import top.leve.datamap.data.model.plugin.GroupRule;

/**
 * 显示一个分组字段：字段名及其分组规则（没有规则时按原值分组）。
 */
public class GroupFieldView extends LinearLayout {

    private final TextView mFieldNameView;
    /**
     * The adapter holds this list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<GroupRule> mGroupRules = new ArrayList<>();
    private final GroupRuleRVAdapter mAdapter;

    public GroupFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_groupfield, this, true);
        mFieldNameView = findViewById(R.id.group_field_name_tv);
        RecyclerView recyclerView = findViewById(R.id.group_rule_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new GroupRuleRVAdapter(mGroupRules, null);
        recyclerView.setAdapter(mAdapter);
    }

    public void setGroupField(GroupField groupField) {
        // A group field without a field shows an empty name in the title instead of failing.
        String fieldName = groupField.getField() == null ? "" : groupField.getField().getProjectTemplateEleName();
        // With rules, the title introduces the rule list below it; without rules, it states that
        // grouping uses the field's raw values.
        mFieldNameView.setText(groupField.hasGroupRules() ? "按" + fieldName + "分组：" : "按" + fieldName + "取值分组");
        // Clearing first means a field without rules shows an empty list rather than the previous
        // field's rules.
        mGroupRules.clear();
        if (groupField.hasGroupRules()) {
            mGroupRules.addAll(groupField.getGroupRules());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 分组字段视图的交互监听
     */
    public interface OnGroupFieldViewInteractionListener {
    }
}
