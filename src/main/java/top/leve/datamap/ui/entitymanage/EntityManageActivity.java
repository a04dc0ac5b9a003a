package top.leve.datamap.ui.entitymanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.events.EntityExportTaskFinishedEvent;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.fragment.EntityProfileFragment;
import top.leve.datamap.ui.fragment.ListOperationFragment;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 实体库：分页浏览与搜索实体，新建实体，编辑实体的名称与说明，打开实体编辑其属性，多选后删除或导出。
 */
public class EntityManageActivity extends BaseMvpActivity implements EntityManageActivityMVP.View,
        EntityProfileFragment.OnEntityProfileFragmentInteractionListener,
        ListOperationFragment.OnListOperationFragmentInteractionListener {

    private static final int PAGE_SIZE = 20;
    private static final int MENU_CREATE = Menu.FIRST;
    private static final int MENU_SELECT = Menu.FIRST + 1;
    private static final int MENU_EDIT = Menu.FIRST + 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_edit_text)
    ClearableEditTextView mSearchEditText;

    @Inject
    EntityManageActivityPresenter mPresenter;

    EntityProfileFragment mEntityProfileFragment;
    ListOperationFragment mListOperationFragment;

    private View mBottomContainerView;
    private Pageable mNextPageable;
    private final List<TemplateEntityProfile> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_manage);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(toolbar, "实体库");

        mEntityProfileFragment = EntityProfileFragment.newInstance();
        mListOperationFragment = new ListOperationFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.entity_profile_fragment_container, mEntityProfileFragment)
                .add(R.id.bottom_fragment_container_view, mListOperationFragment)
                .commitNow();
        mBottomContainerView = findViewById(R.id.bottom_fragment_container_view);
        mBottomContainerView.setVisibility(View.GONE);

        doAfterTextChanged(mSearchEditText, () -> loadFirstPage());
        loadFirstPage();
    }

    private void loadFirstPage() {
        loadPage(new Pageable(0, PAGE_SIZE));
    }

    /**
     * 有搜索词时按名称搜索，否则加载全部实体。搜索不回报下一页，下一页在此记下，滑到底部时接着搜索
     */
    private void loadPage(Pageable pageable) {
        String keyword = mSearchEditText.getText() == null ? "" : mSearchEditText.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            mPresenter.updateEntityProfileFragment(pageable);
        } else {
            mNextPageable = new Pageable(pageable.getPage() + 1, PAGE_SIZE);
            mPresenter.searchByName(keyword, pageable);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 新建或编辑实体后刷新
        loadFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CREATE, 0, "新建").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_SELECT, 1, "多选").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_EDIT, 2, "编辑名称与说明").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_CREATE:
                Intent intent = new Intent(this, PrimaryEditActivity.class);
                intent.putExtra(AppConstants.ACTION_FLAG, "4_entity");
                startActivity(intent);
                return true;
            case MENU_SELECT:
                switchMode(RecyclerViewInteractionMode.CHECK);
                return true;
            case MENU_EDIT:
                switchMode(RecyclerViewInteractionMode.EDIT);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 再次选择同一模式时回到浏览模式；多选模式显示底部的操作栏
     */
    private void switchMode(RecyclerViewInteractionMode mode) {
        RecyclerViewInteractionMode target = mEntityProfileFragment.getInteractionMode() == mode
                ? RecyclerViewInteractionMode.NONE : mode;
        if (target != RecyclerViewInteractionMode.CHECK) {
            mEntityProfileFragment.clearSelection();
        }
        mEntityProfileFragment.setInteractionMode(target);
        mBottomContainerView.setVisibility(target == RecyclerViewInteractionMode.CHECK ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void populateDataIntoEntityProfileFragment(List<TemplateEntityProfile> templateEntityProfileList) {
        mEntityProfileFragment.populateData(templateEntityProfileList);
    }

    @Override
    public void updateNextPageable(Pageable pageable) {
        mNextPageable = pageable;
    }

    // ------------------------------ 实体列表 ------------------------------

    @Override
    public void onEntityProfileFragmentItemClicked(TemplateEntityProfile profile) {
        Intent intent = new Intent(this, EntityEditActivity.class);
        intent.putExtra(AppConstants.TEMPLATE_ENTITY_PROFILE, profile);
        startActivity(intent);
    }

    @Override
    public void onEntityProfileFragmentItemClickedForEditing(TemplateEntityProfile profile) {
        Intent intent = new Intent(this, PrimaryEditActivity.class);
        intent.putExtra(AppConstants.ACTION_FLAG, "4_entity");
        intent.putExtra(AppConstants.TEMPLATE_ENTITY_PROFILE, profile);
        startActivity(intent);
    }

    @Override
    public void onEntityProfileFragmentSelectedItemsChanged(List<TemplateEntityProfile> selected) {
        mSelected.clear();
        mSelected.addAll(selected);
        mListOperationFragment.setButtonsEnabled(!mSelected.isEmpty());
    }

    @Override
    public void onEntityProfileFragmentItemRemoved(TemplateEntityProfile profile) {
        mPresenter.deletePureEntityTemplate(profile);
    }

    @Override
    public void onEntityProfileFragmentItemsOrderModified(List<TemplateEntityProfile> profiles) {
    }

    @Override
    public void loadMoreEntityProfiles() {
        if (mNextPageable != null) {
            loadPage(mNextPageable);
        }
    }

    // ------------------------------ 底部操作栏 ------------------------------

    @Override
    public void clearSelection() {
        mEntityProfileFragment.clearSelection();
    }

    @Override
    public void deleteSelected() {
        if (mSelected.isEmpty()) {
            return;
        }
        ConfirmDialog.show(this, "删除实体", "确定删除选中的" + mSelected.size() + "个实体吗？", whenConfirmed(() -> {
            mPresenter.deleteEntityProfileList(new ArrayList<>(mSelected));
            mEntityProfileFragment.clearSelection();
            loadFirstPage();
        }));
    }

    @Override
    public void selectAll() {
        mEntityProfileFragment.selectAll();
    }

    @Override
    public void export() {
        if (mSelected.isEmpty()) {
            return;
        }
        mPresenter.exportSelectedEntities(new ArrayList<>(mSelected));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityExportTaskFinished(EntityExportTaskFinishedEvent event) {
        onExportFinished("实体导出", event.isSuccess(), event.getMessage(), event.getFilePath());
    }
}
