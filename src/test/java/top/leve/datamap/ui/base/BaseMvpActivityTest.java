/*
 * Checks the DM-coin charge that BaseMvpActivity.onConsumeEvent applies, on an empty HostActivity
 * subclass. setUp opens the Couchbase Lite database itself and makes a guest with a balance of 30
 * the current user. Each test calls onConsumeEvent and reads back the deposits, the user's balance
 * or the latest alert dialog. A GeoPackage load costs 15 and an option import 10, so the first
 * test expects 30 - 15 - 10 = 5.
 */
package top.leve.datamap.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Date;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.config.ReminderConstant;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * The DM-coin rule behind BaseView.onConsumeEvent: prices from ConsumeEventUtil, one charge per event
 * code and day, refused past balance plus overdraft, spending recorded through DepositRepository.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    /**
     * Empty, so only the base class behaviour runs; public and static so it can be created by
     * reflection.
     */
    public static class HostActivity extends BaseMvpActivity {
    }

    private HostActivity mActivity;
    private DepositRepository mDeposits;

    @Before
    public void setUp() {
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        manager.initCouchbaseLite(RuntimeEnvironment.getApplication());
        manager.openDatabase();
        mDeposits = new CBDepositRepository(manager.getDatabase());
        User guest = new User();
        // The deposits below use the same string as their user id, and the refusal test works with
        // the guest overdraft.
        guest.setUsername("dm_guest_");
        guest.setBalance(30);
        App.setCurrUser(guest);
        mActivity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    private static String shownText(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void chargesEachEventCodeOncePerDay() {
        Deposit yesterday = new Deposit();
        yesterday.setEventCode(ConsumeEventUtil.CEC_USE_GPKG);
        yesterday.setUserId("dm_guest_");
        // Exactly one day back, so this deposit does not count as today's charge.
        yesterday.setAtTime(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        mDeposits.save(yesterday);

        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_USE_GPKG);
        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_USE_GPKG);
        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_IMPORT_OPTION);

        // Yesterday's deposit plus one GeoPackage charge and one option import today; the second
        // GeoPackage call that day adds nothing.
        assertEquals(3, mDeposits.findAll().size());
        Deposit today = mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_GPKG);
        assertEquals(-15, today.getAmount());
        assertEquals("地图加载GeoPackage矢量数据", today.getEvent());
        assertEquals(30 - 15 - 10, App.getCurrUser().getBalance());
    }

    @Test
    public void refusesAChargePastBalancePlusOverdraft() {
        // The option import's 10 brings the balance down to exactly the negative overdraft, so the
        // KML load that follows would go past it.
        App.getCurrUser().setBalance(10 - DMCoinConstants.GUEST_OVERDRAW);

        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_IMPORT_OPTION);
        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_USE_KML);

        assertEquals(DMCoinConstants.MESSAGE_FOR_LOAD_VECTOR_DATA_SOURCE_FAIL_FOR_SPEND_OUT + "地图加载KML矢量数据",
                shownText(R.id.content_tv));
        // The refused charge leaves no deposit and does not move the balance.
        assertNull(mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_USE_KML));
        assertEquals(-DMCoinConstants.GUEST_OVERDRAW, App.getCurrUser().getBalance());
    }

    @Test
    public void noRemindTodayKeepsTheReminderBackForTheDay() {
        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_USE_GPKG);
        AlertDialog remind = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ReminderConstant.MESSAGE_FOR_USE_VECTOR_DATA_SOURCE, shownText(R.id.message_tv));
        // Turning the reminder off for the day covers the vector data reminder.
        remind.findViewById(R.id.no_remind_today_tv).performClick();

        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_USE_KML);
        // A KML load shares the vector reminder, so no new dialog appears.
        assertSame(remind, ShadowAlertDialog.getLatestAlertDialog());

        mActivity.onConsumeEvent(ConsumeEventUtil.CEC_USE_LOCAL_TILE);
        // Local tiles have their own reminder, so a new dialog is shown.
        assertNotSame(remind, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(ReminderConstant.MESSAGE_FOR_USE_LOCAL_TILE, shownText(R.id.message_tv));
    }
}
