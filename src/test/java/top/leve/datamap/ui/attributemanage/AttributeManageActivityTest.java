/*
 * Tests the attribute library screen against the shared database. setUp logs in and routes
 * RxJava's io scheduler to trampoline so background queries run synchronously on the calling
 * thread, and tearDown resets the plugins so later tests get the normal schedulers again. Each
 * test seeds attributes with attribute(), opens the activity, then checks the fragment's list, the
 * search field with paging, batch delete behind a confirmation dialog, export handed to
 * AEOMangeService as a started service, or adding checked attributes to an entity template.
 * checkAll puts the list in selection mode with menu item Menu.FIRST + 1 and then presses select
 * all.
 */
package top.leve.datamap.ui.attributemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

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

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job G1: the attribute library lists and searches the stored attributes, deletes the checked
 * ones, hands the export of the checked ones to the background service, and picks attributes for
 * an entity.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributeManageActivityTest {

    /**
     * Used after a delete to look attributes up by document id.
     */
    private CBAttributeRepository mAttributes;

    @Before
    public void setUp() {
        PrimaryEditActivityTest.login("surveyor");
        // Without this, io work would finish after the assertions that read its results.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        mAttributes = new CBAttributeRepository(DatabaseManager.getSharedInstance().getDatabase());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Package-visible so other tests can seed the library; saves one decimal attribute and returns
     * the object tests read ids from.
     */
    static Attribute attribute(String name) {
        Attribute attribute = new Attribute();
        attribute.setName(name);
        attribute.setValueType(ValueType.DECIMAL);
        new CBAttributeRepository(DatabaseManager.getSharedInstance().getDatabase()).save(attribute);
        return attribute;
    }

    private static AttributeManageActivity open(Intent intent) {
        AttributeManageActivity activity = Robolectric.buildActivity(AttributeManageActivity.class, intent).setup().get();
        // Idling delivers the first load of the list to the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> names(AttributeManageActivity activity) {
        List<String> names = new ArrayList<>();
        // The list's display names, which the search assertions compare.
        for (DataDescriptor descriptor : activity.mAttributeFragment.getData()) {
            names.add(descriptor.getName());
        }
        return names;
    }

    private static void checkAll(AttributeManageActivity activity) {
        // Menu.FIRST + 1 shows the selection controls that hold select all, delete and export.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        ServiceFake.click(activity.findViewById(R.id.select_all));
    }

    @Test
    public void listsAndSearchesTheLibrary() {
        attribute("树高");
        attribute("胸径");
        attribute("冠幅");

        AttributeManageActivity activity = open(new Intent(App.getAppContext(), AttributeManageActivity.class));
        assertEquals(3, activity.mAttributeFragment.getData().size());

        // "胸" matches only "胸径" of the three names.
        activity.mSearchEditText.setText("胸");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("胸径"), names(activity));

        // Clearing the query brings back the whole library of 3.
        activity.mSearchEditText.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.mAttributeFragment.getData().size());

        // Scrolling to the end of the search results brings the next page of matches only.
        for (int i = 0; i < 40; i++) {
            attribute("胸径" + i);
        }
        activity.mSearchEditText.setText("胸径");
        shadowOf(Looper.getMainLooper()).idle();
        activity.loadMoreAttributes();
        shadowOf(Looper.getMainLooper()).idle();
        // After one more page the list holds 40 names, every one a match; a page loaded without
        // the query would also bring in 树高 or 冠幅.
        assertEquals(40, names(activity).size());
        assertTrue(names(activity).stream().allMatch(name -> name.startsWith("胸径")));
    }

    @Test
    public void deletesTheCheckedAttributesAfterConfirmation() {
        Attribute height = attribute("树高");
        Attribute diameter = attribute("胸径");
        AttributeManageActivity activity = open(new Intent(App.getAppContext(), AttributeManageActivity.class));

        checkAll(activity);
        // Delete only asks for confirmation; nothing is removed until confirm_tv on the dialog is
        // clicked.
        ServiceFake.click(activity.findViewById(R.id.delete_selected));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(mAttributes.findOneByCBDocId(height.getDocId()));
        assertNull(mAttributes.findOneByCBDocId(diameter.getDocId()));
        // Both documents are gone and the list is refreshed to empty.
        assertTrue(activity.mAttributeFragment.getData().isEmpty());
    }

    @Test
    public void exportsTheCheckedAttributesInTheBackground() {
        Attribute height = attribute("树高");
        AttributeManageActivity activity = open(new Intent(App.getAppContext(), AttributeManageActivity.class));

        checkAll(activity);
        ServiceFake.click(activity.findViewById(R.id.export));

        // Export does no work on screen; it starts the service through the application context.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AEOMangeService.class.getName(), service.getComponent().getClassName());
        // The default 0 keeps a missing task code from passing.
        assertEquals(AEOMangeService.EXPORT_ATTRIBUTES, service.getIntExtra(AEOMangeService.TASK_CODE, 0));
        // The id list carries the attribute ids of the checked items, here only the one stored.
        assertEquals(List.of(height.getAttributeId()), service.getStringArrayListExtra(AEOMangeService.ID_LIST));
    }

    @Test
    public void checkedAttributesAreAddedToTheEntity() {
        attribute("树高");
        attribute("胸径");
        Intent intent = new Intent(App.getAppContext(), AttributeManageActivity.class);
        // Passing an entity template id makes the screen add checked attributes to that entity.
        intent.putExtra(AttributeManageActivity.ENTITY_TEMPLATE_ID, "plot");
        AttributeManageActivity activity = open(intent);

        // Nothing checked: the entity stays as it is.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 3);
        assertTrue(new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase())
                .findAllChildByEntityTemplateId("plot").isEmpty());

        // Checks every row straight through the fragment, without the selection menu.
        activity.mAttributeFragment.selectAll();
        shadowOf(activity).clickMenuItem(Menu.FIRST + 3);

        List<EntityTemplateEle> eles = new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase())
                .findAllChildByEntityTemplateId("plot");
        assertEquals(2, eles.size());
        // Each new element copies the value type of its library attribute.
        assertEquals(ValueType.DECIMAL, eles.get(0).getValueType());
        assertTrue(activity.isFinishing());
        assertEquals(AttributeManageActivity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
