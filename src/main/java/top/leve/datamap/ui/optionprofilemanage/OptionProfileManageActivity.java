package top.leve.datamap.ui.optionprofilemanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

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
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.events.OptionDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.OptionExportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.fragment.ListOperationFragment;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 选项集列表：分页浏览、按名称搜索、新建，多选后删除或导出。带PICK_OPTION_PROFILE启动时，
 * 单选一个选项集返回其编号和名称。
 */
public class OptionProfileManageActivity extends BaseMvpActivity implements OptionProfileManageActivityMVP.View,
        OptionProfileFragment.OnOptionProfileFragmentInteractionListener,
        ListOperationFragment.OnListOperationFragmentInteractionListener {

    /**
     * 为true时挑选一个选项集，结果为AppConstants.OPTION_PROFILE_ID和OPTION_PROFILE_TITLE
     */
    public static final String PICK_OPTION_PROFILE = "pickOptionProfile";
    public static final String OPTION_PROFILE_TITLE = "optionProfileTitle";
    private static final int PAGE_SIZE = 20;
    private static final int MENU_CREATE = Menu.FIRST;
    private static final int MENU_SELECT = Menu.FIRST + 1;
    private static final int MENU_CONFIRM_PICK = Menu.FIRST + 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.option_item_manage_search_edit_text)
    ClearableEditTextView mSearchEditText;
    @BindView(R.id.bottom_fragment_container_view)
    FragmentContainerView mBottomFragmentContainerView;

    @Inject
    OptionProfileManageActivityPresenter mPresenter;

    OptionProfileFragment mOptionProfileFragment;
    ListOperationFragment mListOperationFragment;

    private boolean mPickMode;
    private Pageable mNextPageable;
    private final List<OptionProfile> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_profile_manage);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        mPickMode = getIntent().getBooleanExtra(PICK_OPTION_PROFILE, false);
        setUpToolbar(toolbar, mPickMode ? "选择选项集" : "选项集");

        mOptionProfileFragment = OptionProfileFragment.newInstance();
        mListOperationFragment = new ListOperationFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.option_profile_fragment_container, mOptionProfileFragment)
                .add(R.id.bottom_fragment_container_view, mListOperationFragment)
                .commitNow();
        if (mPickMode) {
            mOptionProfileFragment.setInteractionMode(RecyclerViewInteractionMode.RADIO);
        }
        mBottomFragmentContainerView.setVisibility(View.GONE);

        doAfterTextChanged(mSearchEditText, () -> loadFirstPage());
        loadFirstPage();
    }

    private void loadFirstPage() {
        String keyword = mSearchEditText.getText() == null ? "" : mSearchEditText.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            mPresenter.populateOptionProfiles(new Pageable(0, PAGE_SIZE));
        } else {
            mPresenter.searchByTitle(keyword);
        }
    }

    /**
     * 选项页也会发出导出等事件，只有在前台时才处理
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 选项页中可能新建了选项集或改变了选项数目
        loadFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mPickMode) {
            menu.add(Menu.NONE, MENU_CONFIRM_PICK, 0, "确定").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            return true;
        }
        menu.add(Menu.NONE, MENU_CREATE, 0, "新建").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_SELECT, 1, "多选").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_CREATE:
                // 选项页在没有选项集编号时新建选项集
                startActivity(new Intent(this, OptionItemManageActivity.class));
                return true;
            case MENU_SELECT:
                boolean checking = mOptionProfileFragment.getInteractionMode() != RecyclerViewInteractionMode.CHECK;
                if (!checking) {
                    mOptionProfileFragment.clearAllSelection();
                }
                mOptionProfileFragment.setInteractionMode(checking ? RecyclerViewInteractionMode.CHECK : RecyclerViewInteractionMode.NONE);
                mBottomFragmentContainerView.setVisibility(checking ? View.VISIBLE : View.GONE);
                return true;
            case MENU_CONFIRM_PICK:
                confirmPick();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void confirmPick() {
        if (mSelected.isEmpty()) {
            showMessage("请选择一个选项集");
            return;
        }
        OptionProfile optionProfile = mSelected.get(0);
        Intent data = new Intent();
        data.putExtra(AppConstants.OPTION_PROFILE_ID, optionProfile.getOptionProfileId());
        data.putExtra(OPTION_PROFILE_TITLE, optionProfile.getTitle());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void updateNextPageable(Pageable pageable) {
        mNextPageable = pageable;
    }

    // ------------------------------ 选项集列表 ------------------------------

    @Override
    public void onOptionProfileFragmentItemClicked(OptionProfile optionProfile) {
        Intent intent = new Intent(this, OptionItemManageActivity.class);
        intent.putExtra(AppConstants.OPTION_PROFILE, OptionItemManageActivity.toExtra(optionProfile));
        startActivity(intent);
    }

    @Override
    public void onOptionProfileFragmentSelectedItemChanged(List<OptionProfile> selected) {
        mSelected.clear();
        mSelected.addAll(selected);
        if (mListOperationFragment.getView() != null) {
            mListOperationFragment.setButtonsEnabled(!mSelected.isEmpty());
        }
    }

    @Override
    public void loadMoreOptionProfiles() {
        if (mNextPageable != null) {
            mPresenter.populateOptionProfiles(mNextPageable);
        }
    }

    // ------------------------------ 底部操作栏 ------------------------------

    @Override
    public void clearSelection() {
        mOptionProfileFragment.clearAllSelection();
    }

    @Override
    public void deleteSelected() {
        if (mSelected.isEmpty()) {
            return;
        }
        ConfirmDialog.show(this, "删除选项集", "确定删除选中的" + mSelected.size() + "个选项集及其选项吗？",
                whenConfirmed(() -> {
                    mPresenter.deleteOptionProfileList(new ArrayList<>(mSelected));
                }));
    }

    @Override
    public void selectAll() {
        mOptionProfileFragment.selectAll();
    }

    @Override
    public void export() {
        if (mSelected.isEmpty()) {
            return;
        }
        mPresenter.exportOptionProfileList(new ArrayList<>(mSelected));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionDeleteTaskFinished(OptionDeleteTaskFinishedEvent event) {
        hideLoading();
        mOptionProfileFragment.clearAllSelection();
        showMessageDialog(event.getMessage());
        loadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionImportTaskFinished(OptionImportTaskFinishedEvent event) {
        loadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionExportTaskFinished(OptionExportTaskFinishedEvent event) {
        onExportFinished("选项导出", event.isSuccess(), event.getMessage(), event.getFilePath());
    }
}
