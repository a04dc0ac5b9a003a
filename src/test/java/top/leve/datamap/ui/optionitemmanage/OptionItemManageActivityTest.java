/*
 * Robolectric tests that drive OptionItemManageActivity through its menu, fragments and dialogs
 * against the shared database. setUp logs in a fixed user and points RxJava's io scheduler at the
 * trampoline, so repository work runs at once on the test thread; tearDown undoes that. Helpers
 * store a profile with two items, open the screen with that profile passed through toExtra, and
 * fill and save the item edit form. Menu ids are offsets from Menu.FIRST: FIRST opens the edit
 * form, FIRST + 3 copies and FIRST + 4 deletes, as the tests use them. Results are checked both on
 * screen and through repositories on the same database.
 */
package top.leve.datamap.ui.optionitemmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job H2: the items of one option profile are listed and searched; its admin adds items with
 * unique real and face values and deletes the profile unless a template uses it; another user
 * may only copy it; a screen opened without a profile creates one.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionItemManageActivityTest {

    /**
     * Used to seed and check stored profiles and items directly, apart from the activity.
     */
    private CBOptionProfileRepository mProfiles;
    private CBOptionItemRepository mItems;

    @Before
    public void setUp() {
        // The logged-in id is what makes a profile whose admin is "surveyor" editable and one with
        // another admin copy-only.
        PrimaryEditActivityTest.login("surveyor");
        // With the trampoline, work subscribed on the io scheduler runs synchronously, so lists
        // and saves are finished when each call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        mProfiles = new CBOptionProfileRepository(DatabaseManager.getSharedInstance().getDatabase());
        mItems = new CBOptionItemRepository(DatabaseManager.getSharedInstance().getDatabase());
    }

    @After
    public void tearDown() {
        // Restores normal schedulers so later tests are not left on the trampoline.
        RxJavaPlugins.reset();
    }

    /**
     * The profile is saved first so it has an id to link the items to; the items get real values 1
     * and 2 with order numbers 0 and 1.
     */
    private OptionProfile species(String admin) {
        OptionProfile profile = new OptionProfile();
        profile.setTitle("树种");
        profile.setAdminUserId(admin);
        mProfiles.save(profile);
        String[][] items = {{"1", "松"}, {"2", "杉"}};
        for (int i = 0; i < items.length; i++) {
            OptionItem item = new OptionItem(items[i][0], items[i][1]);
            item.setOptionProfileId(profile.getOptionProfileId());
            item.setOrderNum(i);
            mItems.save(item);
        }
        return profile;
    }

    private static OptionItemManageActivity open(OptionProfile profile) {
        Intent intent = new Intent(App.getAppContext(), OptionItemManageActivity.class);
        // Without a profile no extra is set, which sends the screen down the create-a-profile path
        // tested last.
        if (profile != null) {
            intent.putExtra(AppConstants.OPTION_PROFILE, OptionItemManageActivity.toExtra(profile));
        }
        OptionItemManageActivity activity = Robolectric.buildActivity(OptionItemManageActivity.class, intent).setup().get();
        // Idling the main looper lets the posted list loading finish before the caller inspects
        // the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void addItem(OptionItemManageActivity activity, String realValue, String faceValue) {
        // Clicking the FIRST menu item must reveal the edit fragment; the assertion stops the
        // helper early if it stays hidden.
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        assertFalse(activity.mOptionItemEditFragment.isHidden());
        View form = activity.mOptionItemEditFragment.getView();
        ((TextView) form.findViewById(R.id.real_value_ev)).setText(realValue);
        ((TextView) form.findViewById(R.id.face_value_ev)).setText(faceValue);
        ServiceFake.click(form.findViewById(R.id.save_bt));
    }

    @Test
    public void listsSearchesAndAddsItems() {
        OptionProfile profile = species("surveyor");
        OptionItemManageActivity activity = open(profile);
        assertEquals("树种", activity.getTitle().toString());
        assertEquals(2, activity.mOptionItemFragment.getData().size());

        // The search text matches a face value, and only the item with real value 2 remains; the
        // looper must idle for the filter to apply.
        activity.mSearchEditText.setText("杉");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2"), activity.mOptionItemFragment.getData().stream().map(OptionItem::getRealValue).toList());
        // Clearing the search brings back the full list before the add.
        activity.mSearchEditText.setText("");
        shadowOf(Looper.getMainLooper()).idle();

        addItem(activity, "3", "柏");

        // A successful save hides the form again.
        assertTrue(activity.mOptionItemEditFragment.isHidden());
        assertEquals(3, activity.mOptionItemFragment.getData().size());
        OptionItem added = mItems.findOneByOptionProfileIdAndRealValue(profile.getOptionProfileId(), "3");
        assertEquals("柏", added.getFaceValue());
        // The new item is placed after the two seeded ones, whose order numbers are 0 and 1, so it
        // gets 2.
        assertEquals(2, ((Number) added.toMap().get("orderNum")).intValue());
        // The profile's stored amount follows the item count: 2 seeded plus 1 added gives 3.
        assertEquals(3, mProfiles.findOneByOptionProfileId(profile.getOptionProfileId()).getAmount());
    }

    @Test
    public void duplicateValuesAreRefused() {
        OptionProfile profile = species("surveyor");
        OptionItemManageActivity activity = open(profile);

        // Real value 1 clashes with the first seeded item; the next call uses a fresh real value
        // but reuses that item's face value, so each check is hit on its own.
        addItem(activity, "1", "柏");
        assertEquals("真实值重复，请修改。", ShadowToast.getTextOfLatestToast());
        addItem(activity, "3", "松");
        assertEquals("显示值重复，请修改", ShadowToast.getTextOfLatestToast());

        // After refusals the form stays open and nothing new is stored.
        assertFalse(activity.mOptionItemEditFragment.isHidden());
        assertEquals(2, mItems.findAllByOptionProfileId(profile.getOptionProfileId()).size());
    }

    @Test
    public void aScreenRecreatedWhileEditingListsTheItemsAgain() {
        Intent intent = new Intent(App.getAppContext(), OptionItemManageActivity.class)
                .putExtra(AppConstants.OPTION_PROFILE, OptionItemManageActivity.toExtra(species("surveyor")));
        ActivityController<OptionItemManageActivity> controller = Robolectric.buildActivity(OptionItemManageActivity.class, intent).setup();
        // Opens the edit form before the recreate, so the test covers state restored with the form
        // shown.
        shadowOf(controller.get()).clickMenuItem(Menu.FIRST);
        OptionItemManageActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.mOptionItemFragment.getData().size());
        // After recreation there are exactly two fragments, the list and the form, and the form is
        // hidden again.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.mOptionItemEditFragment.isHidden());
    }

    @Test
    public void anotherUsersProfileCanOnlyBeCopied() {
        // The profile's admin is not the logged-in user, so the screen treats it as someone
        // else's.
        OptionProfile profile = species("alice");
        OptionItemManageActivity activity = open(profile);

        // The options menu is filled into a PopupMenu's menu so its items can be inspected: no add
        // item, but a copy item.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.toolbar)).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(Menu.FIRST));
        assertNotNull(menu.findItem(Menu.FIRST + 3));
        // Deleting is refused with a toast for a non-admin.
        ServiceFake.click(activity.findViewById(R.id.delete_text_view));
        assertEquals("非创建者不可编辑！", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(Menu.FIRST + 3);
        // The copy request is a service intent carrying the copy task code and the profile id,
        // read from the application's shadow.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AEOMangeService.COPY_OPTIONS_FOR_ME, service.getIntExtra(AEOMangeService.TASK_CODE, 0));
        assertEquals(profile.getOptionProfileId(), service.getStringExtra(AEOMangeService.OPTION_PROFILE_ID));
    }

    @Test
    public void aProfileInUseIsKeptAndAnUnusedOneIsDeleted() {
        OptionProfile profile = species("surveyor");
        Attribute attribute = new Attribute();
        attribute.setName("优势树种");
        // An attribute that refers to the profile counts as a use, which blocks the delete below.
        attribute.setOptionProfile(profile);
        CBAttributeRepository attributes = new CBAttributeRepository(DatabaseManager.getSharedInstance().getDatabase());
        attributes.save(attribute);
        OptionItemManageActivity activity = open(profile);

        // While in use, the delete leaves the profile stored and the screen open.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 4);
        assertNotNull(mProfiles.findOneByOptionProfileId(profile.getOptionProfileId()));
        assertFalse(activity.isFinishing());

        attributes.deleteByCBDocId(attribute.getDocId());
        shadowOf(activity).clickMenuItem(Menu.FIRST + 4);
        // Once the attribute is gone, the delete asks for confirmation; confirming removes the
        // profile and all of its items and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertNull(mProfiles.findOneByOptionProfileId(profile.getOptionProfileId()));
        assertTrue(mItems.findAllByOptionProfileId(profile.getOptionProfileId()).isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensWithoutAProfileToCreateOne() {
        OptionItemManageActivity activity = open(null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.title_ev)).setText("土壤类型");
        // Confirming the title dialog creates and stores the profile; the looper must idle before
        // the title and data are checked.
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        OptionProfile created = activity.getOptionProfile();
        assertEquals("土壤类型", activity.getTitle().toString());
        OptionProfile stored = mProfiles.findOneByOptionProfileId(created.getOptionProfileId());
        assertEquals("土壤类型", stored.getTitle());
        // The new profile's admin is the logged-in user.
        assertEquals("surveyor", stored.getAdminUserId());
    }
}
