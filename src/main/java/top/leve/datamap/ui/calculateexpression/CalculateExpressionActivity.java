/*
 * Edits the calculating expression of one number attribute chosen by the intent's three ids.
 * loadTarget finds the attribute and its entity profile and pads the argument array to five slots,
 * and a new argument in slot i is named ARGUMENT_NAMES[i]. The argument panel's spinners cascade
 * relation, then entity, then attribute, with the aggregation spinner shown only for son entities.
 * Every add, delete, edit or reorder of an argument or function writes mExpression back through
 * saveExpression and re-feeds the list fragments; function edits go through an editor fragment
 * that reports save, delete and close.
 */
package top.leve.datamap.ui.calculateexpression;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.dmexpression.AggregationType;
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.model.dmexpression.RelationType;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 设置计算属性的计算表达式：至多5个参数（取自本实体、父实体或子实体的数值属性，子实体取值需汇总），
 * 以及按顺序尝试的条件公式。每次修改即保存到属性上；参数和公式都清空时属性不再是计算属性。
 */
public class CalculateExpressionActivity extends BaseMvpActivity implements CalculateExpressionActivityMVP.View,
        DMEArgumentFragment.OnArgumentFragmentInteractionListener,
        DMEFunctionFragment.OnDMEFunctionFragmentInteractionListener,
        DMEFunctionEditorFragment.OnDMEFunctionEditorInteractionListener {

    public static final String EXTRA_PROJECT_TEMPLATE_ID = "projectTemplateId";
    public static final String EXTRA_ENTITY_TEMPLATE_ID = "entityTemplateId";
    public static final String EXTRA_PROJECT_TEMPLATE_ELE_ID = "projectTemplateEleId";
    /**
     * 参数位置的参数名，依次对应编辑器的a、b、x、y、z键
     */
    static final String[] ARGUMENT_NAMES = {"a", "b", "x", "y", "z"};

    @Inject
    CalculateExpressionActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.target_attribute_tv)
    TextView mTargetAttributeTextView;
    @BindView(R.id.argument_edit_panel)
    ViewGroup mArgumentEditPanel;
    @BindView(R.id.argument_name_view)
    TextView mArgumentNameView;
    @BindView(R.id.relation_spinner)
    Spinner mRelationSpinner;
    @BindView(R.id.entity_template_spinner)
    Spinner mEntityTemplateSpinner;
    @BindView(R.id.attribute_spinner)
    Spinner mAttributeSpinner;
    @BindView(R.id.aggregate_type_spinner)
    Spinner mAggregateTypeSpinner;
    @BindView(R.id.delete_argument_view)
    TextView mDeleteArgumentView;
    @BindView(R.id.create_new_argument_view)
    TextView mCreateNewArgumentView;
    @BindView(R.id.save_argument_view)
    TextView mSaveArgumentView;
    @BindView(R.id.argument_edit_panel_switcher)
    TextView mArgumentEditPanelSwitcherView;
    @BindView(R.id.argument_fragment_container)
    FragmentContainerView mArgumentFragmentContainer;
    @BindView(R.id.function_editor_container)
    FragmentContainerView mDMEFunctionEditorFragmentContainer;
    @BindView(R.id.function_popup_menu_more_icon)
    ImageView mFunctionPopupMenuMoreIcon;

    private String mProjectTemplateId;
    /**
     * Attribute being given an expression; its id is removed from every attribute list so an
     * argument cannot refer to it.
     */
    private ProjectTemplateEle mTargetEle;
    private ProjectTemplateEntityProfile mEntityProfile;
    /**
     * Its argument array always has five slots after loadTarget, null where a slot is unused.
     */
    private DMExpression mExpression;
    /**
     * 正在编辑的参数位置，-1表示未编辑
     */
    private int mEditingArgumentIndex = -1;
    /**
     * 正在编辑的公式序号，-1表示新建
     */
    private int mEditingFunctionIndex = -1;
    /**
     * What the spinners currently show; the selection listeners compare against these to skip
     * repeated selections.
     */
    private RelationType mCurrentRelation;
    private String mCurrentEntityTemplateId;

    private DMEArgumentFragment mArgumentFragment;
    private DMEFunctionFragment mFunctionFragment;
    private DMEFunctionEditorFragment mFunctionEditorFragment;

    /**
     * Each anonymous subclass below supplies the text shown for an item through getString.
     */
    private DMArrayAdapter<RelationType> mRelationAdapter;
    private DMArrayAdapter<ProjectTemplateEntityProfile> mEntityAdapter;
    private DMArrayAdapter<ProjectTemplateEle> mAttributeAdapter;
    private DMArrayAdapter<AggregationType> mAggregationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_expression);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        setUpToolbar(mToolbar, "计算表达式");
        // loadTarget needs the attached presenter; on failure the screen closes before initView,
        // so later code never sees a null target.
        if (!loadTarget()) {
            showMessage("未找到要计算的数值属性");
            finish();
            return;
        }
        initView();
    }

    /**
     * 在实体的数值属性中找出目标属性，并取得（或新建）其计算表达式
     */
    private boolean loadTarget() {
        mProjectTemplateId = getIntent().getStringExtra(EXTRA_PROJECT_TEMPLATE_ID);
        String entityTemplateId = getIntent().getStringExtra(EXTRA_ENTITY_TEMPLATE_ID);
        String eleId = getIntent().getStringExtra(EXTRA_PROJECT_TEMPLATE_ELE_ID);
        if (mProjectTemplateId == null || entityTemplateId == null || eleId == null) {
            return false;
        }
        // Scans the entity's number attributes; a match for eleId becomes the target, and an id
        // not among them leaves it null and fails.
        for (ProjectTemplateEle ele : mPresenter.getAllWithNumberValueTypeByEntityTemplateIdAndProjectTemplateId(entityTemplateId, mProjectTemplateId)) {
            if (eleId.equals(ele.getProjectTemplateEleId())) {
                mTargetEle = ele;
            }
        }
        mEntityProfile = mPresenter.getOneByEntityTemplateIdAndProjectTemplateId(entityTemplateId, mProjectTemplateId);
        if (mTargetEle == null || mEntityProfile == null) {
            return false;
        }
        // With no stored expression a new one is started; it is attached to the attribute only
        // when saveExpression finds it non-empty.
        mExpression = mTargetEle.getCalculatingExpression() == null ? new DMExpression() : mTargetEle.getCalculatingExpression();
        DMEArgument[] arguments = new DMEArgument[ARGUMENT_NAMES.length];
        DMEArgument[] saved = mExpression.getDMEArguments();
        // Pads or trims to five slots: a saved array of 3 fills slots 0 to 2 and leaves 3 and 4
        // null; one of 7 keeps only the first 5.
        System.arraycopy(saved, 0, arguments, 0, Math.min(saved.length, arguments.length));
        mExpression.setDMEArguments(arguments);
        return true;
    }

    private void initView() {
        // Heading of the form "Plot.area =" built from entity and attribute names.
        mTargetAttributeTextView.setText(mEntityProfile.getEntityName() + "." + mTargetEle.getName() + " =");

        mArgumentFragment = new DMEArgumentFragment();
        mFunctionFragment = new DMEFunctionFragment();
        mFunctionEditorFragment = new DMEFunctionEditorFragment();
        // commitNow makes the fragments ready before populateData is called on them below.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.argument_fragment_container, mArgumentFragment)
                .replace(R.id.function_list_container, mFunctionFragment)
                .replace(R.id.function_editor_container, mFunctionEditorFragment)
                .commitNow();

        mRelationAdapter = new DMArrayAdapter<RelationType>() {
            @Override
            public String getString(RelationType item) {
                return item.getRelation();
            }
        };
        mEntityAdapter = new DMArrayAdapter<ProjectTemplateEntityProfile>() {
            @Override
            public String getString(ProjectTemplateEntityProfile item) {
                return item.getEntityName();
            }
        };
        mAttributeAdapter = new DMArrayAdapter<ProjectTemplateEle>() {
            @Override
            public String getString(ProjectTemplateEle item) {
                return item.getName();
            }
        };
        mAggregationAdapter = new DMArrayAdapter<AggregationType>() {
            @Override
            public String getString(AggregationType item) {
                return item.getTag();
            }
        };
        // Aggregation choices are fixed; relation choices depend on the entity's family below.
        mAggregationAdapter.addAll(AggregationType.values());
        mRelationSpinner.setAdapter(mRelationAdapter);
        mEntityTemplateSpinner.setAdapter(mEntityAdapter);
        mAttributeSpinner.setAdapter(mAttributeAdapter);
        mAggregateTypeSpinner.setAdapter(mAggregationAdapter);

        // 本实体总可选；有父实体、子实体时才可选父实体、子实体
        mRelationAdapter.add(RelationType.ME);
        // FATHER is offered only if the parent id is set and its profile resolves, so the FATHER
        // branch of onRelationSelected has a profile to list.
        if (mEntityProfile.getParentEntityTemplateId() != null && getParentProfile() != null) {
            mRelationAdapter.add(RelationType.FATHER);
        }
        if (mPresenter.hasSonProjectTemplateEntity(mEntityProfile.getEntityTemplateId(), mProjectTemplateId)) {
            mRelationAdapter.add(RelationType.SON);
        }
        // 下拉框的选中回调在布局时才到达，只处理与当前不同的选择，以免覆盖已按参数设置的选择
        mRelationSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener(position -> {
            // A new relation passes null ids, so entity and attribute fall back to the first
            // entry.
            if (mRelationAdapter.getItem(position) != mCurrentRelation) {
                onRelationSelected(mRelationAdapter.getItem(position), null, null);
            }
        }));
        mEntityTemplateSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener(position -> {
            // Reselecting mCurrentEntityTemplateId is skipped, which keeps the attribute chosen
            // for an existing argument.
            if (!mEntityAdapter.getItem(position).getEntityTemplateId().equals(mCurrentEntityTemplateId)) {
                onEntitySelected(mEntityAdapter.getItem(position), null);
            }
        }));

        refreshArguments();
        mFunctionFragment.populateData(mExpression.getDMEFunctions());
        // Starting hidden also resets mEditingArgumentIndex to -1.
        setArgumentEditPanelVisible(false);
    }

    private ProjectTemplateEntityProfile getParentProfile() {
        return mPresenter.getOneByEntityTemplateIdAndProjectTemplateId(mEntityProfile.getParentEntityTemplateId(), mProjectTemplateId);
    }

    /**
     * 按关系列出可选实体；selectedEntityTemplateId、selectedEleId不为null时选中该实体和属性
     */
    private void onRelationSelected(RelationType relationType, String selectedEntityTemplateId, String selectedEleId) {
        // Set first so the spinner callback that later fires for this relation sees no change.
        mCurrentRelation = relationType;
        List<ProjectTemplateEntityProfile> profiles = new ArrayList<>();
        switch (relationType) {
            case ME:
                profiles.add(mEntityProfile);
                break;
            case FATHER:
                profiles.add(getParentProfile());
                break;
            case SON:
                profiles.addAll(mPresenter.getSonsByParentEntityTemplateIdAndProjectTemplateId(mEntityProfile.getEntityTemplateId(), mProjectTemplateId));
                break;
            default:
                break;
        }
        // Aggregation only applies to son values, which must be summarised.
        mAggregateTypeSpinner.setVisibility(relationType == RelationType.SON ? View.VISIBLE : View.GONE);
        mEntityAdapter.clear();
        mEntityAdapter.addAll(profiles);
        // Defaults to the first entity; a matching selectedEntityTemplateId moves it to that
        // index, the last match winning, and null matches none.
        int selection = 0;
        for (int i = 0; i < profiles.size(); i++) {
            if (profiles.get(i).getEntityTemplateId().equals(selectedEntityTemplateId)) {
                selection = i;
            }
        }
        // onEntitySelected is called directly with selectedEleId because the spinner's own
        // callback comes later and would pass null; since it sets mCurrentEntityTemplateId, that
        // later callback does nothing.
        if (!profiles.isEmpty()) {
            mEntityTemplateSpinner.setSelection(selection);
            onEntitySelected(profiles.get(selection), selectedEleId);
        } else {
            // With no son entities both the entity and attribute spinners are empty, so saving
            // reports the missing selection.
            mCurrentEntityTemplateId = null;
            mAttributeAdapter.clear();
        }
    }

    /**
     * 列出实体的数值属性（本实体时不含目标属性自身）；selectedEleId不为null时选中该属性
     */
    private void onEntitySelected(ProjectTemplateEntityProfile profile, String selectedEleId) {
        mCurrentEntityTemplateId = profile.getEntityTemplateId();
        List<ProjectTemplateEle> eles = mPresenter.getAllWithNumberValueTypeByEntityTemplateIdAndProjectTemplateId(profile.getEntityTemplateId(), mProjectTemplateId);
        // The target is excluded by id from every entity's list, so an argument never reads the
        // attribute being computed.
        eles.removeIf(ele -> ele.getProjectTemplateEleId().equals(mTargetEle.getProjectTemplateEleId()));
        mAttributeAdapter.clear();
        mAttributeAdapter.addAll(eles);
        // Position 0 unless selectedEleId matches; with no attributes the spinner is left empty.
        int selection = 0;
        for (int i = 0; i < eles.size(); i++) {
            if (eles.get(i).getProjectTemplateEleId().equals(selectedEleId)) {
                selection = i;
            }
        }
        if (!eles.isEmpty()) {
            mAttributeSpinner.setSelection(selection);
        }
    }

    private void openArgumentEditor(int index) {
        mEditingArgumentIndex = index;
        // A null slot means a new argument: delete is disabled and the relation defaults to ME.
        DMEArgument argument = mExpression.getDMEArguments()[index];
        mArgumentNameView.setText(ARGUMENT_NAMES[index]);
        mDeleteArgumentView.setEnabled(argument != null);
        RelationType relationType = argument == null ? RelationType.ME : argument.getRelationType();
        // indexOf gives -1 for a relation not offered now, such as a saved SON argument when no
        // son entity exists; Math.max then falls back to position 0.
        int relationPosition = Math.max(0, mRelationAdapter.getAllItems().indexOf(relationType));
        mRelationSpinner.setSelection(relationPosition);
        // Called directly so the saved entity and attribute ids are applied now, not the nulls the
        // later spinner callback would pass.
        onRelationSelected(mRelationAdapter.getItem(relationPosition), argument == null ? null : argument.getEntityTemplateId(),
                argument == null ? null : argument.getProjectTemplateEleId());
        if (argument != null) {
            // Aggregation is restored only for existing arguments; a new one keeps the spinner's
            // current choice.
            mAggregateTypeSpinner.setSelection(Math.max(0, mAggregationAdapter.getAllItems().indexOf(argument.getAggregationType())));
        }
        setArgumentEditPanelVisible(true);
    }

    private void setArgumentEditPanelVisible(boolean visible) {
        mArgumentEditPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        mArgumentEditPanelSwitcherView.setText(visible ? "收起" : "展开");
        // Hiding ends the edit, so delete and save clicks with the panel closed do nothing.
        if (!visible) {
            mEditingArgumentIndex = -1;
        }
    }

    private void refreshArguments() {
        // Null slots are skipped, so list position can differ from slot index; clicks are mapped
        // back by name.
        List<DMEArgument> arguments = new ArrayList<>();
        for (DMEArgument argument : mExpression.getDMEArguments()) {
            if (argument != null) {
                arguments.add(argument);
            }
        }
        mArgumentFragment.populateData(arguments);
    }

    private String[] getArgumentNamesInUse() {
        // Keeps slot positions: arguments in slots 0 and 3 give {"a", null, null, "y", null} for
        // the function editor.
        String[] names = new String[ARGUMENT_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mExpression.getDMEArguments()[i] == null ? null : ARGUMENT_NAMES[i];
        }
        return names;
    }

    /**
     * 保存目标属性；参数和公式都没有时清除其计算表达式
     */
    private void saveExpression() {
        // Empty means no functions and all five slots null; a single non-null slot keeps the
        // expression.
        boolean empty = mExpression.getDMEFunctions().isEmpty();
        for (DMEArgument argument : mExpression.getDMEArguments()) {
            empty &= argument == null;
        }
        mTargetEle.setCalculatingExpression(empty ? null : mExpression);
        mPresenter.save(mTargetEle);
        // Set on every save so the caller is told the attribute was written.
        setResult(RESULT_OK);
    }

    @OnClick(R.id.delete_argument_view)
    public void onDeleteArgumentViewClicked() {
        if (mEditingArgumentIndex < 0) {
            return;
        }
        // Clearing the slot frees its name; the next new argument takes the lowest free slot.
        mExpression.getDMEArguments()[mEditingArgumentIndex] = null;
        saveExpression();
        refreshArguments();
        setArgumentEditPanelVisible(false);
    }

    @OnClick(R.id.create_new_argument_view)
    public void onCreateNewArgumentViewClicked() {
        DMEArgument[] arguments = mExpression.getDMEArguments();
        // Takes the lowest null slot: with a and b set, the next argument becomes x in slot 2.
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                openArgumentEditor(i);
                return;
            }
        }
        showMessage("最多可设置" + arguments.length + "个参数");
    }

    @OnClick(R.id.save_argument_view)
    public void onSaveArgumentViewClicked() {
        if (mEditingArgumentIndex < 0) {
            return;
        }
        RelationType relationType = (RelationType) mRelationSpinner.getSelectedItem();
        ProjectTemplateEntityProfile profile = (ProjectTemplateEntityProfile) mEntityTemplateSpinner.getSelectedItem();
        ProjectTemplateEle ele = (ProjectTemplateEle) mAttributeSpinner.getSelectedItem();
        // 子实体计数只需实体，其余都要选定属性
        AggregationType aggregationType = relationType == RelationType.SON
                ? (AggregationType) mAggregateTypeSpinner.getSelectedItem() : AggregationType.SUM;
        // SON with COUNT needs no attribute; any other relation is stored with SUM and needs an
        // attribute.
        boolean countOnly = relationType == RelationType.SON && aggregationType == AggregationType.COUNT;
        // A null relation covers an empty relation spinner; a null profile covers SON with no son
        // entities.
        if (relationType == null || profile == null || (ele == null && !countOnly)) {
            showMessage("请选择实体和数值属性");
            return;
        }
        DMEArgument argument = new DMEArgument();
        argument.setName(ARGUMENT_NAMES[mEditingArgumentIndex]);
        argument.setRelationType(relationType);
        argument.setEntityTemplateId(profile.getEntityTemplateId());
        argument.setEntityTemplateName(profile.getEntityName());
        // A count argument leaves its attribute fields unset.
        if (!countOnly) {
            argument.setProjectTemplateEleId(ele.getProjectTemplateEleId());
            argument.setAttributeName(ele.getName());
        }
        argument.setAggregationType(aggregationType);
        // The whole slot is replaced, so editing an existing argument rebuilds it from the
        // spinners.
        mExpression.getDMEArguments()[mEditingArgumentIndex] = argument;
        saveExpression();
        refreshArguments();
        setArgumentEditPanelVisible(false);
    }

    @OnClick(R.id.argument_edit_panel_switcher)
    public void onArgumentEditPanelSwitcherClicked() {
        if (mArgumentEditPanel.getVisibility() == View.VISIBLE) {
            setArgumentEditPanelVisible(false);
        } else {
            // Opening the panel always starts a new argument in the first free slot, or shows the
            // limit message when all five are used.
            onCreateNewArgumentViewClicked();
        }
    }

    @OnClick(R.id.function_popup_menu_more_icon)
    public void onFunctionPopupMenuMoreIconClicked() {
        PopupMenu popupMenu = new PopupMenu(this, mFunctionPopupMenuMoreIcon);
        // The single item toggles the function list between reorder mode and normal mode; its
        // label names the action.
        popupMenu.getMenu().add(mFunctionFragment.isForOrder() ? "完成排序" : "调整顺序");
        popupMenu.setOnMenuItemClickListener(item -> {
            mFunctionFragment.setForOrder(!mFunctionFragment.isForOrder());
            return true;
        });
        popupMenu.show();
    }

    @OnClick(R.id.add_function_view)
    public void onAddFunctionViewClicked() {
        openFunctionEditor(null, -1);
    }

    private void openFunctionEditor(DMEFunction function, int index) {
        // -1 means a new function; otherwise this is the index into mExpression's functions used
        // by save and delete.
        mEditingFunctionIndex = index;
        mDMEFunctionEditorFragmentContainer.setVisibility(View.VISIBLE);
        // The editor gets the argument names in use, with null for empty slots.
        mFunctionEditorFragment.edit(function, getArgumentNamesInUse());
    }

    @Override
    public void onArgumentItemClicked(DMEArgument argument, int position) {
        // Maps the argument back to its slot by name, since the list omits empty slots.
        for (int i = 0; i < ARGUMENT_NAMES.length; i++) {
            if (ARGUMENT_NAMES[i].equals(argument.getName())) {
                openArgumentEditor(i);
            }
        }
    }

    @Override
    public void onDMEFunctionItemClicked(DMEFunction function, int position) {
        openFunctionEditor(function, position);
    }

    @Override
    public void onDMEFunctionFragmentItemsOrderModified(List<DMEFunction> functions) {
        // Copied first so that, if functions is the expression's own list, clearing it does not
        // lose the items.
        List<DMEFunction> ordered = new ArrayList<>(functions);
        mExpression.getDMEFunctions().clear();
        mExpression.getDMEFunctions().addAll(ordered);
        saveExpression();
    }

    @Override
    public void onDMEFunctionEditorSaved(String condition, String function) {
        // An edited function is changed in place; a new one is appended, so it is tried last.
        DMEFunction dmeFunction = mEditingFunctionIndex < 0 ? new DMEFunction()
                : mExpression.getDMEFunctions().get(mEditingFunctionIndex);
        dmeFunction.setCondition(condition);
        dmeFunction.setFunction(function);
        if (mEditingFunctionIndex < 0) {
            mExpression.getDMEFunctions().add(dmeFunction);
        }
        saveExpression();
        mFunctionFragment.populateData(mExpression.getDMEFunctions());
        // Closing resets mEditingFunctionIndex, so it must run after the index is used above.
        onDMEFunctionEditorClosed();
    }

    @Override
    public void onDMEFunctionEditorDeleted() {
        // Deleting a new, unsaved function only closes the editor.
        if (mEditingFunctionIndex >= 0) {
            mExpression.getDMEFunctions().remove(mEditingFunctionIndex);
            saveExpression();
            mFunctionFragment.populateData(mExpression.getDMEFunctions());
        }
        onDMEFunctionEditorClosed();
    }

    @Override
    public void onDMEFunctionEditorClosed() {
        // The next open sets the index again; the keyboard is hidden along with the editor.
        mEditingFunctionIndex = -1;
        mDMEFunctionEditorFragmentContainer.setVisibility(View.GONE);
        hideSoftInput(this, mDMEFunctionEditorFragmentContainer);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    /**
     * 只关心选中位置的下拉框监听器
     */
    private static class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {

        private final OnPositionSelected mOnPositionSelected;

        SimpleItemSelectedListener(OnPositionSelected onPositionSelected) {
            mOnPositionSelected = onPositionSelected;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only the position is passed on; onNothingSelected is ignored.
            mOnPositionSelected.onSelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        interface OnPositionSelected {
            void onSelected(int position);
        }
    }
}
