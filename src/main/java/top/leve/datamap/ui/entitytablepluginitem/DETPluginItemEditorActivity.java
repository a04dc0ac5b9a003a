/*
 * Edits one extract table or statistic table of a plugin and returns it to the caller as JSON.
 * onCreate reads the entity profile, item type, index and item JSON from the intent and
 * deserializes the item, or creates an empty one. initView then adds three fragments, fills the
 * spinners from presenter lists and preselects the saved values. Group rule fragments report back
 * with a tag that getGroupRuleFragment maps to the right fragment, and rules can be copied into a
 * static list and pasted into either one. Save rebuilds the item from the current selections and
 * finishes with RESULT_OK, while delete finishes without JSON.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.plugin.DataEntityExtract;
import top.leve.datamap.data.model.plugin.DataEntityStatistic;
import top.leve.datamap.data.model.plugin.Field;
import top.leve.datamap.data.model.plugin.GroupField;
import top.leve.datamap.data.model.plugin.GroupRule;
import top.leve.datamap.data.model.plugin.ReduceType;
import top.leve.datamap.data.model.plugin.TargetDataField;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.calculateexpression.DMArrayAdapter;
import top.leve.datamap.ui.dialog.ConfirmDialog;

/**
 * 编辑插件的一个提取表或统计表：至多两个分组字段（数值字段可设分组规则）、数据字段，
 * 提取表另选归约方式和提取数量，统计表选统计方式。结果以JSON返回给插件编辑页。
 */
