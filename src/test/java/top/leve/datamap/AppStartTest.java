/*
 * Robolectric tests of the app's start. On first start the launcher shows a consent dialog;
 * agreeing stores "personalInformationAgree" in the "app_setting" preferences and starts
 * HomeActivity, while a launcher that finds consent already stored finishes and starts home at
 * once. HomeActivity seeds the shared database, copies the olmap, dmtree and preview pages into
 * the files directory, stores their versions and posts one event per set, and it skips the copy
 * when the stored version matches. The LocalServers rule redirects the server URLs before each
 * test.
 */
package top.leve.datamap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.DmTreeJsApi;
import top.leve.datamap.config.OlmapJsApi;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.repository.impl.CBConsumeEventRepository;
import top.leve.datamap.data.repository.impl.CBRasterDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.DataTablePreviewResourcesPreparedEvent;
import top.leve.datamap.service.events.OlMapResourcesPreparedEvent;
import top.leve.datamap.ui.home.HomeActivity;
import top.leve.datamap.ui.launcher.LauncherActivity;

/**
 * The start: App, the manifest's launcher activity (privacy consent on first use), then home, which
 * prepares the base data and asks the app's server, here the stand-ins started on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * before() runs ahead of each test, so the redirected URLs are already in preferences when any
     * activity reads them; after() stops the servers.
     */
    @Rule
    public final LocalServers mServers = new LocalServers();

    @Test
    public void startsAtTheLauncherAsksConsentThenOpensHomeWithBaseData() {
        Context context = App.getAppContext();
        assertEquals("dm_guest_", App.getCurrUser().getUsername());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        // The latest dialog is the consent dialog. Clicking agree must both store the flag and
        // start the next activity, which the lines below check.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        assertTrue(context.getSharedPreferences("app_setting", Context.MODE_PRIVATE)
                .getBoolean("personalInformationAgree", false));
        // The intent the launcher started is reused to build HomeActivity, so home opens exactly
        // as the launcher asked.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Idling the main looper runs the tasks HomeActivity posted during setup, so the seeded
        // data is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        assertNotNull(new CBVectorDataSourceRepository(manager.getDatabase()).findOneByCBDocId(POIGroup.getDefaultPoiGroupId()));
        assertEquals(4, new CBRasterDataSourceRepository(manager.getDatabase()).getDataAmount());
        assertEquals(ConsumeEventUtil.getConsumeEventList().size(),
                new CBConsumeEventRepository(manager.getDatabase()).findAllOrdered().size());
        // home's version check reached the stand-in server, which offers a newer version
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.new_version_name_tv) != null);
    }

    @Test
    public void aConsentedLauncherGoesStraightHome() {
        // commit() writes synchronously, so the stored consent is visible to the launcher built
        // next.
        App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("personalInformationAgree", true).commit();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Holds the events HomeActivity posts while this object is registered; the two subscriber
     * methods below append them in the order they are delivered.
     */
    private final List<Object> mPostedEvents = new ArrayList<>();

    @Subscribe
    public void onOlMapResourcesPrepared(OlMapResourcesPreparedEvent event) {
        mPostedEvents.add(event);
    }

    @Subscribe
    public void onDataTablePreviewResourcesPrepared(DataTablePreviewResourcesPreparedEvent event) {
        mPostedEvents.add(event);
    }

    @Test
    public void homeCopiesTheMapTreeAndPreviewPagesOncePerVersion() {
        // A trampoline IO scheduler runs home's background copying on the calling thread, so the
        // files and events exist as soon as setup() returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The finally block undoes this registration and the scheduler handler, so later tests get
        // the default bus and IO scheduler.
        EventBus.getDefault().register(this);
        try {
            File files = App.getAppContext().getFilesDir();
            // A leftover folder under olmap; its removal shows that the olmap folder is replaced,
            // not merged into.
            File stale = new File(files, "olmap/old");
            assertTrue(stale.mkdirs());

            Robolectric.buildActivity(HomeActivity.class).setup();
            for (String page : new String[]{"olmap/index.html", "olmap/map.js", "olmap/ol.js", "olmap/ol.css",
                    "dmtree/index.html", "preview/index.html"}) {
                assertTrue(page, new File(files, page).length() > 0);
            }
            assertFalse(stale.exists());
            SharedPreferences prefs = App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE);
            assertEquals(OlmapJsApi.VERSION, prefs.getInt(AppConstants.MY_OLMAP_VERSION, -1));
            assertEquals(DmTreeJsApi.VERSION, prefs.getInt(AppConstants.MY_DMTREE_VERSION, -1));
            assertEquals(2, mPostedEvents.size());
            assertTrue(mPostedEvents.get(0) instanceof OlMapResourcesPreparedEvent);
            assertTrue(mPostedEvents.get(1) instanceof DataTablePreviewResourcesPreparedEvent);

            // the same version: nothing is copied or posted again
            assertTrue(new File(files, "olmap/map.js").delete());
            // The deleted map.js serves as a marker: with the stored versions unchanged it must
            // stay missing, and no further event may arrive.
            Robolectric.buildActivity(HomeActivity.class).setup();
            assertFalse(new File(files, "olmap/map.js").exists());
            assertEquals(2, mPostedEvents.size());
        } finally {
            EventBus.getDefault().unregister(this);
            RxJavaPlugins.reset();
        }
    }
}
