package top.leve.datamap.ui.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;

/**
 * Job R1: the DM-coin ledger shows the current user's local records; a logged-in user's records
 * from the server are added and kept locally as synced.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    private final ServiceFake mServer = new ServiceFake();
    private DepositRepository mDeposits;

    private static Deposit deposit(String uid, String userId, int amount) {
        Deposit deposit = new Deposit();
        deposit.setDepositUid(uid);
        deposit.setEvent("导入选项");
        deposit.setAmount(amount);
        deposit.setAtTime(new Date());
        deposit.setUserId(userId);
        return deposit;
    }

    private static void login(String username, int balance) {
        User user = new User();
        user.setUsername(username);
        user.setBalance(balance);
        App.setCurrUser(user);
    }

    @Before
    public void setUp() {
        login("dm_guest_", 30);
        mDeposits = new CBDepositRepository(DatabaseManager.getSharedInstance().getDatabase());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void guestSeesOnlyOwnLocalRecords() {
        mDeposits.save(deposit("d1", "dm_guest_", -10));
        mDeposits.save(deposit("d2", "dm_guest_", 100));
        mDeposits.save(deposit("d3", "bob", -5));

        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        activity.mPresenter.mDMCoinService = mServer.of(DMCoinService.class);
        activity.onLoadMoreDeposits();

        assertEquals(2, activity.mDepositFragment.getDeposits().size());
        assertEquals("余额：30枚，可透支：200枚。点此查看收费项目", activity.mTipsView.getText().toString());
        assertTrue(mServer.mCalls.isEmpty());
        ServiceFake.click(activity.mTipsView);
        assertEquals(ConsumeEventActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverRecordsAreAddedOnceAndMarkedSynced() {
        login("alice", 80);
        App.setAuthorization("Bearer tok-1");
        mDeposits.save(deposit("d1", "alice", -10));
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        activity.mPresenter.mDMCoinService = mServer.of(DMCoinService.class);
        ServiceFake.runRequestsInline();
        mServer.reply("getDeposits", Arrays.asList(deposit("d1", "alice", -10), deposit("d9", "alice", 500)));

        activity.mPresenter.populateData();
        ServiceFake.idleMainLooper();

        assertEquals("Bearer tok-1", mServer.mCalls.get("getDeposits")[0]);
        Map<?, ?> query = (Map<?, ?>) mServer.mCalls.get("getDeposits")[1];
        assertEquals(0, query.get("page"));
        assertEquals(50, query.get("size"));
        assertEquals(2, activity.mDepositFragment.getDeposits().size());
        assertNotNull(mDeposits.findOneByCBDocId("d9"));
        assertEquals(2, mDeposits.findAll().size());

        // a short page was the last one: no further request
        mServer.mCalls.clear();
        activity.onLoadMoreDeposits();
        assertTrue(mServer.mCalls.isEmpty());
    }
}