public class DETPluginItemEditorActivity extends BaseMvpActivity implements DETPluginItemEditorActivityMVP.View,
        GroupRuleFragment.OnGroupRuleFragmentInteractionListener,
        ReduceTypeFragment.OnReduceTypeFragmentInteractionListener {

    public static final String EXTRA_ENTITY_PROFILE = AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE;
    /**
     * Only ITEM_TYPE_EXTRACT opens an extract table; any other value, or none, opens a statistic
     * table.
     */
    public static final String EXTRA_ITEM_TYPE = "itemType";
    /**
     * 条目JSON；返回时没有表示删除
     */
    public static final String EXTRA_ITEM_JSON = "itemJson";
    /**
     * 条目在列表中的序号，新建为-1
     */
    public static final String EXTRA_ITEM_INDEX = "itemIndex";
    public static final String ITEM_TYPE_EXTRACT = "extract";
    public static final String ITEM_TYPE_STATISTIC = "statistic";
    /**
     * Each GroupRuleFragment is built with one of these tags and passes it back in its callbacks;
     * any tag other than FIRST_GROUP_TAG resolves to the second fragment.
     */
    private static final String FIRST_GROUP_TAG = "first";
    private static final String SECOND_GROUP_TAG = "second";
    /**
     * The amount spinner offers 1 to this value, and a saved amount above it is shown clamped to
     * it.
     */
    private static final int MAX_EXTRACT_AMOUNT = 10;

    /**
     * 复制的分组规则，可粘贴到任一分组字段
     */
    private static final List<GroupRule> sCopiedGroupRules = new ArrayList<>();

    @Inject
    DETPluginItemEditorActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_text_view)
    TextView mTitleView;
    @BindView(R.id.plugin_item_tips_tv)
    TextView mTipsView;
    @BindView(R.id.first_group_field_spinner)
    Spinner mFirstGroupFieldSpinner;
    @BindView(R.id.second_group_field_spinner)
    Spinner mSecondGroupFieldSpinner;
    @BindView(R.id.data_field_spinner)
    Spinner mDataFiledSpinner;
    @BindView(R.id.extract_data_field_setting_vg)
    ViewGroup mDataFieldSettingViewGroupForExtract;
    @BindView(R.id.extract_reduce_type_spinner)
    Spinner mExtractDataFieldReduceTypeSpinner;
    @BindView(R.id.extract_amount_spinner)
    Spinner mExtractAmountSpinner;
    @BindView(R.id.statistic_data_field_setting_vg)
    ViewGroup mDataFieldSettingViewGroupForStatistic;
    @BindView(R.id.button_delete)
    TextView mDeleteView;
    @BindView(R.id.save_button)
    TextView mSaveView;

    private ProjectTemplateEntityProfile mEntityProfile;
    /**
     * Decides which of mExtract and mStatistic is created; the other stays null, so every access
     * branches on this flag.
     */
    private boolean mForExtract;
    /**
     * -1 for a new item. It is returned unchanged in the result so the caller can find the entry
     * to replace or delete.
     */
    private int mItemIndex;
    private DataEntityExtract mExtract;
    private DataEntityStatistic mStatistic;
    /**
     * Statistic mode only: mirrors the ReduceTypeFragment selection through
     * onSelectedReduceTypesChanged and is read on save.
     */
    private final List<ReduceType> mSelectedReduceTypes = new ArrayList<>();

    private GroupRuleFragment mFirstGroupRuleFragment;
    private GroupRuleFragment mSecondGroupRuleFragment;
    private DMArrayAdapter<ProjectTemplateEle> mFirstGroupFieldAdapter;
    private DMArrayAdapter<ProjectTemplateEle> mSecondGroupFieldAdapter;
    private DMArrayAdapter<ProjectTemplateEle> mDataFieldAdapter;
    private DMArrayAdapter<ReduceType> mExtractReduceTypeAdapter;
    private DMArrayAdapter<Integer> mExtractAmountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detplugin_item_editor);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // Needs the injection above; mPresenter is null until AndroidInjection.inject has run.
        mPresenter.attach(this);
        setUpToolbar(mToolbar, "");

        Intent intent = getIntent();
        mEntityProfile = (ProjectTemplateEntityProfile) intent.getSerializableExtra(EXTRA_ENTITY_PROFILE);
        // Without a profile no field lists can be loaded, so the screen closes before initView.
        if (mEntityProfile == null) {
            showMessage("未指定实体");
            finish();
            return;
        }
        mForExtract = ITEM_TYPE_EXTRACT.equals(intent.getStringExtra(EXTRA_ITEM_TYPE));
        mItemIndex = intent.getIntExtra(EXTRA_ITEM_INDEX, -1);
        String json = intent.getStringExtra(EXTRA_ITEM_JSON);
        if (mForExtract) {
            // No JSON means a new item, which starts from the default constructor's values.
            mExtract = json == null ? new DataEntityExtract() : new Gson().fromJson(json, DataEntityExtract.class);
        } else {
            mStatistic = json == null ? new DataEntityStatistic() : new Gson().fromJson(json, DataEntityStatistic.class);
        }
        initView();
    }

    private void initView() {
        mTitleView.setText((mItemIndex < 0 ? "新建" : "编辑") + (mForExtract ? "提取表" : "统计表"));
        mTipsView.setText(mForExtract
                ? "提取表：在各分组内提取数据字段取值最接近其归约值的数据实体。"
                : "统计表：在各分组内对数据字段做所选的统计。");
        // Only an existing item can be deleted; a new one has nothing stored.
        mDeleteView.setEnabled(mItemIndex >= 0);
        mDataFieldSettingViewGroupForExtract.setVisibility(mForExtract ? View.VISIBLE : View.GONE);
        mDataFieldSettingViewGroupForStatistic.setVisibility(mForExtract ? View.GONE : View.VISIBLE);

        mFirstGroupRuleFragment = new GroupRuleFragment(FIRST_GROUP_TAG);
        mSecondGroupRuleFragment = new GroupRuleFragment(SECOND_GROUP_TAG);
        ReduceTypeFragment reduceTypeFragment = new ReduceTypeFragment();
        // commitNow runs the transaction immediately, so the fragments are added before
        // populateData and setEnableEditing are called on them below.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.first_group_rule_container, mFirstGroupRuleFragment)
                .replace(R.id.second_group_rule_container, mSecondGroupRuleFragment)
                .replace(R.id.reduce_type_container, reduceTypeFragment)
                .commitNow();

        // The array may be null or shorter than two; groupFieldAt returns null for a missing slot,
        // which initGroupField shows as no grouping.
        GroupField[] groupFields = mForExtract ? mExtract.getGroupFields() : mStatistic.getGroupFields();
        List<ProjectTemplateEle> groupEles = mPresenter.findAllElesForGroupField(mEntityProfile);
        // Each group spinner needs its own adapter because initGroupField inserts a null first
        // item into it.
        mFirstGroupFieldAdapter = newEleAdapter();
        mSecondGroupFieldAdapter = newEleAdapter();
        initGroupField(mFirstGroupFieldSpinner, mFirstGroupFieldAdapter, mFirstGroupRuleFragment, groupEles, groupFieldAt(groupFields, 0));
        initGroupField(mSecondGroupFieldSpinner, mSecondGroupFieldAdapter, mSecondGroupRuleFragment, groupEles, groupFieldAt(groupFields, 1));

        List<ProjectTemplateEle> dataEles = mPresenter.findAllElesForDataField(mEntityProfile);
        mDataFieldAdapter = newEleAdapter();
        mDataFieldAdapter.addAll(dataEles);
        mDataFiledSpinner.setAdapter(mDataFieldAdapter);
        Field dataField = mForExtract
                ? (mExtract.getTargetDataField() == null ? null : mExtract.getTargetDataField().getField())
                : mStatistic.getDataField();
        // If no data field is saved, or it is not in dataEles, the first entry is selected.
        mDataFiledSpinner.setSelection(indexOfField(dataEles, dataField, 0));

        if (mForExtract) {
            mExtractReduceTypeAdapter = new DMArrayAdapter<ReduceType>() {
                @Override
                public String getString(ReduceType item) {
                    return item.getPlainName();
                }
            };
            // Extract offers only these four types. A saved type outside them gives indexOf -1,
            // which Math.max turns into position 0.
            mExtractReduceTypeAdapter.addAll(ReduceType.AVERAGE, ReduceType.RMS, ReduceType.MIN, ReduceType.MAX);
            mExtractDataFieldReduceTypeSpinner.setAdapter(mExtractReduceTypeAdapter);
            if (mExtract.getTargetDataField() != null) {
                mExtractDataFieldReduceTypeSpinner.setSelection(Math.max(0,
                        mExtractReduceTypeAdapter.getAllItems().indexOf(mExtract.getTargetDataField().getReduceType())));
            }
            mExtractAmountAdapter = new DMArrayAdapter<Integer>() {
                @Override
                public String getString(Integer item) {
                    return String.valueOf(item);
                }
            };
            for (int i = 1; i <= MAX_EXTRACT_AMOUNT; i++) {
                mExtractAmountAdapter.add(i);
            }
            mExtractAmountSpinner.setAdapter(mExtractAmountAdapter);
            // An amount maps to position amount - 1: 3 selects position 2 (value 3), 15 is clamped
            // to 10 and selects position 9, and 0 or less selects position 0 (value 1).
            mExtractAmountSpinner.setSelection(Math.max(0, Math.min(mExtract.getTopAmount(), MAX_EXTRACT_AMOUNT) - 1));
        } else {
            // Statistic mode offers every ReduceType. The fragment gets its own copy of the saved
            // selection, so it does not share a list with mSelectedReduceTypes.
            reduceTypeFragment.populateData(Arrays.asList(ReduceType.values()));
            mSelectedReduceTypes.addAll(mStatistic.getReduceTypes());
            reduceTypeFragment.populateSelectedData(new ArrayList<>(mSelectedReduceTypes));
        }
    }

    /**
     * Returns null when the array is null or too short, e.g. a one-element array asked for index
     * 1.
     */
    private static GroupField groupFieldAt(GroupField[] groupFields, int index) {
        return groupFields != null && groupFields.length > index ? groupFields[index] : null;
    }

    private DMArrayAdapter<ProjectTemplateEle> newEleAdapter() {
        return new DMArrayAdapter<ProjectTemplateEle>() {
            @Override
            public String getString(ProjectTemplateEle item) {
                // The null item stands for no grouping and is shown with that label.
                return item == null ? "不分组" : item.getName();
            }
        };
    }

    /**
     * 分组字段下拉框首项为“不分组”；只有数值字段可设分组规则
     */
    private void initGroupField(Spinner spinner, DMArrayAdapter<ProjectTemplateEle> adapter, GroupRuleFragment fragment,
                                List<ProjectTemplateEle> groupEles, GroupField groupField) {
        // The null first item shifts every element by one: element i of groupEles sits at spinner
        // position i + 1.
        adapter.add(null);
        adapter.addAll(groupEles);
        spinner.setAdapter(adapter);
        // A saved field at list index 2 selects position 3. A saved field missing from groupEles
        // gives -1 + 1 = 0, which is no grouping.
        int selection = groupField == null ? 0 : indexOfField(groupEles, groupField.getField(), -1) + 1;
        spinner.setSelection(selection);
        // Saved rules are loaded whether or not the field is numeric; only editing is gated below.
        if (groupField != null && groupField.hasGroupRules()) {
            fragment.populateData(groupField.getGroupRules());
        }
        // Rule editing follows the selection, first the initial one and then each change; the null
        // item and non-numeric fields turn it off.
        fragment.setEnableEditing(isNumeric(adapter.getItem(selection)));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fragment.setEnableEditing(isNumeric(adapter.getItem(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Only INTEGER and DECIMAL count; the null no-grouping item is never numeric.
     */
    private static boolean isNumeric(ProjectTemplateEle ele) {
        return ele != null && (ele.getValueType() == ValueType.INTEGER || ele.getValueType() == ValueType.DECIMAL);
    }

    /**
     * Matches by template element id, not by name. Returns notFound when field is null or no id
     * matches.
     */
    private static int indexOfField(List<ProjectTemplateEle> eles, Field field, int notFound) {
        if (field != null) {
            for (int i = 0; i < eles.size(); i++) {
                if (eles.get(i).getProjectTemplateEleId().equals(field.getProjectTemplateEleId())) {
                    return i;
                }
            }
        }
        return notFound;
    }

    /**
     * Copies only the element's id and name into the plugin Field.
     */
    private static Field toField(ProjectTemplateEle ele) {
        Field field = new Field();
        field.setProjectTemplateEleId(ele.getProjectTemplateEleId());
        field.setProjectTemplateEleName(ele.getName());
        return field;
    }

    /**
     * Returns null for the no-grouping item. Rules are kept only for numeric fields, so any rules
     * left in the fragment for a non-numeric field are not saved.
     */
    private GroupField toGroupField(Spinner spinner, GroupRuleFragment fragment) {
        ProjectTemplateEle ele = (ProjectTemplateEle) spinner.getSelectedItem();
        if (ele == null) {
            return null;
        }
        GroupField groupField = new GroupField();
        groupField.setField(toField(ele));
        if (isNumeric(ele)) {
            // Wrapped in a new list, so the group field does not hold the list object returned by
            // getData.
            groupField.setGroupRules(new ArrayList<>(fragment.getData()));
        }
        return groupField;
    }

    @OnClick(R.id.button_delete)
    public void onDeleteViewClicked() {
        // A new item has nothing stored, so delete just closes without setting a result.
        if (mItemIndex < 0) {
            finish();
            return;
        }
        ConfirmDialog.show(this, "确定删除该" + (mForExtract ? "提取表" : "统计表") + "吗？", whenConfirmed(() -> {
            // A null JSON makes finishWithResult leave out EXTRA_ITEM_JSON, which marks the item
            // as deleted.
            finishWithResult(null);
        }));
    }

    @OnClick(R.id.save_button)
    public void onSaveViewClicked() {
        ProjectTemplateEle dataEle = (ProjectTemplateEle) mDataFiledSpinner.getSelectedItem();
        // Null when the data field list is empty, since that spinner has no null placeholder.
        if (dataEle == null) {
            showMessage("请选择数据字段");
            return;
        }
        GroupField first = toGroupField(mFirstGroupFieldSpinner, mFirstGroupRuleFragment);
        GroupField second = toGroupField(mSecondGroupFieldSpinner, mSecondGroupRuleFragment);
        // The two grouping levels must use different elements, compared by element id.
        if (first != null && second != null
                && first.getField().getProjectTemplateEleId().equals(second.getField().getProjectTemplateEleId())) {
            showMessage("两个分组字段不能相同");
            return;
        }
        if (mForExtract) {
            TargetDataField targetDataField = new TargetDataField();
            targetDataField.setField(toField(dataEle));
            targetDataField.setReduceType((ReduceType) mExtractDataFieldReduceTypeSpinner.getSelectedItem());
            mExtract.setTargetDataField(targetDataField);
            mExtract.setTopAmount((Integer) mExtractAmountSpinner.getSelectedItem());
            // Slots 0 and 1 are overwritten in place, and a null slot means no grouping at that
            // level.
            mExtract.getGroupFields()[0] = first;
            mExtract.getGroupFields()[1] = second;
            finishWithResult(new Gson().toJson(mExtract));
        } else {
            // Only statistic tables need a reduce type; extract always has one from its spinner.
            if (mSelectedReduceTypes.isEmpty()) {
                showMessage("请至少选择一种统计方式");
                return;
            }
            mStatistic.setDataField(toField(dataEle));
            mStatistic.getReduceTypes().clear();
            // 按统计方式的定义顺序保存
            for (ReduceType type : ReduceType.values()) {
                // The order in which types were picked has no effect, and a type listed twice in
                // mSelectedReduceTypes is saved once.
                if (mSelectedReduceTypes.contains(type)) {
                    mStatistic.getReduceTypes().add(type);
                }
            }
            mStatistic.getGroupFields()[0] = first;
            mStatistic.getGroupFields()[1] = second;
            finishWithResult(new Gson().toJson(mStatistic));
        }
    }

    /**
     * Always returns RESULT_OK with the type and index, so the caller can find the entry; JSON is
     * present on save and absent on delete.
     */
    private void finishWithResult(String itemJson) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ITEM_TYPE, mForExtract ? ITEM_TYPE_EXTRACT : ITEM_TYPE_STATISTIC);
        data.putExtra(EXTRA_ITEM_INDEX, mItemIndex);
        if (itemJson != null) {
            data.putExtra(EXTRA_ITEM_JSON, itemJson);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Any tag other than FIRST_GROUP_TAG maps to the second fragment.
     */
    private GroupRuleFragment getGroupRuleFragment(String tag) {
        return FIRST_GROUP_TAG.equals(tag) ? mFirstGroupRuleFragment : mSecondGroupRuleFragment;
    }

    @Override
    public void onGroupRuleClicked(GroupRule model, int index, String tag) {
        // The dialog edits the rule at index. Delete removes it and save replaces it at the same
        // position.
        GroupRuleDialog.show(this, model, new GroupRuleDialog.CallBack() {
            @Override
            public void onDelete() {
                getGroupRuleFragment(tag).removeItem(index);
            }

            @Override
            public void onSave(GroupRule groupRule) {
                getGroupRuleFragment(tag).updateItem(groupRule, index);
            }
        });
    }

    @Override
    public void onAddGroupRuleButtonClicked(String tag) {
        // A null model opens the dialog for a new rule. onDelete does nothing because nothing has
        // been added yet.
        GroupRuleDialog.show(this, null, new GroupRuleDialog.CallBack() {
            @Override
            public void onDelete() {
            }

            @Override
            public void onSave(GroupRule groupRule) {
                getGroupRuleFragment(tag).addItem(groupRule);
            }
        });
    }

    @Override
    public void onCopyAllGroupRulesButtonClicked(String tag) {
        // 存副本，之后修改原规则不影响已复制的规则
        Gson gson = new Gson();
        // The TypeToken makes Gson rebuild a List of GroupRule objects, not generic maps.
        List<GroupRule> copy = gson.fromJson(gson.toJson(getGroupRuleFragment(tag).getData()),
                new TypeToken<List<GroupRule>>() {
                }.getType());
        // Replaces any earlier copy. The list is static, so it outlives this activity instance and
        // can be pasted into a later item.
        sCopiedGroupRules.clear();
        sCopiedGroupRules.addAll(copy);
        showMessage("已复制" + copy.size() + "条分组规则");
    }

    @Override
    public void onPasteGroupRulesButtonClicked(String tag) {
        if (sCopiedGroupRules.isEmpty()) {
            showMessage("没有已复制的分组规则");
            return;
        }
        // The message reports the count returned by addAllData, not the size of the copied list.
        int amount = getGroupRuleFragment(tag).addAllData(new ArrayList<>(sCopiedGroupRules));
        showMessage("已粘贴" + amount + "条分组规则");
    }

    @Override
    public void onGroupRuleListChanged(List<GroupRule> ruleList, String tag) {
    }

    @Override
    public void onSelectedReduceTypesChanged(List<ReduceType> types) {
        // Replaces the whole selection with the fragment's latest list.
        mSelectedReduceTypes.clear();
        mSelectedReduceTypes.addAll(types);
    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity is torn down, so the presenter no longer points at this
        // view.
        mPresenter.detach();
        super.onDestroy();
    }
}
