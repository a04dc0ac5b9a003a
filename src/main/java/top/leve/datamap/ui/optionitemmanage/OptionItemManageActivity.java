/*
 * Shows one option profile's items through an OptionItemFragment and edits them through an
 * OptionItemEditFragment, which starts hidden and is shown over the list. The profile arrives as
 * JSON in the intent. When it is absent, it is created through a name dialog that finishes the
 * activity if cancelled; until then mOptionProfile is null and most actions return early. Every
 * data change goes to the presenter, and mNextPageable holds where the next load-more starts. The
 * profile's isEditable flag decides the menu entries, the list's click mode, and whether deleting
 * and ordering are allowed.
 */
package top.leve.datamap.ui.optionitemmanage;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.service.events.OptionExportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.OptionProfileEditionDialog;
import top.leve.datamap.ui.fragment.OptionItemFragment;
import top.leve.datamap.ui.fragment.RecyclerViewInteractionMode;
import top.leve.datamap.utils.StringUtil;

/**
 * 一个选项集的选项：分页浏览与搜索，新增和编辑选项，多选删除，排序与滑动删除；
 * 选项集的名称与说明、导出、复制为我的选项集、删除选项集。
 * 以AppConstants.OPTION_PROFILE（选项集的JSON）启动；没有时新建选项集。
 */
