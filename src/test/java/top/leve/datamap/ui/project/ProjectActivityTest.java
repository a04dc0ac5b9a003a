/*
 * Robolectric tests exercise ProjectActivity on a project created through
 * PrimaryEditActivityTest.createProject. setUp clears the started-service queue so the cover copy
 * from creation is not read as a result. Tests click icons and menu items and confirm dialogs
 * through confirm_tv. They then take the next started service, and nextProjectTask checks that it
 * targets ProjectProcessService for this project before returning its task code. Switching the
 * login between the administrator "surveyor" and "helper" covers the delete check and access
 * gained by scanning a code.
 */
package top.leve.datamap.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.utils.ProjectAuthorityUtil;
import top.leve.datamap.service.CopyFileService;
import top.leve.datamap.service.ProjectProcessService;
import top.leve.datamap.service.events.ProjectProcessWithNewFileResultTaskFinishEvent;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;
import top.leve.datamap.ui.projecttemplategraph.ProjectTemplateGraphActivityTest;

/**
 * Job E: the project screen shows the project card and hands the template and data tasks to
 * ProjectProcessService; collaborators get access by scanning the administrator's code.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectActivityTest {

    /**
     * A new project is created for each test by setUp.
     */
    private ProjectTemplateEntityProfile mProject;

    @Before
    public void setUp() {
        PrimaryEditActivityTest.login("surveyor");
        mProject = PrimaryEditActivityTest.createProject("林地调查");
        // createProject starts CopyFileService for the cover; without clearing, nextService would
        // return that intent first.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    private ProjectActivity open() {
        Intent intent = new Intent(App.getAppContext(), ProjectActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, mProject);
        return Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
    }

    /**
     * Idling after the click lets posted work run, so dialogs and started services are recorded
     * before the test reads them.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This needs a dialog to have been shown; otherwise getLatestDialog has nothing to press.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
    }

    private static String latestDialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString();
    }

    /**
     * Each call takes the next started service in start order and returns null once none are left,
     * as the delete test relies on.
     */
    private static Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /**
     * The ACT code falls back to -1 when the extra is missing, so that case fails against any
     * expected task.
     */
    private int nextProjectTask() {
        Intent intent = nextService();
        assertEquals(ProjectProcessService.class.getName(), intent.getComponent().getClassName());
        assertEquals(mProject.getProjectTemplateId(), intent.getStringExtra(ProjectProcessService.PROJECT_TEMPLATE_ID));
        return intent.getIntExtra(ProjectProcessService.ACT, -1);
    }

    @Test
    public void showsTheProjectCardOfItsAdministrator() {
        ProjectActivity activity = open();

        assertEquals("林地调查", activity.mTitleTextView.getText().toString());
        assertEquals("项目林地调查的简介", activity.mProjectIntroTextView.getText().toString());
        assertEquals(mProject.getProjectTemplateId(), activity.mProjectIdTextView.getText().toString());
        // The admin sign shows because "surveyor" created the project and is logged in, and the
        // authorization tip stays hidden.
        assertEquals(View.VISIBLE, activity.mAdminSignView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.abnormalAuthorizeLayout).getVisibility());
    }

    @Test
    public void backupsAndExportGoToTheProjectService() {
        ProjectActivity activity = open();

        // Each click starts one service, and nextProjectTask takes them in the same order.
        click(activity, R.id.backupTemplateIconText);
        assertEquals(ProjectProcessService.BACKUP_TEMPLATE, nextProjectTask());
        click(activity, R.id.exportNewTemplateIconText);
        assertEquals(ProjectProcessService.EXPORT_NEW_TEMPLATE, nextProjectTask());
        click(activity, R.id.backupDataIconText);
        assertEquals(ProjectProcessService.BACKUP_DATA, nextProjectTask());
        click(activity, R.id.emergencyBackupDataIconText);
        assertEquals(ProjectProcessService.EMERGENCY_BACKUP_DATA, nextProjectTask());
    }

    @Test
    public void copyExportsAFreshTemplateAndImportsIt() {
        ProjectActivity activity = open();
        click(activity, R.id.createProjectByDuplicationIconText);
        // Duplication first asks for confirmation, then exports a new template.
        confirm();
        assertEquals(ProjectProcessService.EXPORT_NEW_TEMPLATE, nextProjectTask());

        // The finish event carries the exported file path. On receiving it the activity starts
        // IMPORT_TEMPLATE with that path under "file_path", which completes the copy.
        EventBus.getDefault().post(new ProjectProcessWithNewFileResultTaskFinishEvent("/x/林地调查.dmt", "模板已导出"));

        Intent importIntent = nextService();
        assertEquals(ProjectProcessService.IMPORT_TEMPLATE, importIntent.getIntExtra(ProjectProcessService.ACT, -1));
        assertEquals("/x/林地调查.dmt", importIntent.getStringExtra("file_path"));
    }

    @Test
    public void deletingNeedsTheAdministratorAndAConfirmation() {
        // "helper" is not the project's administrator, so delete shows a message and starts no
        // service.
        PrimaryEditActivityTest.login("helper");
        ProjectActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_delete_project);
        assertEquals("只有项目管理员可以删除项目", latestDialogText());
        assertNull(nextService());

        PrimaryEditActivityTest.login("surveyor");
        // A new activity is opened after logging back in as the administrator.
        activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_delete_project);
        confirm();
        assertEquals(ProjectProcessService.DELETE_PROJECT_AND_DATA, nextProjectTask());
        shadowOf(activity).clickMenuItem(R.id.menu_clear_data);
        confirm();
        assertEquals(ProjectProcessService.CLEAR_DATA, nextProjectTask());
    }

    /**
     * Clicks the scan icon, takes the scanner intent it started, and answers it with the code
     * under Intents.Scan.RESULT as an OK result.
     */
    private void scan(ProjectActivity activity, String code) {
        click(activity, R.id.scanIconText);
        Intent scanIntent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scanIntent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
    }

    @Test
    public void collaboratorGetsAccessByScanningAValidCode() {
        PrimaryEditActivityTest.login("helper");
        ProjectActivity activity = open();
        // For "helper", who has no authorization yet, the abnormal-authorization tip is visible.
        View tip = activity.findViewById(R.id.abnormalAuthorizeLayout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        String id = mProject.getProjectTemplateId();
        // One day is 24 × 60 × 60 × 1000 = 86,400,000 ms; the expiries below are now plus or minus
        // this.
        long day = 24 * 60 * 60 * 1000L;

        // This code names another project, so it is rejected even though it has not expired.
        scan(activity, ProjectAuthorityUtil.getEncrypted("另一个项目", "surveyor", System.currentTimeMillis() + day));
        assertEquals("授权码无效或不属于本项目", latestDialogText());
        // The right project with an expiry one day ago gives the expired message, and the tip
        // stays visible.
        scan(activity, ProjectAuthorityUtil.getEncrypted(id, "surveyor", System.currentTimeMillis() - day));
        assertEquals("授权码已过期，请向项目管理员重新获取", latestDialogText());
        assertEquals(View.VISIBLE, tip.getVisibility());

        // The right project with an expiry one day ahead hides the tip, and the presenter then
        // holds the authorization for this id and administrator.
        scan(activity, ProjectAuthorityUtil.getEncrypted(id, "surveyor", System.currentTimeMillis() + day));
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(activity.mPresenter.hasAuthorization(id, "surveyor"));
    }

    @Test
    public void newCoverIsCopiedIntoTheProject() {
        ProjectActivity activity = open();
        click(activity, R.id.changeProfileImageView);
        // The cover change starts an ACTION_GET_CONTENT picker, whose result is answered with a
        // file Uri.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/cover.png")));

        // As at creation, the picked file goes to CopyFileService, and the project's cover element
        // then ends in ".png".
        Intent copy = nextService();
        assertEquals(CopyFileService.class.getName(), copy.getComponent().getClassName());
        assertEquals(88, copy.getIntExtra(AppConstants.COPY_FILE_TASK_CODE, 0));
        assertTrue(activity.mPresenter.mModel.getProjectDataEleForProjectProfileImage(mProject.getProjectTemplateId())
                .getValue().endsWith(".png"));
    }

    @Test
    public void pluginPickerLeavesOutDeletedEntities() {
        // The entity is added through the graph editor helper, and its template id is read as the
        // first child found for the project.
        ProjectTemplateGraphActivityTest.addEntityInNodeEditor(mProject, "样地");
        String id = mProject.getProjectTemplateId();
        String plotId = PrimaryEditActivityTest.projectProfiles().findAllChild(id, id).get(0).getEntityTemplateId();
        // Every element of the new entity is soft-deleted, so no entity is left for the plugin
        // picker to offer.
        for (ProjectTemplateEle ele : PrimaryEditActivityTest.projectTemplates().findAllElesByProjectTemplateIdAndEntityTemplateId(id, plotId)) {
            PrimaryEditActivityTest.projectTemplates().softDeleteByCBDocId(ele.getDocId());
        }

        // The activity is opened only after the deletions, and the plugin icon then shows a toast
        // instead of a picker.
        click(open(), R.id.pluginIconText);

        assertEquals("项目中还没有实体", ShadowToast.getTextOfLatestToast());
    }
}
