/*
 * Drives SettingActivity under Robolectric and checks each settings row by what it visibly does:
 * the text in the row's DMBarView, values stored through the Couchbase repositories or shared
 * preferences, toasts, started services and dialogs. setUp sends RxJava's io scheduler to a
 * TestScheduler that is never advanced and runs main-thread work on the trampoline, so work the
 * screen puts on io at startup stays queued. The version test resets both hooks after opening the
 * screen, so its own click reaches the local server. tearDown resets the hooks again so later
 * tests start from RxJava's defaults.
 */
package top.leve.datamap.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.couchbase.lite.Database;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import top.leve.datamap.App;
import top.leve.datamap.LocalServers;
import top.leve.datamap.R;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.impl.CBReminderRepository;
import top.leve.datamap.data.repository.impl.CBSettingRepositoryImpl;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.TempleFileService;
import top.leve.datamap.service.events.TempleFileCleanFinishedEvent;
import top.leve.datamap.ui.custom.DMBarView;

/**
 * Settings: the history popup size, spending reminders, temp-file cleaning, the statistics switch,
 * the rows a guest does not get, and the version check against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The rule runs the local servers for each test. The version test is the one that expects a
     * reply from them, after it has lifted the io hook.
     */
    @Rule
    public final LocalServers mServers = new LocalServers();

    /**
     * Shared database from DatabaseManager, used to build repositories that read back what the
     * screen stored.
     */
    private Database mDatabase;

    @Before
    public void setUp() {
        mDatabase = DatabaseManager.getSharedInstance().getDatabase();
        // The version check made while the screen opens goes to the real server and is never run.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        // The trampoline runs main-thread work at once on the calling thread, so results posted to
        // the main thread land before the next assertion.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting both plugin hooks after each test keeps the replaced schedulers from leaking
        // into other tests that run in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static SettingActivity open() {
        // setup() runs create, start, resume and visible, so the bound views and the first row
        // texts exist when get() returns.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static void click(SettingActivity activity, int id) {
        ServiceFake.click(activity.findViewById(id));
    }

    private static String introduction(DMBarView bar) {
        // Reads the introduction text view inside a DMBarView, which is where each settings row
        // shows its current value.
        return ((TextView) bar.findViewById(R.id.dm_bar_introduction_tv)).getText().toString();
    }

    @Test
    public void historyPopupSizeDefaultsToTenAndKeepsTheEnteredSize() {
        SettingActivity activity = open();
        // With nothing stored yet, the row shows the default size of 10.
        assertEquals("10", introduction(activity.mHistoryPopupWindowAmountView));

        click(activity, R.id.history_amount);
        // The amount row opens an AlertDialog with an input field, and the shadow hands back the
        // most recent one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText("25");
        dialog.findViewById(R.id.confirm_tv).performClick();

        assertEquals("25", introduction(activity.mHistoryPopupWindowAmountView));
        // Reading the value through a fresh repository proves it was stored, not only shown: the
        // stored object's text must parse to 25.
        assertEquals(25, Integer.parseInt(new CBSettingRepositoryImpl(mDatabase).findByKey("hist_item_amount").toString()));
    }

    @Test
    public void resetReminderForgetsEveryNoRemindChoice() {
        CBReminderRepository reminders = new CBReminderRepository(mDatabase);
        // A reminder marked never-remind-again is saved first, so the reset has something to
        // clear.
        Reminder reminder = new Reminder("useLocalTile");
        reminder.setNoRemindForever(true);
        reminders.save(reminder);

        click(open(), R.id.reminder);

        // The reset must remove every stored reminder, not just clear their flags.
        assertTrue(reminders.findAll().isEmpty());
        assertEquals("消费提醒已恢复初始设置！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cleaningTempFilesRunsTheServiceAndReportsItsEnd() {
        SettingActivity activity = open();
        click(activity, R.id.clean_temple_files);

        // Robolectric records started services instead of running them, so the test reads the next
        // started intent from the application's shadow.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TempleFileService.class.getName(), service.getComponent().getClassName());
        // The actionCode extra must be 100; the fallback of 0 makes a missing extra fail.
        assertEquals(100, service.getIntExtra("actionCode", 0));
        // The service never runs here, so the test posts its finish event by hand on the default
        // EventBus.
        EventBus.getDefault().post(new TempleFileCleanFinishedEvent());
        // Idling the main looper lets any delivery of the event on the main thread run before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("临时文件已清理！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsAreTurnedOffOnlyAfterConfirmation() {
        SettingActivity activity = open();
        click(activity, R.id.baidu_statistic);
        // Turning statistics off goes through a confirmation dialog, and pressing confirm is what
        // applies it.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm_tv).performClick();

        // The choice is kept in the app_setting preferences. The default of true means a missing
        // key would fail the check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app_setting", Context.MODE_PRIVATE)
                .getBoolean("baiduStatPermission", true));
        assertEquals("不允许", introduction(activity.mBaiduStatisticsSettingView));

        // A second click turns it back on without a dialog, so the row shows the allowed text
        // straight away.
        click(activity, R.id.baidu_statistic);
        assertEquals("允许", introduction(activity.mBaiduStatisticsSettingView));
    }

    @Test
    public void onlyALoggedInUserCanChangeThePasswordOrLogOut() {
        SettingActivity guest = open();
        // With no user set, the screen treats the session as a guest: logout is disabled and the
        // password row is hidden.
        assertFalse(guest.mLogoutButton.isEnabled());
        assertEquals(View.GONE, guest.mModifyPasswordView.getVisibility());

        User user = new User();
        user.setUsername("tester");
        // App.setCurrUser is global state, so the second activity is opened after it is set and
        // its setup sees the member.
        App.setCurrUser(user);
        SettingActivity member = open();
        assertTrue(member.mLogoutButton.isEnabled());
        assertEquals(View.VISIBLE, member.mModifyPasswordView.getVisibility());

        click(member, R.id.logout_btn);
        assertTrue(member.isFinishing());
        // Logging out finishes the screen and replaces the current user with one whose username is
        // dm_guest_.
        assertEquals("dm_guest_", App.getCurrUser().getUsername());
    }

    @Test
    public void theServersNewerVersionMarksTheRowAndOffersTheUpdate() {
        SettingActivity activity = open();
        // Lifting the hooks only after the screen has opened lets this click's request run on real
        // schedulers against the local server, while the check made during opening stays queued.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();

        click(activity, R.id.app_version);
        // The request now runs on another thread, so waitUntil polls until the update dialog
        // appears.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Once the server reports a newer version, the row's tip text shows the new-version mark.
        assertEquals("新版", ((TextView) activity.mAppVersionView.findViewById(R.id.dm_bar_tip_tv)).getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // 2.1.0 is the version name the local server returns, and the dialog shows it.
        assertEquals("2.1.0", ((TextView) dialog.findViewById(R.id.new_version_name_tv)).getText().toString());
    }
}
