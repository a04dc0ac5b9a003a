/*
 * Checks the DM coin ledger screen and the recharge dialog against the local servers that the
 * LocalServers rule provides. setUp makes a user named dm_guest_ with a balance of 30 the current
 * user and opens the shared deposit repository, so each test starts as that user unless it logs in
 * through the servers. The first test stays offline and lists only local records. The second
 * starts HomeActivity to upload unsynced spending, posts a record made on another device, and
 * expects DepositActivity to merge the server's page into both the list and the local store. The
 * third pastes card text into the recharge dialog and expects a refusal.
 */
package top.leve.datamap.ui.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.leve.datamap.LocalServers.waitUntil;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.LocalServers;
import top.leve.datamap.R;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.net.DMCoinService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivity;
import top.leve.datamap.ui.home.HomeActivity;

/**
 * DM coins (jobs R1, B7, B8): the ledger shows the current user's local records; a logged-in user's
 * local spending is uploaded to the stand-in server, whose records the ledger adds and keeps as
 * synced; a recharge card is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    /**
     * Supplies the account, login, post and call helpers that the second and third tests use.
     */
    @Rule
    public final LocalServers mServers = new LocalServers();

    /**
     * Records each call made through the services it creates, so an empty mCalls shows that no
     * request was made.
     */
    private final ServiceFake mServer = new ServiceFake();
    private DepositRepository mDeposits;

    /**
     * Builds a record with a fixed event text and the current time; the uid is what the ledger
     * later reports as the document id.
     */
    private static Deposit deposit(String uid, String userId, int amount) {
        Deposit deposit = new Deposit();
        deposit.setDepositUid(uid);
        deposit.setEvent("导入选项");
        deposit.setAmount(amount);
        deposit.setAtTime(new Date());
        deposit.setUserId(userId);
        return deposit;
    }

    /**
     * Sets only the username and balance, then installs the user as the app's current user, which
     * the screens read.
     */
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

    @Test
    public void guestSeesOnlyOwnLocalRecords() {
        // Two records belong to the current user and one to bob, so only the first two may be
        // listed.
        mDeposits.save(deposit("d1", "dm_guest_", -10));
        mDeposits.save(deposit("d2", "dm_guest_", 100));
        mDeposits.save(deposit("d3", "bob", -5));

        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // Giving the presenter a service from ServiceFake before loading lets the test see whether
        // listing the guest's records makes any request.
        activity.mPresenter.mDMCoinService = mServer.of(DMCoinService.class);
        activity.onLoadMoreDeposits();

        assertEquals(2, activity.mDepositFragment.getDeposits().size());
        // The tip shows the balance of 30 set in setUp and an overdraft allowance of 200.
        assertEquals("余额：30枚，可透支：200枚。点此查看收费项目", activity.mTipsView.getText().toString());
        assertTrue(mServer.mCalls.isEmpty());
        ServiceFake.click(activity.mTipsView);
        assertEquals(ConsumeEventActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void localSpendingIsUploadedOnceAndTheLedgerShowsTheServersPage() throws IOException {
        // Stores the privacy consent flag in app_setting so HomeActivity starts as it would for a
        // user who has agreed.
        App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("personalInformationAgree", true).commit();
        mServers.createAccount("alice01", "secret1", "13800000001");
        String authorization = mServers.logIn("alice01", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The test waits until the current user's overdraw reads 200 before it spends anything.
        waitUntil(() -> App.getCurrUser().getOverdraw() == 200);
        // Spending through the use-GPKG event leaves exactly one local record not yet synced.
        home.onConsumeEvent(ConsumeEventUtil.CEC_USE_GPKG);
        assertEquals(1, mDeposits.findAllNotSync().size());

        // Starting a second HomeActivity triggers the upload, which is done once no unsynced
        // record is left.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil(() -> mDeposits.findAllNotSync().isEmpty());
        // the same spending made on another device of the account
        mServers.post("deposits-sync-f-front", authorization, List.of(Map.of("depositUid", "d9", "eventCode",
                ConsumeEventUtil.CEC_USE_KML, "event", "地图加载KML矢量数据", "amount", -1,
                "atTime", "2024-05-01T02:03:04.000Z", "userId", "alice01")));

        // The ledger holds the uploaded record and d9, with d9 second; d9 is also saved locally
        // and counts as synced.
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class).setup().get();
        waitUntil(() -> activity.mDepositFragment.getDeposits().size() == 2);
        assertEquals("d9", activity.mDepositFragment.getDeposits().get(1).getDocId());
        assertNotNull(mDeposits.findOneByCBDocId("d9"));
        assertTrue(mDeposits.findAllNotSync().isEmpty());
        // Reading the balance back from the server checks the total it applied after the uploaded
        // spending and d9.
        assertEquals(-16, JsonParser.parseString(mServers.call("GET", "account-detail", authorization, null))
                .getAsJsonObject().get("balance").getAsInt());
    }

    @Test
    public void aRechargeCardIsRefused() throws IOException {
        mServers.createAccount("alice01", "secret1", "13800000001");
        mServers.logIn("alice01", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> App.getCurrUser().getOverdraw() == 200);
        // The clipboard holds card text in the form the dialog pastes; this card must be refused.
        home.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("card",
                "【数图】感谢购买 ${数量：50枚，序列号：DMCZ1234567890123456789，激活码：87654321} 请妥善保管"));

        ServiceFake.click(home.findViewById(R.id.rechargeBar));
        // Picks the recharge dialog among the shown dialogs by its paste button, since other
        // dialogs may also be open.
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown.findViewById(R.id.paste_tv) != null).findFirst().get();
        // Paste fills the card fields from the clipboard, and confirm submits them.
        dialog.findViewById(R.id.paste_tv).performClick();
        dialog.findViewById(R.id.confirm_tv).performClick();

        waitUntil(() -> "充值卡无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The current user's balance stays at 0 because nothing was credited.
        assertEquals(0, App.getCurrUser().getBalance());
    }
}
