/*
 * Shows one project's card and routes its actions. Buttons and menu items either open other
 * screens carrying the project profile, or start ProjectProcessService with an action code and the
 * template id while a loading indicator shows. Service results come back as EventBus events
 * handled on the main thread; each handler hides the loading indicator and reports a message. The
 * copy flow is the exception: it chains an export into an import and keeps loading shown in
 * between, with the flags mCopyingProject and mImportingCopy carrying that chain across events.
 * Authorization is obtained by scanning an admin's QR code, after which the presenter rebuilds the
 * card through updateEntityProfileAndUi.
 */
package top.leve.datamap.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import dagger.android.AndroidInjection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.HelpArticleFlagConstants;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.utils.ProjectAuthorityUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.ProjectProcessService;
import top.leve.datamap.service.events.CopyFilesTaskFinishedEvent;
import top.leve.datamap.service.events.CreateNewFileTaskFinishedEvent;
import top.leve.datamap.service.events.EmergencyBackupDataFinishedEvent;
import top.leve.datamap.service.events.ExportDataEntityChainFinishedEvent;
import top.leve.datamap.service.events.ExportDataHtmlFinishedEvent;
import top.leve.datamap.service.events.ParameterMissingEvent;
import top.leve.datamap.service.events.ProjectDataDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectProcessWithNewFileResultTaskFinishEvent;
import top.leve.datamap.service.events.ProjectTemplateAndDataDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateTaskFinishedEvent;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;
import top.leve.datamap.ui.custom.IconTextView;
import top.leve.datamap.ui.datacollect.DataCollectActivity;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.FileListDialogFragment;
import top.leve.datamap.ui.dialog.ProjectAuthorityDialog;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;
import top.leve.datamap.ui.fieldbind.FieldBindActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivity;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivity;
import top.leve.datamap.ui.scan.ScanActivity;
import top.leve.datamap.utils.GlideApp;
import top.leve.datamap.utils.ProjectProfileImageHelper;
import top.leve.datamap.utils.StringUtil;

/**
 * 项目页：项目卡片、开始采集、模板与数据的备份和导出、授权、分享、插件，以及编辑、导入、清空和删除（菜单）。
 */
