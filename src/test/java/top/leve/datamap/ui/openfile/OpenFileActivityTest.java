/*
 * Robolectric tests that open OpenFileActivity with an ACTION_VIEW intent for a file and check
 * what it does with it. For a supported file the activity does not import anything itself but
 * starts a service whose extra names the task. The inherited run helper executes that captured
 * intent until the given finished event, and idling the main looper lets the activity show its
 * result dialog. The tests then read the dialog text, the stored data, the deposit records and the
 * current user's balance. They pick sample files by index from the sample asset list, after the
 * storage directory has been prepared.
 */
package top.leve.datamap.ui.openfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.config.SampleDataConstants;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEntityProfileRepository;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.service.ProjectProcessService;
import top.leve.datamap.service.ServiceTestSupport;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateImportTaskFinishedEvent;
import top.leve.datamap.ui.home.HomeActivity;

/**
 * A .dm* file opened with the app is imported by the service its extension names, and the result is
 * shown; other files are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileActivityTest extends ServiceTestSupport {

    /**
     * Every result dialog in these tests is read through its content_tv view; a dialog whose
     * layout lacks that view would throw here.
     */
    private static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString();
    }

    @Test
    public void anOpenedTemplateIsImportedAndTheResultShown() throws Exception {
        DataStorageUtils.prepareBaseStorageDirectory();
        // Only the file name of the asset path is used, joined to the sample data root, so the
        // test needs the sample copied there by the preparation call.
        File template = new File(DataStorageUtils.getSampleDateRootPath(),
                new File(SampleDataConstants.SAMPLE_ASSETS_FILES[3]).getName());
        OpenFileActivity activity = Robolectric.buildActivity(OpenFileActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(template))).setup().get();

        Intent service = shadowOf(activity).getNextStartedService();
        // getIntExtra returns the default 0 when the extra is missing, so an intent without a task
        // code fails this equality.
        assertEquals(ProjectProcessService.IMPORT_TEMPLATE, service.getIntExtra(ProjectProcessService.ACT, 0));
        run(ProjectProcessService.class, service, ProjectTemplateImportTaskFinishedEvent.class);
        // The finished event is handled on the main thread, so the looper must idle before the
        // dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("项目模板导入完成", messageOf(ShadowDialog.getLatestDialog()));
        CBProjectTemplateEleRepository templates = new CBProjectTemplateEleRepository(mDatabase);
        // Exactly one template must exist afterwards, read through repositories built on the test
        // database.
        assertEquals(1, new CBProjectTemplateEntityProfileRepository(templates,
                new CBProjectDataEleRepository(mDatabase, templates)).findAllProjectTemplates().size());

        activity.mGoToActivityButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Going to the home screen also finishes this activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOptionImportIsChargedAndRefusedPastTheBalance() throws Exception {
        DataStorageUtils.prepareBaseStorageDirectory();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(DataStorageUtils.getSampleDateRootPath(),
                new File(SampleDataConstants.SAMPLE_ASSETS_FILES[2]).getName())));
        // The balance sits GUEST_OVERDRAW below 9; the import costs 10 (the deposit checked
        // below), and at this level it is refused before any service starts.
        App.getCurrUser().setBalance(9 - DMCoinConstants.GUEST_OVERDRAW);
        OpenFileActivity refused = Robolectric.buildActivity(OpenFileActivity.class, open).setup().get();
        assertNull(shadowOf(refused).getNextStartedService());
        // The refusal is shown with this message constant, so the assertion compares the whole
        // text.
        assertEquals(DMCoinConstants.MESSAGE_FOR_EXPORT_TO_ESRIJSON_FAIL_FOR_SPEND_OUT, messageOf(ShadowDialog.getLatestDialog()));

        // With 30 the charge is accepted: a deposit of -10 is recorded under the option-import
        // event code and the balance drops to 20.
        App.getCurrUser().setBalance(30);
        OpenFileActivity activity = Robolectric.buildActivity(OpenFileActivity.class, open).setup().get();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(AEOMangeService.IMPORT_OPTIONS, service.getIntExtra(AEOMangeService.TASK_CODE, 0));
        run(AEOMangeService.class, service, OptionImportTaskFinishedEvent.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-10, new CBDepositRepository(mDatabase).findLastOneByEventCode(ConsumeEventUtil.CEC_IMPORT_OPTION).getAmount());
        assertEquals(20, App.getCurrUser().getBalance());
    }

    @Test
    public void aBrokenOptionFileIsNotCharged() throws Exception {
        File broken = new File(App.getAppContext().getCacheDir(), "broken.dmo");
        // Content that cannot be imported as options, so the service reports failure.
        Files.write(broken.toPath(), "<options".getBytes());
        App.getCurrUser().setBalance(30);
        OpenFileActivity activity = Robolectric.buildActivity(OpenFileActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(broken))).setup().get();

        run(AEOMangeService.class, shadowOf(activity).getNextStartedService(), OptionImportTaskFinishedEvent.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messageOf(ShadowDialog.getLatestDialog()).startsWith("选项导入失败"));
        // A failed import writes no deposit and leaves the balance at 30, so the charge is only
        // taken after a successful import.
        assertNull(new CBDepositRepository(mDatabase).findLastOneByEventCode(ConsumeEventUtil.CEC_IMPORT_OPTION));
        assertEquals(30, App.getCurrUser().getBalance());
    }

    @Test
    public void otherFilesAreRefused() {
        // The path is never created; the file is refused by its type alone, no service starts, and
        // the dialog names the file.
        OpenFileActivity activity = Robolectric.buildActivity(OpenFileActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File("/sdcard/photo.jpg")))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedService());
        assertTrue(messageOf(ShadowDialog.getLatestDialog()).contains("photo.jpg"));
    }
}
