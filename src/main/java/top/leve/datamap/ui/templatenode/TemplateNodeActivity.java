/*
 * Shows one node of a project template (its chain of ancestors, its child entities and its
 * attributes) and lets the user move through the tree, add entities and attributes picked from the
 * shared libraries, and reorder, edit and delete them. The presenter does all reads and writes.
 * Adds and deletes are followed by refresh(), which re-reads the current node and puts both lists
 * back into plain browsing. Navigation only swaps mCurrentNode and refreshes. Each list has an
 * interaction mode, and changing a mode always empties that list's selection, so the delete
 * buttons act only on items ticked during the current check session.
 */
package top.leve.datamap.ui.templatenode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.couchbase.lite.Database;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBTemplateEntityProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.fragment.AttributeFragment;
import top.leve.datamap.ui.fragment.EntityProfileFragment;
import top.leve.datamap.ui.fragment.ProjectTemplateEntityChainFragment;
import top.leve.datamap.ui.fragment.ProjectTemplateEntityChainFragmentViewModel;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;

/**
 * 项目模板的一个节点（实体）：节点链、子实体和属性；从属性库和实体库添加，排序，多选删除。
 * 由 AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE 给出节点。
 */
public class TemplateNodeActivity extends BaseMvpActivity implements TemplateNodeActivityMVP.View,
        AttributeFragment.OnAttributeFragmentInteractionListener,
        EntityProfileFragment.OnEntityProfileFragmentInteractionListener,
        ProjectTemplateEntityChainFragment.OnPTEChainFragmentInteractionListener {

    /**
     * Request code shared by the entity editor and the calculation-settings screen;
     * onActivityResult refreshes after an OK result from either one.
     */
    private static final int REQUEST_EDIT_ENTITY = 301;
    /**
     * Upper bound on how many profiles the add-entity dialog can offer: only page 0 of this size
     * is fetched from the entity library.
     */
    private static final int LIBRARY_PAGE_SIZE = 500;

    /**
     * Set by AndroidInjection.inject in onCreate, so it is null before that call.
     */
    @Inject
    TemplateNodeActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.add_entity_view)
    TextView mAddEntityView;
    @BindView(R.id.manage_entity_view)
    TextView mManageEntityView;
    @BindView(R.id.delete_entity_view)
    TextView mDeleteEntityView;
    @BindView(R.id.imageview_entity_popup_menu)
    ImageView mEntityPopupMenuImageView;
    @BindView(R.id.add_attribute_view)
    TextView mAddAttributeView;
    @BindView(R.id.manage_attribute_view)
    TextView mManageAttributeView;
    @BindView(R.id.imageview_attribute_popup_menu)
    ImageView mAttributePopupMenuImageView;
    @BindView(R.id.textview_root_tips)
    TextView mRootTipsTextView;
    @BindView(R.id.attribute_warning_view)
    TextView mAttributeWarningView;
    @BindView(R.id.bottom_attr_control_panel)
    ViewGroup mBottomAttrControlPanel;
    @BindView(R.id.select_all_attr_view)
    TextView mSelectAllAttrView;
    @BindView(R.id.clear_attr_selection_view)
    TextView mClearAttrSelectionView;
    @BindView(R.id.delete_attr_view)
    TextView mDeleteAttrView;

    /**
     * Node on screen. moveTo replaces it, and every presenter query, the subtitle and the
     * calculation-settings intent read it.
     */
    private ProjectTemplateEntityProfile mCurrentNode;
    private AttributeFragment mAttributeFragment;
    private EntityProfileFragment mEntityProfileFragment;
    /**
     * Obtained with this activity as owner; refresh hands the node chain to it rather than to the
     * chain fragment itself.
     */
    private ProjectTemplateEntityChainFragmentViewModel mChainViewModel;
    /**
     * Mirror of the attribute fragment's ticked items. The selection callback replaces it and
     * every attribute mode change empties it.
     */
    private final List<DataDescriptor> mSelectedAttributes = new ArrayList<>();
    /**
     * Mirror of the entity fragment's ticked items. The selection callback replaces it and every
     * entity mode change empties it.
     */
    private final List<TemplateEntityProfile> mSelectedEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_node);
        // Injection must run before attach because mPresenter is only set by it. Binding follows
        // setContentView so the bound views exist.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar, "模板节点");
        mCurrentNode = (ProjectTemplateEntityProfile) getIntent().getSerializableExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE);
        // Without a node there is nothing to show, so the activity closes before any fragment is
        // created and refresh never runs.
        if (mCurrentNode == null) {
            showMessage("缺少模板节点");
            finish();
            return;
        }
        mChainViewModel = new ViewModelProvider(this).get(ProjectTemplateEntityChainFragmentViewModel.class);
        mAttributeFragment = AttributeFragment.newInstance();
        mEntityProfileFragment = EntityProfileFragment.newInstance();
        // commitNow finishes the transaction synchronously, so the fragments are added before
        // refresh() below calls into them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chain_fragment_container, new ProjectTemplateEntityChainFragment())
                .replace(R.id.entity_fragment_container, mEntityProfileFragment)
                .replace(R.id.attribute_fragment_container, mAttributeFragment)
                .commitNow();
        // Both icons open the same menu; the flag decides whether the chosen mode applies to the
        // entity list or the attribute list.
        mEntityPopupMenuImageView.setOnClickListener(v -> showSortMenu(v, true));
        mAttributePopupMenuImageView.setOnClickListener(v -> showSortMenu(v, false));
        refresh();
    }

    /**
     * 重新读取当前节点的节点链、子实体和属性
     */
    void refresh() {
        // A node with no parent template id is the project root: the subtitle shows a fixed
        // project label instead of an entity name, and further down the root tips become visible.
        getSupportActionBar().setSubtitle(mCurrentNode.getParentEntityTemplateId() == null ? "项目" : mCurrentNode.getEntityName());
        mChainViewModel.setNodeChainData(mPresenter.getProjectTemplateEntityProfileNodeChain(mCurrentNode));
        mEntityProfileFragment.populateData(mPresenter.getChildEntityTemplatesOfCurrentNode(mCurrentNode));
        List<DataDescriptor> attributes = mPresenter.getAttributesOfCurrentNode(mCurrentNode);
        mAttributeFragment.populateData(attributes);
        // An empty attribute list shows the warning view instead of leaving a blank area.
        mAttributeWarningView.setVisibility(attributes.isEmpty() ? View.VISIBLE : View.GONE);
        mRootTipsTextView.setVisibility(mCurrentNode.getParentEntityTemplateId() == null ? View.VISIBLE : View.GONE);
        // Resetting both lists to browsing also drops any ticked items, so no stale selection
        // survives an add, a delete or a navigation.
        setEntityMode(RecyclerViewInteractionMode.NONE);
        setAttributeMode(RecyclerViewInteractionMode.NONE);
    }

    /**
     * Used both for tapping a child entity and for tapping an ancestor in the chain.
     */
    private void moveTo(ProjectTemplateEntityProfile node) {
        mCurrentNode = node;
        refresh();
    }

    /**
     * Switching mode always clears the selection first. The entity delete button is visible only
     * in check mode.
     */
    private void setEntityMode(RecyclerViewInteractionMode mode) {
        mSelectedEntities.clear();
        mEntityProfileFragment.clearSelection();
        mEntityProfileFragment.setInteractionMode(mode);
        mDeleteEntityView.setVisibility(mode == RecyclerViewInteractionMode.CHECK ? View.VISIBLE : View.GONE);
    }

    /**
     * Works the same way as for entities, but check mode shows the whole bottom panel with select
     * all, clear and delete.
     */
    private void setAttributeMode(RecyclerViewInteractionMode mode) {
        mSelectedAttributes.clear();
        mAttributeFragment.clearSelection();
        mAttributeFragment.setInteractionMode(mode);
        mBottomAttrControlPanel.setVisibility(mode == RecyclerViewInteractionMode.CHECK ? View.VISIBLE : View.GONE);
    }

    /**
     * 管理菜单：拖动排序，编辑实体或属性的计算设置，或结束
     */
    private void showSortMenu(View anchor, boolean forEntity) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        // The order values 0, 1, 2 put the edit item between sort and done, while the ids stay 1
        // (sort), 3 (edit) and 2 (done).
        popupMenu.getMenu().add(0, 1, 0, "排序");
        popupMenu.getMenu().add(0, 3, 1, forEntity ? "编辑" : "计算设置");
        popupMenu.getMenu().add(0, 2, 2, "完成");
        popupMenu.setOnMenuItemClickListener(item -> {
            // Id 1 maps to drag, id 3 to edit (entity editing, or calculation settings for
            // attributes), and id 2 or any other id back to none.
            RecyclerViewInteractionMode mode = item.getItemId() == 1 ? RecyclerViewInteractionMode.DRAG
                    : item.getItemId() == 3 ? RecyclerViewInteractionMode.EDIT : RecyclerViewInteractionMode.NONE;
            if (forEntity) {
                setEntityMode(mode);
            } else {
                setAttributeMode(mode);
            }
            return true;
        });
        popupMenu.show();
    }

    private Database getDatabase() {
        return DatabaseManager.getSharedInstance().getDatabase();
    }

    // ------------------------------ 子实体 ------------------------------

    @OnClick(R.id.add_entity_view)
    public void onAddEntityViewClicked() {
        Database database = getDatabase();
        // Only the first page of LIBRARY_PAGE_SIZE profiles is read, so any profile beyond it is
        // never offered.
        List<TemplateEntityProfile> library = new CBTemplateEntityProfileRepository(
                new CBEntityTemplateEleRepository(database), new CBEntityDataEleRepository(database))
                .findAllEntityProfiles(new Pageable(0, LIBRARY_PAGE_SIZE)).getContent();
        if (library.isEmpty()) {
            showMessage("实体库中没有实体");
            return;
        }
        // names, checked and library share indices, so row i of the dialog maps back to
        // library.get(i).
        String[] names = new String[library.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = library.get(i).getEntityName();
        }
        boolean[] checked = new boolean[names.length];
        // The checkbox listener records each toggle in checked. On Add the ticked rows are
        // collected in library order, so ticking row 2 and then row 0 yields [library[0],
        // library[2]].
        new AlertDialog.Builder(this).setTitle("从实体库添加子实体")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("添加", (dialog, which) -> {
                    List<TemplateEntityProfile> chosen = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            chosen.add(library.get(i));
                        }
                    }
                    addEntities(chosen);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    void addEntities(List<TemplateEntityProfile> entities) {
        // Nothing ticked means no presenter call and no refresh.
        if (entities.isEmpty()) {
            return;
        }
        mPresenter.addEntitiesToNode(entities, mCurrentNode);
        refresh();
    }

    @OnClick(R.id.manage_entity_view)
    public void onManageEntityViewClicked() {
        // Toggles check mode: from check back to none, and from any other mode, including drag or
        // edit, into check.
        setEntityMode(mEntityProfileFragment.getInteractionMode() == RecyclerViewInteractionMode.CHECK
                ? RecyclerViewInteractionMode.NONE : RecyclerViewInteractionMode.CHECK);
    }

    @OnClick(R.id.delete_entity_view)
    public void onDeleteEntityViewClicked() {
        // At least one ticked entity is required before the confirm dialog appears.
        if (mSelectedEntities.isEmpty()) {
            showMessage("请勾选要删除的实体");
            return;
        }
        // The cast items go into a separate list captured by the confirm callback, so that list
        // keeps the ticked items even though mSelectedEntities is emptied on every mode change.
        List<ProjectTemplateEntityProfile> profiles = new ArrayList<>();
        for (TemplateEntityProfile profile : mSelectedEntities) {
            profiles.add((ProjectTemplateEntityProfile) profile);
        }
        ConfirmDialog.show(this, "删除实体", "将删除所选的" + profiles.size()
                + "个实体及其下级实体；已有数据的实体仅从模板中隐藏。确定删除？", whenConfirmed(() -> {
            // The delete and the reload run only after the user confirms.
            mPresenter.deleteEntityProfileList(profiles);
            refresh();
        }));
    }

    @Override
    public void onEntityProfileFragmentItemClicked(TemplateEntityProfile profile) {
        // Tapping a child entity makes it the current node.
        moveTo((ProjectTemplateEntityProfile) profile);
    }

    @Override
    public void onEntityProfileFragmentItemClickedForEditing(TemplateEntityProfile profile) {
        // Opens the editor in entity mode for this profile. An OK result leads to refresh()
        // through onActivityResult.
        Intent intent = new Intent(this, PrimaryEditActivity.class);
        intent.putExtra(AppConstants.ACTION_FLAG, "4_entity");
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, profile);
        startActivityForResult(intent, REQUEST_EDIT_ENTITY);
    }

    @Override
    public void onEntityProfileFragmentSelectedItemsChanged(List<TemplateEntityProfile> selected) {
        // Takes over the fragment's full current selection rather than applying a change.
        mSelectedEntities.clear();
        mSelectedEntities.addAll(selected);
    }

    @Override
    public void onEntityProfileFragmentItemRemoved(TemplateEntityProfile profile) {
        // Removal of a single item from the fragment deletes it right away, with no confirmation,
        // and then reloads.
        mPresenter.deleteEntityProfile((ProjectTemplateEntityProfile) profile);
        refresh();
    }

    @Override
    public void onEntityProfileFragmentItemsOrderModified(List<TemplateEntityProfile> profiles) {
        // Order changes are only passed on to the presenter; the list is not reloaded.
        List<ProjectTemplateEntityProfile> projectProfiles = new ArrayList<>();
        for (TemplateEntityProfile profile : profiles) {
            projectProfiles.add((ProjectTemplateEntityProfile) profile);
        }
        mPresenter.onEntityProfileListFragmentItemsOrderModified(projectProfiles);
    }

    @Override
    public void loadMoreEntityProfiles() {
        // 子实体一次全部列出
    }

    @Override
    public void onPTEChainItemClicked(ProjectTemplateEntityProfile profile) {
        // Tapping an ancestor in the chain jumps back to that node.
        moveTo(profile);
    }

    // ------------------------------ 属性 ------------------------------

    @OnClick(R.id.add_attribute_view)
    public void onAddAttributeViewClicked() {
        // Unlike the entity library, the attribute library is read in full, with no paging.
        List<Attribute> library = new CBAttributeRepository(getDatabase()).findAll();
        if (library.isEmpty()) {
            showMessage("属性库中没有属性");
            return;
        }
        // As with entities, names, checked and library share indices.
        String[] names = new String[library.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = library.get(i).getName();
        }
        boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(this).setTitle("从属性库添加属性")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("添加", (dialog, which) -> {
                    List<Attribute> chosen = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            chosen.add(library.get(i));
                        }
                    }
                    addAttributes(chosen);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    void addAttributes(List<Attribute> attributes) {
        // An empty choice is a no-op.
        if (attributes.isEmpty()) {
            return;
        }
        mPresenter.addAttributesToNode(attributes, mCurrentNode);
        refresh();
    }

    @OnClick(R.id.manage_attribute_view)
    public void onManageAttributeViewClicked() {
        // Toggles check mode the same way as for entities.
        setAttributeMode(mAttributeFragment.getInteractionMode() == RecyclerViewInteractionMode.CHECK
                ? RecyclerViewInteractionMode.NONE : RecyclerViewInteractionMode.CHECK);
    }

    @OnClick(R.id.select_all_attr_view)
    public void onSelectAllAttributeViewClicked() {
        mAttributeFragment.selectAll();
    }

    @OnClick(R.id.clear_attr_selection_view)
    public void onClearAttributeSelectionViewClicked() {
        mAttributeFragment.clearSelection();
    }

    @OnClick(R.id.delete_attr_view)
    public void onDeleteAttributeViewClicked() {
        // At least one ticked attribute is required before the confirm dialog appears.
        if (mSelectedAttributes.isEmpty()) {
            showMessage("请勾选要删除的属性");
            return;
        }
        // Snapshot of the selection held by the confirm callback, separate from
        // mSelectedAttributes.
        List<DataDescriptor> selected = new ArrayList<>(mSelectedAttributes);
        ConfirmDialog.show(this, "删除属性", "将删除所选的" + selected.size()
                + "个属性；已有数据的属性仅从模板中隐藏。确定删除？", whenConfirmed(() -> {
            mPresenter.deleteDataDescriptorList(selected);
            refresh();
        }));
    }

    @Override
    public void onAttributeFragmentItemClicked(DataDescriptor dataDescriptor) {
        String intro = dataDescriptor.getIntroduction();
        // Shows the name, plus the introduction on a new line when one exists. A name of Height
        // with the intro "in metres" gives "Height\nin metres".
        showMessageDialog(dataDescriptor.getName() + (intro == null ? "" : "\n" + intro));
    }

    @Override
    public void onAttributeItemClickedForCalculateSetting(DataDescriptor dataDescriptor, int position) {
        // Calculation settings need a project template element id, so taps on other descriptors
        // are ignored.
        if (!(dataDescriptor instanceof ProjectTemplateEle)) {
            return;
        }
        Intent intent = new Intent(this, CalculateExpressionActivity.class);
        // The calculation screen gets the project template, entity template and element ids. It
        // reuses REQUEST_EDIT_ENTITY, so an OK result also refreshes this screen.
        intent.putExtra(CalculateExpressionActivity.EXTRA_PROJECT_TEMPLATE_ID, mCurrentNode.getProjectTemplateId());
        intent.putExtra(CalculateExpressionActivity.EXTRA_ENTITY_TEMPLATE_ID, mCurrentNode.getEntityTemplateId());
        intent.putExtra(CalculateExpressionActivity.EXTRA_PROJECT_TEMPLATE_ELE_ID,
                ((ProjectTemplateEle) dataDescriptor).getProjectTemplateEleId());
        startActivityForResult(intent, REQUEST_EDIT_ENTITY);
    }

    @Override
    public void onAttributeFragmentSelectedItemChanged(List<DataDescriptor> selected) {
        mSelectedAttributes.clear();
        mSelectedAttributes.addAll(selected);
    }

    @Override
    public void onAttributeFragmentMessage(String message) {
        showMessage(message);
    }

    @Override
    public void onAttributeFragmentItemRemoved(DataDescriptor dataDescriptor) {
        // Only project template elements are deleted through the presenter, but the list is
        // reloaded in every case.
        if (dataDescriptor instanceof ProjectTemplateEle) {
            mPresenter.deleteAttribute((ProjectTemplateEle) dataDescriptor);
        }
        refresh();
    }

    /**
     * 按显示顺序重排序号后保存
     */
    @Override
    public void onAttributeFragmentItemsOrderModified(List<? extends DataDescriptor> dataDescriptors) {
        // Numbers follow display position and advance for every item, including items that are not
        // project template elements, so [A, x, B] gives A=0 and B=2.
        int orderNum = 0;
        for (DataDescriptor descriptor : dataDescriptors) {
            if (descriptor instanceof ProjectTemplateEle) {
                ((ProjectTemplateEle) descriptor).setOrderNum(orderNum);
            }
            orderNum++;
        }
        // The whole renumbered list goes to the presenter, and no refresh follows.
        mPresenter.onAttributeFragmentItemsOrderModified(dataDescriptors);
    }

    @Override
    public void loadMoreAttributes() {
        // 节点的属性一次全部列出
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launched screens use this code, and only an OK result reloads.
        if (requestCode == REQUEST_EDIT_ENTITY && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class tears the activity down.
        mPresenter.detach();
        super.onDestroy();
    }
}
