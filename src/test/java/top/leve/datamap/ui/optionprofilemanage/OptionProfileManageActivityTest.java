/*
 * Robolectric tests drive the option profile screen against the shared database. setUp logs in
 * "surveyor", sends RxJava io work to the trampoline scheduler and saves two profiles for that
 * user. Each test opens the activity with or without the pick flag and clicks menu items and list
 * rows. It then checks one of three things: the intent of the started screen, the intent of the
 * started service, or the result intent. tearDown resets the RxJava handlers that setUp installed.
 */
package top.leve.datamap.ui.optionprofilemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.optionitemmanage.OptionItemManageActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job H1: the option profiles are listed and searched by title, one opens its items, the checked
 * ones are deleted in the background, and in picking mode the chosen profile is returned.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionProfileManageActivityTest {

    /**
     * Both profiles are kept so tests can find their rows with equals-based lookup and compare
     * their ids with what the screen hands on.
     */
    private OptionProfile mSpecies;
    private OptionProfile mSlope;

    @Before
    public void setUp() {
        PrimaryEditActivityTest.login("surveyor");
        // The trampoline scheduler runs work scheduled on the io scheduler right away on the
        // calling thread, so loading and filtering have finished before assertions read the list.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        mSpecies = profile("树种");
        mSlope = profile("坡向");
    }

    @After
    public void tearDown() {
        // Resetting removes the trampoline handler so it does not carry over into other test
        // classes that expect real io threads.
        RxJavaPlugins.reset();
    }

    /**
     * The admin user id matches the user logged in by setUp, and the save goes straight through
     * the repository rather than through the screen.
     */
    private static OptionProfile profile(String title) {
        OptionProfile profile = new OptionProfile();
        profile.setTitle(title);
        profile.setAdminUserId("surveyor");
        new CBOptionProfileRepository(DatabaseManager.getSharedInstance().getDatabase()).save(profile);
        return profile;
    }

    /**
     * setup() runs the activity through create, start and resume. Idling the main looper then runs
     * any tasks the screen posted while loading, so its list is filled before the caller reads it.
     */
    private static OptionProfileManageActivity open(boolean pick) {
        Intent intent = new Intent(App.getAppContext(), OptionProfileManageActivity.class);
        intent.putExtra(OptionProfileManageActivity.PICK_OPTION_PROFILE, pick);
        OptionProfileManageActivity activity = Robolectric.buildActivity(OptionProfileManageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the adapter position of the profile in the fragment's current data, or -1 if it is
     * absent, so tests do not depend on the order of the two profiles.
     */
    private static int rowOf(OptionProfileManageActivity activity, OptionProfile profile) {
        return activity.mOptionProfileFragment.getData().indexOf(profile);
    }

    private static void clickRow(OptionProfileManageActivity activity, int position) {
        // Advancing the clock lets delayed main-thread work, such as layout, run first.
        // findViewHolderForAdapterPosition returns null for a row that is not yet bound, and the
        // click would then throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = (RecyclerView) activity.mOptionProfileFragment.getView();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSearchesAndOpensProfiles() {
        OptionProfileManageActivity activity = open(false);
        assertEquals(2, activity.mOptionProfileFragment.getData().size());

        // "坡" occurs in "坡向" but not in "树种", so the filter should leave only the slope profile.
        activity.mSearchEditText.setText("坡");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(mSlope), activity.mOptionProfileFragment.getData());

        // After filtering, the slope profile is the only row, so position 0 is it.
        clickRow(activity, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptionItemManageActivity.class.getName(), opened.getComponent().getClassName());
        // The item screen receives the profile as a JSON string under OPTION_PROFILE, so decoding
        // it with Gson gives back the title.
        assertEquals("坡向", new Gson().fromJson(opened.getStringExtra(AppConstants.OPTION_PROFILE), OptionProfile.class).getTitle());
    }

    @Test
    public void deletesTheCheckedProfilesInTheBackground() {
        OptionProfileManageActivity activity = open(false);

        // The menu item with id Menu.FIRST + 1 is clicked before the row. The row click then
        // checks the profile instead of opening it, as the single id in the later delete shows.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        clickRow(activity, rowOf(activity, mSpecies));
        ServiceFake.click(activity.findViewById(R.id.delete_selected));
        // Deletion only goes ahead after the confirm button of the latest dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The delete runs in AEOMangeService, so the test checks the started service intent,
        // meaning the task code and id list, rather than the database.
        assertEquals(AEOMangeService.DELETE_OPTIONS, service.getIntExtra(AEOMangeService.TASK_CODE, 0));
        assertEquals(List.of(mSpecies.getOptionProfileId()), service.getStringArrayListExtra(AEOMangeService.ID_LIST));
    }

    @Test
    public void pickingReturnsTheChosenProfile() {
        OptionProfileManageActivity activity = open(true);

        // Nothing chosen yet: the screen stays.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 2);
        // With no row chosen, the menu item with id Menu.FIRST + 2 leaves the activity open.
        assertTrue(!activity.isFinishing());

        clickRow(activity, rowOf(activity, mSlope));
        shadowOf(activity).clickMenuItem(Menu.FIRST + 2);

        assertTrue(activity.isFinishing());
        // The result carries both the id and the title, so a caller can show the picked profile
        // without looking it up again.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(mSlope.getOptionProfileId(), result.getStringExtra(AppConstants.OPTION_PROFILE_ID));
        assertEquals("坡向", result.getStringExtra(OptionProfileManageActivity.OPTION_PROFILE_TITLE));
    }
}