public class ProjectActivity extends BaseMvpActivity implements ProjectActivityMVP.View,
        FileListDialogFragment.FileListDialogFragmentInteractionListener {

    /**
     * Request codes kept distinct so onActivityResult can tell the image picker from the edit
     * screen; scan results are recognised earlier, by IntentIntegrator.
     */
    private static final int REQUEST_PICK_PROFILE_IMAGE = 101;
    private static final int REQUEST_EDIT_PROJECT = 102;
    /**
     * Task code matched in onCopyFilesTaskFinished; copy-finished events carrying any other code
     * are ignored here.
     */
    private static final int COPY_PROFILE_IMAGE_TASK_CODE = 88;

    @Inject
    ProjectActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.projectIdTextView)
    TextView mProjectIdTextView;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.profileImageImageView)
    ImageView mProfileImageImageView;
    @BindView(R.id.adminSignView)
    ImageView mAdminSignView;
    @BindView(R.id.projectIntroTextView)
    TextView mProjectIntroTextView;
    @BindView(R.id.backupTemplateIconText)
    IconTextView mBackupTemplateIconText;
    @BindView(R.id.exportNewTemplateIconText)
    IconTextView mExportNewTemplateIconText;
    @BindView(R.id.createProjectByDuplicationIconText)
    IconTextView mCreateProjectByDuplicationIconText;
    @BindView(R.id.backupDataIconText)
    IconTextView mBackupDataIconText;
    @BindView(R.id.emergencyBackupDataIconText)
    IconTextView mEmergencyBackupDataIconText;
    @BindView(R.id.templateGraphIconText)
    IconTextView mTemplateGraphIconText;
    @BindView(R.id.exportDataToCsvIconText)
    IconTextView mExportDataToCsvIconText;
    @BindView(R.id.exportDataToExcelIconText)
    IconTextView mExportDataToExcelIconText;
    @BindView(R.id.exportDataToSqliteIconText)
    IconTextView mExportDataToSqliteIconText;
    @BindView(R.id.exportDataToHtmlIconText)
    IconTextView mExportDataToHtmlIconText;
    @BindView(R.id.browseHtmlDataIconText)
    IconTextView mBrowseHtmlDataIconText;
    @BindView(R.id.pluginIconText)
    IconTextView mPluginIconText;
    @BindView(R.id.authorizeIconText)
    IconTextView mAuthorizeIconText;
    @BindView(R.id.scanIconText)
    IconTextView mScanIconText;
    @BindView(R.id.shareIconText)
    IconTextView mShareIconText;

    /**
     * Starts as whatever the launching intent carried, possibly only an id, and is replaced with
     * the full entity by updateEntityProfileAndUi.
     */
    private ProjectTemplateEntityProfile mProjectProfile;
    /**
     * Path chosen in the share list, held until getFileForShare is asked for it.
     */
    private String mFileForShare;
    /**
     * 以复制方式新建项目时，先导出新模板，收到导出结果后再导入
     */
    private boolean mCopyingProject = false;
    /**
     * Set only once the copy's export has succeeded and its import has been started, so
     * onProjectTemplateImportTaskFinished reacts to that one import and ignores others.
     */
    private boolean mImportingCopy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        // Injection must come before initView because initView calls the presenter; EventBus is
        // registered before any service is started so no result event is missed.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar, "项目");
        Intent intent = getIntent();
        // Accepts either a full serialized profile or just a template id; with an id only, a bare
        // profile holding that id is built and the presenter fills in the rest.
        mProjectProfile = (ProjectTemplateEntityProfile) intent.getSerializableExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE);
        if (mProjectProfile == null && intent.hasExtra(AppConstants.PROJECT_TEMPLATE_ID)) {
            mProjectProfile = new ProjectTemplateEntityProfile();
            mProjectProfile.setProjectTemplateId(intent.getStringExtra(AppConstants.PROJECT_TEMPLATE_ID));
        }
        // With neither extra there is nothing to show, so the screen closes.
        if (mProjectProfile == null) {
            showMessage("缺少项目信息");
            finish();
            return;
        }
        mPresenter.fetchDataAndUpdateUi(mProjectProfile);
    }

    @Override
    public void updateEntityProfileAndUi(ProjectTemplateEntityProfile entity) {
        // Assigned first because hasAuthorization below reads mProjectProfile, not the parameter.
        mProjectProfile = entity;
        mTitleTextView.setText(entity.getEntityName());
        mProjectIdTextView.setText(entity.getProjectTemplateId());
        mProjectIntroTextView.setText(entity.getIntroduction());
        mAdminSignView.setVisibility(entity.isIAmAdmin() ? View.VISIBLE : View.GONE);
        // The warning strip shows only when no authorization is found for this template id and
        // admin user id.
        findViewById(R.id.abnormalAuthorizeLayout).setVisibility(
                hasAuthorization() ? View.GONE : View.VISIBLE);
        // Falls back to a placeholder chosen by template id when the path is empty or the file no
        // longer exists.
        if (StringUtil.isEmpty(entity.getProfileImage()) || !new File(entity.getProfileImage()).exists()) {
            mProfileImageImageView.setImageResource(ProjectProfileImageHelper.getPlaceHolderImageResId(entity.getProjectTemplateId()));
        } else {
            GlideApp.with(this).load(new File(entity.getProfileImage())).into(mProfileImageImageView);
        }
    }

    private boolean hasAuthorization() {
        return mPresenter.hasAuthorization(mProjectProfile.getProjectTemplateId(), mProjectProfile.getAdminUserId());
    }

    /**
     * 备份、导出文件所用的项目目录名，与ProjectProcessService的命名一致
     */
    private String getProjectFolderName() {
        // An empty name falls back to the template id; otherwise file-name cleaning plus replacing
        // the path separator with "_" keeps the name a single folder level.
        String name = mProjectProfile.getEntityName();
        if (StringUtil.isEmpty(name)) {
            return mProjectProfile.getProjectTemplateId();
        }
        return StringUtil.cleanForFileName(name).replace(File.separator, "_");
    }

    /**
     * Every service task goes through here: the loading indicator is shown before the service
     * starts and is hidden by the matching event handler.
     */
    private void startProjectProcess(int act) {
        Intent intent = new Intent(this, ProjectProcessService.class);
        intent.putExtra(ProjectProcessService.ACT, act);
        intent.putExtra(ProjectProcessService.PROJECT_TEMPLATE_ID, mProjectProfile.getProjectTemplateId());
        showLoading();
        startService(intent);
    }

    // ------------------------------ 菜单 ------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.project_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After editing, onActivityResult refreshes the card whatever result code comes back.
        if (id == R.id.menu_edit_project) {
            Intent intent = new Intent(this, PrimaryEditActivity.class);
            intent.putExtra(AppConstants.ACTION_FLAG, "4_proj");
            intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, mProjectProfile);
            startActivityForResult(intent, REQUEST_EDIT_PROJECT);
            return true;
        } else if (id == R.id.menu_import_csv) {
            startActivity(projectIntent(FieldBindActivity.class));
            return true;
        } else if (id == R.id.menu_clear_data) {
            ConfirmDialog.show(this, "清空数据", "将删除本项目采集的全部数据（保留项目模板），且不可恢复，确定清空？", whenConfirmed(() -> {
                mPresenter.clearAllData(mProjectProfile);
            }));
            return true;
        } else if (id == R.id.menu_delete_project) {
            // Checked before confirming so non-admins never reach the delete call.
            if (!mProjectProfile.isIAmAdmin()) {
                showMessageDialog("只有项目管理员可以删除项目");
                return true;
            }
            ConfirmDialog.show(this, "删除项目", "将删除本项目及其全部数据，且不可恢复，确定删除？", whenConfirmed(() -> {
                mPresenter.deleteProjectTemplateAndData(mProjectProfile);
            }));
            return true;
        } else if (id == R.id.menu_help) {
            navigateToHelp(HelpArticleFlagConstants.HELP_PROJECT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the profile and its id are attached so target screens can read either extra.
     */
    private Intent projectIntent(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, mProjectProfile);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ID, mProjectProfile.getProjectTemplateId());
        return intent;
    }

    // ------------------------------ 按钮 ------------------------------

    @OnClick(R.id.startWorkingBtn)
    public void startWorking() {
        startActivity(projectIntent(DataCollectActivity.class));
    }

    @OnClick(R.id.changeProfileImageView)
    public void changeProfileImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PROFILE_IMAGE);
    }

    @OnClick(R.id.backupTemplateIconText)
    public void backupTemplate() {
        startProjectProcess(ProjectProcessService.BACKUP_TEMPLATE);
    }

    @OnClick(R.id.exportNewTemplateIconText)
    public void exportNewTemplate() {
        startProjectProcess(ProjectProcessService.EXPORT_NEW_TEMPLATE);
    }

    @OnClick(R.id.createProjectByDuplicationIconText)
    public void createProjectByCopy() {
        // Copying is a two-step chain: with mCopyingProject set, this export's result event makes
        // onProjectProcessWithNewFileResult import the exported file.
        ConfirmDialog.show(this, "复制项目", "将以本项目的模板新建一个项目（不含数据），确定复制？", whenConfirmed(() -> {
            mCopyingProject = true;
            startProjectProcess(ProjectProcessService.EXPORT_NEW_TEMPLATE);
        }));
    }

    @OnClick(R.id.backupDataIconText)
    public void backupData() {
        startProjectProcess(ProjectProcessService.BACKUP_DATA);
    }

    @OnClick(R.id.emergencyBackupDataIconText)
    public void emergencyBackupData() {
        startProjectProcess(ProjectProcessService.EMERGENCY_BACKUP_DATA);
    }

    @OnClick(R.id.templateGraphIconText)
    public void navigateToProjectGraph() {
        startActivity(projectIntent(ProjectTemplateGraphActivity.class));
    }

    /**
     * 导出为CSV，几何数据另导出为EsriJSON；按天扣费，余额不足时不导出
     */
    @OnClick(R.id.exportDataToCsvIconText)
    public void exportDataToErisJSON() {
        runAfterConsume(ConsumeEventUtil.CEC_EXPORT_ESRIJSON, "导出",
                () -> startProjectProcess(ProjectProcessService.EXPORT_DATA_TO_ESRIJSON));
    }

    @OnClick(R.id.exportDataToExcelIconText)
    public void onExportToExcel() {
        startProjectProcess(ProjectProcessService.EXPORT_DATA_TO_EXCEL);
    }

    @OnClick(R.id.exportDataToSqliteIconText)
    public void onExportToSqliteData() {
        startProjectProcess(ProjectProcessService.EXPORT_DATA_TO_SQLITE);
    }

    @OnClick(R.id.exportDataToHtmlIconText)
    public void exportDataToHtml() {
        startProjectProcess(ProjectProcessService.EXPORT_DATA_TO_HTML);
    }

    @OnClick(R.id.browseHtmlDataIconText)
    public void browseData() {
        List<String> files = new ArrayList<>();
        // Searches recursively under the project's HTML export folder; the suffix check lowercases
        // the name, so "Data.HTML" also matches.
        collectFiles(new File(DataStorageUtils.getProjectExportDataHTMLAbsolutePath(getProjectFolderName())), ".html", files);
        if (files.isEmpty()) {
            showMessage("没有已导出的网页数据");
            return;
        }
        showFileList("浏览数据", FileListDialogFragment.FileListState.FOR_BROWSE_HTML, files);
    }

    @OnClick(R.id.shareIconText)
    public void onShare() {
        List<String> files = new ArrayList<>();
        // Share offers every file, of any type, under both the backup root and the export root of
        // this project.
        collectFiles(new File(DataStorageUtils.getProjectBackupRootAbsolutePath(getProjectFolderName())), null, files);
        collectFiles(new File(DataStorageUtils.getProjectExportRootAbsolutePath(getProjectFolderName())), null, files);
        if (files.isEmpty()) {
            showMessage("没有可分享的文件！");
            return;
        }
        showFileList("分享文件", FileListDialogFragment.FileListState.FOR_SHARE_FILE, files);
    }

    private void showFileList(String title, FileListDialogFragment.FileListState state, List<String> files) {
        FileListDialogFragment dialogFragment = new FileListDialogFragment();
        dialogFragment.setFileListState(state);
        dialogFragment.setTitle(title);
        dialogFragment.populateData(files);
        // The "file_list" tag is how onFileListDialogFragmentItemClicked finds the dialog again to
        // dismiss it.
        dialogFragment.show(getSupportFragmentManager(), "file_list");
    }

    /**
     * Depth-first walk adding absolute paths of files whose lowercased name ends with extension,
     * or of all files when extension is null. listFiles gives null for a missing folder or a
     * non-directory, so such a folder adds nothing; result order follows listFiles, which is not
     * sorted.
     */
    private static void collectFiles(File folder, String extension, List<String> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, extension, out);
            } else if (extension == null || child.getName().toLowerCase().endsWith(extension)) {
                out.add(child.getAbsolutePath());
            }
        }
    }

    @Override
    public void onFileListDialogFragmentItemClicked(String selectedFile, boolean forShare) {
        // Dismissed first so the list does not stay open behind the share dialog or the browse
        // screen.
        Fragment fileList = getSupportFragmentManager().findFragmentByTag("file_list");
        if (fileList instanceof FileListDialogFragment) {
            ((FileListDialogFragment) fileList).dismiss();
        }
        if (forShare) {
            // Stored before the share dialog opens so getFileForShare can return it.
            mFileForShare = selectedFile;
            showShareFileDialog();
        } else {
            Intent intent = new Intent(this, BrowseDataActivity.class);
            intent.putExtra(BrowseDataActivity.HTML_FILE_PATH, selectedFile);
            startActivity(intent);
        }
    }

    @Override
    public String getFileForShare() {
        return mFileForShare;
    }

    @OnClick(R.id.pluginIconText)
    public void onPluginClicked() {
        List<ProjectTemplateEntityProfile> entities = mPresenter.getEntityProfiles(mProjectProfile);
        if (entities.isEmpty()) {
            showMessage("项目中还没有实体");
            return;
        }
        // Names are built in the same order as entities, so the dialog's which index maps straight
        // back to the chosen entity.
        String[] names = new String[entities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entities.get(i).getEntityName();
        }
        new AlertDialog.Builder(this).setTitle("选择数据表插件所属的实体")
                .setItems(names, (dialog, which) -> startActivity(new Intent(this, DataEntityTablePluginEditActivity.class)
                        .putExtra(DataEntityTablePluginEditActivity.EXTRA_ENTITY_PROFILE, entities.get(which))))
                .show();
    }

    @OnClick(R.id.authorizeIconText)
    public void showQrCodeForAuthority() {
        // Only admins can issue the QR code; errors from the dialog are shown through
        // showMessageDialog.
        if (!mProjectProfile.isIAmAdmin()) {
            showMessageDialog("只有项目管理员可以授权");
            return;
        }
        ProjectAuthorityDialog.show(this, mProjectProfile, this::showMessageDialog);
    }

    @OnClick(R.id.scanIconText)
    public void scanForAuthorization() {
        // Admins need no authorization; for others the scan result arrives through
        // onActivityResult.
        if (mProjectProfile.isIAmAdmin()) {
            showMessage("您是项目管理员，无需授权");
            return;
        }
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setPrompt("扫描项目管理员的授权二维码");
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
    }

    @OnClick(R.id.abnormalAuthorizeLayout)
    public void onSecurityTipViewClicked() {
        navigateToHelp(HelpArticleFlagConstants.HELP_DATA_SECURITY);
    }

    /**
     * 扫描得到的授权码用项目模板编号解密；有效且未过期时保存授权
     */
    void onAuthorizationCodeScanned(String content) {
        // Null content and a code that yields no expiry time for this template's id are both
        // treated as invalid.
        Date expireTime = content == null ? null
                : ProjectAuthorityUtil.decryptForExpireTime(content, mProjectProfile.getProjectTemplateId());
        if (expireTime == null) {
            showMessageDialog("授权码无效或不属于本项目");
            return;
        }
        // Expiry is compared with the current time, so a code whose expiry lies before now is
        // rejected.
        if (expireTime.before(new Date())) {
            showMessageDialog("授权码已过期，请向项目管理员重新获取");
            return;
        }
        mPresenter.saveProjectAuthorization(mProjectProfile, expireTime);
        showMessage("授权成功");
        // The refresh re-runs hasAuthorization, so the warning strip hides once the saved
        // authorization is found.
        mPresenter.fetchDataAndUpdateUi(mProjectProfile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseActivityResult returns null for request codes other than the scanner's, so only a
        // scan is handled here; a cancelled scan has null contents and is dropped without calling
        // super.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                onAuthorizationCodeScanned(scanResult.getContents());
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image's Uri goes to the presenter only when the picker returned OK with data.
        if (requestCode == REQUEST_PICK_PROFILE_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            mPresenter.changeProjectProfileImage(mProjectProfile.getProjectTemplateId(), data.getData());
        } else if (requestCode == REQUEST_EDIT_PROJECT) {
            mPresenter.fetchDataAndUpdateUi(mProjectProfile);
        }
    }

    // ------------------------------ 服务结果 ------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectTemplateTaskFinished(ProjectTemplateTaskFinishedEvent event) {
        hideLoading();
        showMessageDialog(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectProcessWithNewFileResult(ProjectProcessWithNewFileResultTaskFinishEvent event) {
        // In the copy chain a successful export starts IMPORT_TEMPLATE with the exported file's
        // path and returns without hiding loading, so the indicator stays up until the import
        // finishes; a failed export falls through and is reported like any other file result.
        if (mCopyingProject) {
            mCopyingProject = false;
            if (event.isSuccess()) {
                Intent intent = new Intent(this, ProjectProcessService.class);
                intent.putExtra(ProjectProcessService.ACT, ProjectProcessService.IMPORT_TEMPLATE);
                // The import intent carries the file path only, not this project's template id.
                intent.putExtra("file_path", event.getFilePath());
                mImportingCopy = true;
                startService(intent);
                return;
            }
        }
        onNewFileCreated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmergencyBackupDataFinished(EmergencyBackupDataFinishedEvent event) {
        onNewFileCreated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExportDataHtmlFinished(ExportDataHtmlFinishedEvent event) {
        onNewFileCreated(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExportDataEntityChainFinished(ExportDataEntityChainFinishedEvent event) {
        onNewFileCreated(event.isSuccess(), event.getMessage(), event.getFilePath());
    }

    private void onNewFileCreated(CreateNewFileTaskFinishedEvent event) {
        onNewFileCreated(event.isSuccess(), event.getMessage(), event.getFilePath());
    }

    /**
     * On success the message is joined to the new file's path with a full-width colon, e.g.
     * message then "：" then the path; on failure only the message is shown.
     */
    private void onNewFileCreated(boolean success, String message, String filePath) {
        hideLoading();
        if (success) {
            showMessageDialog(message + "：" + filePath);
        } else {
            showMessageDialog(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectTemplateImportTaskFinished(ProjectTemplateImportTaskFinishedEvent event) {
        // Imports not started by this screen's copy chain are ignored, leaving loading and dialogs
        // untouched.
        if (!mImportingCopy) {
            return;
        }
        mImportingCopy = false;
        hideLoading();
        showMessageDialog(event.isSuccess() ? "已复制为新项目，可在项目列表中查看" : event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectDataDeleteTaskFinished(ProjectDataDeleteTaskFinishedEvent event) {
        hideLoading();
        showMessage(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectTemplateAndDataDeleteTaskFinished(ProjectTemplateAndDataDeleteTaskFinishedEvent event) {
        hideLoading();
        showMessage(event.getMessage());
        // The project no longer exists, so the screen closes after the message.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParameterMissing(ParameterMissingEvent event) {
        hideLoading();
        showMessageDialog(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopyFilesTaskFinished(CopyFilesTaskFinishedEvent event) {
        // Only the copy tagged with COPY_PROFILE_IMAGE_TASK_CODE ends loading and refreshes the
        // card; other copy tasks are left alone.
        if (event.getTaskCode() != COPY_PROFILE_IMAGE_TASK_CODE) {
            return;
        }
        hideLoading();
        mPresenter.fetchDataAndUpdateUi(mProjectProfile);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before detaching the presenter, so no event handler runs against a detached
        // presenter.
        EventBus.getDefault().unregister(this);
        mPresenter.detach();
        super.onDestroy();
    }
}