public class OptionItemManageActivity extends BaseMvpActivity implements OptionItemManageActivityMVP.View,
        OptionItemFragment.OnOptionItemFragmentInteractionListener,
        OptionItemEditFragment.OnOptionItemEditFragmentInteractionListener {

    /**
     * Page size of every list load. The first page is Pageable(0, 20); later pages come from the
     * presenter through updateNextPageable.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Menu ids start at Menu.FIRST. The menu is rebuilt in code each time it is invalidated, so
     * these ids and the switch in onOptionsItemSelected must stay in step.
     */
    private static final int MENU_ADD_ITEM = Menu.FIRST;
    private static final int MENU_EDIT_PROFILE = Menu.FIRST + 1;
    private static final int MENU_EXPORT = Menu.FIRST + 2;
    private static final int MENU_COPY_FOR_ME = Menu.FIRST + 3;
    private static final int MENU_DELETE_PROFILE = Menu.FIRST + 4;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.option_item_manage_search_edit_text)
    ClearableEditTextView mSearchEditText;
    @BindView(R.id.bottom_container_view)
    ViewGroup mBottomControlPanelView;
    @BindView(R.id.select_switch_text_view)
    TextView mSelectSwitchTextView;
    @BindView(R.id.clear_selection_text_view)
    TextView mClearSelectionTextView;
    @BindView(R.id.delete_text_view)
    TextView mDeleteTextView;
    @BindView(R.id.order_text_view)
    TextView mOrderTextView;

    @Inject
    OptionItemMangeActivityPresenter mPresenter;

    OptionItemFragment mOptionItemFragment;
    OptionItemEditFragment mOptionItemEditFragment;

    /**
     * Null from a launch without the extra until the new-profile dialog is confirmed. Handlers
     * that use it either check for null or are reachable only through menu entries that exist once
     * it is set.
     */
    private OptionProfile mOptionProfile;
    /**
     * Set by the presenter after each page load; loadMoreOptionItems does nothing while it is
     * null.
     */
    private Pageable mNextPageable;
    /**
     * Mirrors the fragment's current selection. It is replaced wholesale on every change and read
     * only by the delete button.
     */
    private final List<OptionItem> mSelected = new ArrayList<>();
    /**
     * Tells onSaveOptionItem whether to give the item an order number after the current maximum.
     * It is set each time the editor opens.
     */
    private boolean mEditingNewItem;

    /**
     * 启动时的Intent中选项集的JSON
     */
    public static String toExtra(OptionProfile optionProfile) {
        // initView reads this JSON back from the AppConstants.OPTION_PROFILE extra with Gson, so
        // it must be stored under that key.
        return new Gson().toJson(optionProfile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_item_manage);
        // Injection must come before attach so that mPresenter is set, and setContentView must
        // come before ButterKnife.bind so that the bound ids exist.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar);
        String json = getIntent().getStringExtra(AppConstants.OPTION_PROFILE);
        mOptionProfile = json == null ? null : new Gson().fromJson(json, OptionProfile.class);

        mOptionItemFragment = OptionItemFragment.newInstance();
        mOptionItemEditFragment = new OptionItemEditFragment(mOptionProfile);
        // commitNow attaches both fragments before the code below calls into them. The edit
        // fragment is added hidden and is shown only by openOptionItemEditor.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.option_item_fragment_container, mOptionItemFragment)
                .replace(R.id.option_item_edit_fragment_container, mOptionItemEditFragment)
                .hide(mOptionItemEditFragment)
                .commitNow();

        // Each text change either reloads the full list when the keyword is empty or blank, or
        // runs a search. Typing before a profile exists is ignored.
        doAfterTextChanged(mSearchEditText, () -> {
            if (mOptionProfile == null) {
                return;
            }
            String keyword = mSearchEditText.getText().toString().trim();
            if (StringUtil.isEmpty(keyword)) {
                mPresenter.notifyOptionItemDataChanged();
            } else {
                mPresenter.search(mOptionProfile.getOptionProfileId(), keyword);
            }
        });

        if (mOptionProfile == null) {
            createOptionProfile();
        } else {
            onOptionProfileReady();
        }
    }

    /**
     * 新建的选项集由当前用户管理，先填写名称和说明
     */
    private void createOptionProfile() {
        setTitle("新建选项集");
        // Both fields start empty. Cancelling closes the screen, because there is no profile to
        // show.
        OptionProfileEditionDialog.show(this, null, null, new OptionProfileEditionDialog.CallBack() {
            @Override
            public void onConfirmed(String title, String intro) {
                OptionProfile optionProfile = new OptionProfile();
                optionProfile.setAdminUserId(App.getCurrUser().getUserId());
                optionProfile.setTitle(title);
                optionProfile.setIntroduction(intro);
                mOptionProfile = optionProfile;
                // The new profile becomes the screen's profile and is saved; onOptionProfileReady
                // then loads its item list and rebuilds the menu.
                mPresenter.saveOptionProfile(optionProfile);
                onOptionProfileReady();
            }

            @Override
            public void onCanceled() {
                finish();
            }
        });
    }

    private void onOptionProfileReady() {
        setTitle(mOptionProfile.getTitle());
        mOptionItemEditFragment.setOptionProfile(mOptionProfile);
        // 可编辑的选项集点击选项即编辑
        mOptionItemFragment.setInteractionMode(mOptionProfile.isEditable()
                ? RecyclerViewInteractionMode.EDIT : RecyclerViewInteractionMode.NONE);
        // Loading always restarts at the first page.
        mPresenter.populateFragmentData(mOptionProfile.getOptionProfileId(), getFirstPageable());
        // Forces onCreateOptionsMenu to run again now that a profile exists; before this it builds
        // an empty menu.
        invalidateOptionsMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered only while started, so an export or import result posted
        // while the screen is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before a profile exists, this returns true with no items, so the menu stays empty until
        // invalidateOptionsMenu is called.
        if (mOptionProfile == null) {
            return true;
        }
        // Editable profiles get add, edit and delete entries, and other profiles get copy instead.
        // Export is offered for both.
        if (mOptionProfile.isEditable()) {
            menu.add(Menu.NONE, MENU_ADD_ITEM, 0, "新增选项").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.add(Menu.NONE, MENU_EDIT_PROFILE, 1, "编辑名称与说明").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        } else {
            menu.add(Menu.NONE, MENU_COPY_FOR_ME, 1, "复制为我的选项集").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        menu.add(Menu.NONE, MENU_EXPORT, 2, "导出").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        if (mOptionProfile.isEditable()) {
            menu.add(Menu.NONE, MENU_DELETE_PROFILE, 3, "删除选项集").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ADD_ITEM:
                // A new item belongs to this profile and starts with a text face value. Its order
                // number is assigned when it is saved.
                OptionItem optionItem = new OptionItem();
                optionItem.setOptionProfileId(mOptionProfile.getOptionProfileId());
                optionItem.setFaceValueType(ValueType.TEXT);
                openOptionItemEditor(optionItem, true);
                return true;
            case MENU_EDIT_PROFILE:
                editOptionProfile();
                return true;
            case MENU_EXPORT:
                mPresenter.exportToXml(mOptionProfile);
                return true;
            case MENU_COPY_FOR_ME:
                mPresenter.copyForMe(mOptionProfile);
                return true;
            case MENU_DELETE_PROFILE:
                deleteOptionProfile();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void editOptionProfile() {
        OptionProfileEditionDialog.show(this, mOptionProfile.getTitle(), mOptionProfile.getIntroduction(),
                new OptionProfileEditionDialog.CallBack() {
                    @Override
                    public void onConfirmed(String title, String intro) {
                        // The in-memory profile is changed before saving, so the toolbar and later
                        // saves use the new title.
                        mOptionProfile.setTitle(title);
                        mOptionProfile.setIntroduction(intro);
                        mPresenter.saveOptionProfile(mOptionProfile);
                        setTitle(title);
                    }

                    @Override
                    public void onCanceled() {
                    }
                });
    }

    /**
     * 模板中还在使用的选项集不能删除
     */
    private void deleteOptionProfile() {
        if (mPresenter.isUsed(mOptionProfile)) {
            showMessageDialog("该选项集正被模板使用，不能删除！");
            return;
        }
        // Deletion runs only after confirmation and then closes the screen, since the profile no
        // longer exists.
        ConfirmDialog.show(this, "删除选项集", "确定删除选项集“" + mOptionProfile.getTitle() + "”及其全部选项吗？",
                whenConfirmed(() -> {
                    mPresenter.deleteOptionProfileAndItems(mOptionProfile);
                    finish();
                }));
    }

    private void openOptionItemEditor(OptionItem optionItem, boolean isNew) {
        // The flag must be set before the editor is shown, because onSaveOptionItem reads it when
        // the user saves.
        mEditingNewItem = isNew;
        mOptionItemEditFragment.setOptionItemForEditing(optionItem);
        getSupportFragmentManager().beginTransaction().show(mOptionItemEditFragment).commitNow();
    }

    // ------------------------------ View ------------------------------

    @Override
    public void updateNextPageable(Pageable pageable) {
        mNextPageable = pageable;
    }

    @Override
    public OptionProfile getOptionProfile() {
        return mOptionProfile;
    }

    @Override
    public void setOptionProfile(OptionProfile optionProfile) {
        // A null from the presenter leaves the current profile in place.
        if (optionProfile != null) {
            mOptionProfile = optionProfile;
            mOptionItemEditFragment.setOptionProfile(optionProfile);
        }
    }

    @Override
    public Pageable getFirstPageable() {
        // Page index 0 holding PAGE_SIZE items.
        return new Pageable(0, PAGE_SIZE);
    }

    // ------------------------------ 底部操作栏 ------------------------------

    @OnClick(R.id.select_switch_text_view)
    void onSelectSwitchButtonClicked() {
        if (mOptionProfile == null) {
            return;
        }
        // checking is true when entering check mode. Leaving check mode clears the selection and
        // returns to EDIT for editable profiles or NONE otherwise, matching onOptionProfileReady.
        boolean checking = mOptionItemFragment.getInteractionMode() != RecyclerViewInteractionMode.CHECK;
        if (!checking) {
            mOptionItemFragment.clearSelectedItems();
        }
        mOptionItemFragment.setInteractionMode(checking ? RecyclerViewInteractionMode.CHECK : defaultMode());
        mSelectSwitchTextView.setText(checking ? "取消选择" : "选择");
    }

    @OnClick(R.id.clear_selection_text_view)
    void onClearSelectionButtonClicked() {
        mOptionItemFragment.clearSelectedItems();
    }

    @OnClick(R.id.delete_text_view)
    void onDeleteButtonClicked() {
        // The permission check comes before the empty-selection check, so a read-only profile
        // always gets the permission message.
        if (mOptionProfile == null || !mOptionProfile.isEditable()) {
            showMessage("非创建者不可编辑！");
            return;
        }
        if (mSelected.isEmpty()) {
            showMessage("请先选择要删除的选项");
            return;
        }
        ConfirmDialog.show(this, "删除选项", "确定删除选中的" + mSelected.size() + "个选项吗？", whenConfirmed(() -> {
            // A copy is passed so that later changes to mSelected do not alter the list being
            // deleted. The list is then reloaded through the presenter.
            mPresenter.deleteOptionItems(new ArrayList<>(mSelected));
            mOptionItemFragment.clearSelectedItems();
            mPresenter.notifyOptionItemDataChanged();
        }));
    }

    @OnClick(R.id.order_text_view)
    void onOrderButtonClicked() {
        if (mOptionProfile == null || !mOptionProfile.isEditable()) {
            showMessage("非创建者不可编辑！");
            return;
        }
        // Toggles swipe mode, in which items are reordered or swiped away; the button reads 完成
        // while the mode is on.
        boolean ordering = mOptionItemFragment.getInteractionMode() != RecyclerViewInteractionMode.SWIPE;
        mOptionItemFragment.setInteractionMode(ordering ? RecyclerViewInteractionMode.SWIPE : defaultMode());
        mOrderTextView.setText(ordering ? "完成" : "排序");
    }

    private RecyclerViewInteractionMode defaultMode() {
        return mOptionProfile.isEditable() ? RecyclerViewInteractionMode.EDIT : RecyclerViewInteractionMode.NONE;
    }

    // ------------------------------ 选项列表 ------------------------------

    @Override
    public void onSelectedOptionItemsChanged(List<OptionItem> selected) {
        mSelected.clear();
        mSelected.addAll(selected);
    }

    @Override
    public void onReceiveMessage(String message, boolean isError) {
        // The isError flag is ignored, so both kinds of message are shown the same way.
        showMessage(message);
    }

    @Override
    public void onEditOptionItem(OptionItem optionItem) {
        // Existing items open the editor with isNew set to false, so their order number is kept on
        // save.
        openOptionItemEditor(optionItem, false);
    }

    @Override
    public void onOptionItemFragmentItemDeleted(OptionItem optionItem) {
        // Called for an item removed in swipe mode; the presenter deletes it and updates the
        // profile.
        mPresenter.deleteOptionItemAndUpdateOptionProfile(optionItem);
    }

    @Override
    public void onOptionItemFragmentItemListModified(List<OptionItem> optionItems) {
        // Receives the whole reordered list and saves a copy of it.
        mPresenter.saveOptionItemList(new ArrayList<>(optionItems));
    }

    @Override
    public void loadMoreOptionItems() {
        if (mNextPageable != null && mOptionProfile != null) {
            mPresenter.populateFragmentData(mOptionProfile.getOptionProfileId(), mNextPageable);
        }
    }

    // ------------------------------ 选项编辑 ------------------------------

    @Override
    public boolean realValueIsExists(String realValue, String optionProfileId, String optionItemId) {
        // The argument order differs here: the edit fragment passes the real value first, while
        // the presenter takes the profile id first.
        return mPresenter.realValueIsExists(optionProfileId, realValue, optionItemId);
    }

    /**
     * 编辑页以true表示显示值可用（未与其他选项重复）
     */
    @Override
    public boolean hasDuplicateFaceValue(String faceValue, String optionProfileId, String optionItemId) {
        return !mPresenter.faceValueIsExists(optionProfileId, faceValue, optionItemId);
    }

    @Override
    public void onSaveOptionItem(OptionItem optionItem) {
        if (mEditingNewItem) {
            // A new item goes after the last one: if the largest stored order number is 7, this
            // item gets 8.
            optionItem.setOrderNum(mPresenter.findMaxOrderNumWithOptionProfileId(optionItem.getOptionProfileId()) + 1);
        }
        // Saves the item, hides the editor, then reloads the list so the new or changed item
        // appears.
        mPresenter.saveOptionItem(optionItem);
        onCloseOptionItemPopupWindow();
        mPresenter.notifyOptionItemDataChanged();
    }

    @Override
    public void onCloseOptionItemPopupWindow() {
        // commitNow hides the editor synchronously, before the list reload that follows in
        // onSaveOptionItem.
        getSupportFragmentManager().beginTransaction().hide(mOptionItemEditFragment).commitNow();
    }

    // ------------------------------ 后台任务 ------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionExportTaskFinished(OptionExportTaskFinishedEvent event) {
        // Passes the task name, outcome, message and written file path to the shared export result
        // handler.
        onExportFinished("选项导出", event.isSuccess(), event.getMessage(), event.getFilePath());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionImportTaskFinished(OptionImportTaskFinishedEvent event) {
        // Clears any loading indicator, then shows the import service's message in a dialog.
        hideLoading();
        showMessageDialog(event.getMessage());
    }
}
