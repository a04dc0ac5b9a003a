/*
 * Robolectric tests that start MyProfileActivity for a logged-in user, swap its UserDataService
 * for one built by ServiceFake, and subscribe the test to UserInfoUpdatedEvent. Each change is
 * made through the activity's input dialog. The test then checks the recorded service call, the
 * current user in App, the copy in the local user repository, the bar text and the toast. Requests
 * run inline and RxJava plugins are reset afterwards, so results are visible right after the
 * click.
 */
package top.leve.datamap.ui.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.impl.CBUserRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.UserInfoUpdatedEvent;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.account.ServiceFake;

/**
 * Job Q6: a logged-in user fills in the profile (the first entry of a field earns DM coins) and
 * names an inviter once; the server's user replaces the local one everywhere.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    /**
     * Records each service call by method name with its arguments, and answers with the replies
     * queued through reply().
     */
    private final ServiceFake mServer = new ServiceFake();
    private final List<UserInfoUpdatedEvent> mEvents = new ArrayList<>();
    private MyProfileActivity mActivity;

    @Subscribe
    public void onUserInfoUpdated(UserInfoUpdatedEvent event) {
        mEvents.add(event);
    }

    private static User user(String json) {
        return new Gson().fromJson(json, User.class);
    }

    @Before
    public void setUp() {
        // The current user and token must be set before the activity is built, because setup()
        // runs onCreate with that user.
        App.setCurrUser(user("{\"username\":\"alice\",\"organization\":\"林业局\",\"invitationCode\":\"INV123\"}"));
        App.setAuthorization("Bearer tok-1");
        mActivity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Swapped in after setup, so only calls made from the dialogs reach this service.
        mActivity.mUserDataService = mServer.of(UserDataService.class);
        ServiceFake.runRequestsInline();
        // The default EventBus is process-wide, so tearDown must unregister this instance or it
        // would stay subscribed in later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Restores RxJava's default plugins, so the inline request hooks do not reach later tests.
        RxJavaPlugins.reset();
    }

    private static String introduction(int barId, MyProfileActivity activity) {
        // Reads the introduction text inside one of the profile's bars.
        return ((TextView) activity.findViewById(barId).findViewById(R.id.dm_bar_introduction_tv)).getText().toString();
    }

    private static void answerDialog(String input) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText(input);
        ServiceFake.click(dialog.findViewById(R.id.confirm_tv));
    }

    @Test
    public void firstRealNameIsSavedAndRewarded() {
        // An empty field reads "未填写", while a set field shows its value.
        assertEquals("未填写", introduction(R.id.real_name_bar, mActivity));
        assertEquals("林业局", introduction(R.id.organization_bar, mActivity));
        mServer.reply("updateUserField",
                user("{\"username\":\"alice\",\"realName\":\"张三\",\"organization\":\"林业局\",\"balance\":100}"));

        ServiceFake.click(mActivity.mRealNameView);
        answerDialog("张三");

        // Argument 0 is the authorization set in setUp. Argument 1 is the body naming the field
        // and its value.
        assertEquals("Bearer tok-1", mServer.mCalls.get("updateUserField")[0]);
        assertEquals("{\"field\":\"realName\",\"value\":\"张三\"}",
                new Gson().toJson(mServer.mCalls.get("updateUserField")[1]));
        assertEquals("张三", App.getCurrUser().getRealName());
        User saved = new CBUserRepository(DatabaseManager.getSharedInstance().getDatabase()).findOneByCBDocId("alice");
        // The server's user, including the balance of 100, is stored locally with the username as
        // the document id.
        assertEquals(100, saved.getBalance());
        assertEquals("张三", introduction(R.id.real_name_bar, mActivity));
        assertEquals("已更新，" + DMCoinConstants.AWARD_MESSAGE_FOR_REAL_NAME, ShadowToast.getTextOfLatestToast());
        assertEquals(1, mEvents.size());
    }

    @Test
    public void inviterIsNamedOnlyOnce() {
        // The invitation call answers with empty text, and the user fetched afterwards carries
        // hasInviter.
        mServer.reply("createInvitationLink", ServiceFake.text(""))
                .reply("getUserInfo", user("{\"username\":\"alice\",\"hasInviter\":true,\"balance\":50}"));

        ServiceFake.click(mActivity.mInputInviterView);
        answerDialog("INV999");

        assertEquals("INV999", mServer.mCalls.get("createInvitationLink")[1]);
        assertTrue(App.getCurrUser().hasInviter());
        assertEquals("已填写", introduction(R.id.input_inviter_bar, mActivity));

        // Clearing the call record shows that the second attempt is refused locally with a toast
        // and sends nothing.
        mServer.mCalls.clear();
        ServiceFake.click(mActivity.mInputInviterView);
        assertEquals("已填写过邀请人", ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.mCalls.isEmpty());
    }

    @Test
    public void guestCannotOpenTheProfile() {
        // With this guest username, the screen finishes in onCreate and asks for a login.
        App.setCurrUser(user("{\"username\":\"dm_guest_\"}"));
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
    }
}
