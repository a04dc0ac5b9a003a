/*
 * Exercises EntityEditActivity on an entity created by PrimaryEditActivityTest for a logged-in
 * surveyor, with attributes saved straight into the template element repository before the screen
 * opens. A menu item selects a mode and then rows of the attribute fragment's RecyclerView are
 * clicked. Menu.FIRST + 2 is for choosing the label, Menu.FIRST + 4 and + 5 are for checking and
 * deleting, and Menu.FIRST opens the attribute library. Results are checked both in the fragment's
 * data and in the repository.
 */
package top.leve.datamap.ui.entityedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job G4: an entity's attributes are listed in order, one of them is made the label, checked ones
 * are deleted, and attributes added from the library show up when the library returns.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityEditActivityTest {

    private CBEntityTemplateEleRepository mEles;
    private TemplateEntityProfile mPlot;

    @Before
    public void setUp() {
        PrimaryEditActivityTest.login("surveyor");
        mEles = new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
        mPlot = PrimaryEditActivityTest.createPureEntity("样地");
    }

    /**
     * Each attribute is a required TEXT element of the plot template; orderNum sets its place in
     * the list, and multiple decides whether it may become the label.
     */
    private EntityTemplateEle ele(String name, int orderNum, boolean multiple) {
        EntityTemplateEle ele = new EntityTemplateEle();
        ele.setEntityTemplateId(mPlot.getEntityTemplateId());
        ele.setName(name);
        ele.setValueType(ValueType.TEXT);
        ele.setEssential(true);
        ele.setMultiple(multiple);
        ele.setOrderNum(orderNum);
        mEles.save(ele);
        return ele;
    }

    private EntityEditActivity open() {
        Intent intent = new Intent(App.getAppContext(), EntityEditActivity.class);
        intent.putExtra(AppConstants.TEMPLATE_ENTITY_PROFILE, mPlot);
        EntityEditActivity activity = Robolectric.buildActivity(EntityEditActivity.class, intent).setup().get();
        // Draining the main looper lets the attribute list load before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void clickRow(EntityEditActivity activity, int position) {
        // The short wait lets the RecyclerView lay out its rows, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = (RecyclerView) activity.mAttributeFragment.getView();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean isLabel(EntityTemplateEle ele) {
        // Reads the stored element rather than the in-memory one, so the flag reflects what the
        // activity saved.
        return mEles.findOneByCBDocId(ele.getDocId()).isAsLabel();
    }

    @Test
    public void listsTheAttributesAndMovesTheLabel() {
        // Saved out of order, with slope at 0, code at 1 and notes at 2, so the list must be
        // sorted by orderNum.
        EntityTemplateEle code = ele("编号", 1, false);
        EntityTemplateEle slope = ele("坡向", 0, false);
        EntityTemplateEle notes = ele("备注", 2, true);
        EntityEditActivity activity = open();
        assertEquals("样地", activity.getTitle().toString());
        // The name and introduction of the entity are not attributes of the list.
        assertEquals(List.of("坡向", "编号", "备注"),
                activity.mAttributeFragment.getData().stream().map(d -> d.getName()).collect(java.util.stream.Collectors.toList()));

        shadowOf(activity).clickMenuItem(Menu.FIRST + 2);
        // Row 1 is code. Picking row 0 afterwards moves the label to slope and clears it from
        // code.
        clickRow(activity, 1);
        assertTrue(isLabel(code));
        clickRow(activity, 0);
        assertTrue(isLabel(slope));
        assertFalse(isLabel(code));
        // A multi-valued attribute cannot be the label.
        clickRow(activity, 2);
        assertFalse(isLabel(notes));
        assertTrue(isLabel(slope));
    }

    @Test
    public void deletesTheCheckedAttributes() {
        EntityTemplateEle code = ele("编号", 0, false);
        ele("坡向", 1, false);
        EntityEditActivity activity = open();

        shadowOf(activity).clickMenuItem(Menu.FIRST + 4);
        clickRow(activity, 0);
        // Deleting asks for confirmation in a dialog, and its confirm button carries it out.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        List<EntityTemplateEle> left = mEles.findAllChildByEntityTemplateId(mPlot.getEntityTemplateId());
        assertEquals(1, left.size());
        assertEquals("坡向", left.get(0).getName());
        assertEquals(1, activity.mAttributeFragment.getData().size());
        assertTrue(mEles.findOneByCBDocId(code.getDocId()) == null);
    }

    @Test
    public void attributesAddedInTheLibraryAppearOnReturn() {
        EntityEditActivity activity = open();
        assertTrue(activity.mAttributeFragment.getData().isEmpty());

        shadowOf(activity).clickMenuItem(Menu.FIRST);
        Intent library = shadowOf(activity).getNextStartedActivity();
        assertEquals(AttributeManageActivity.class.getName(), library.getComponent().getClassName());
        assertEquals(mPlot.getEntityTemplateId(), library.getStringExtra(AttributeManageActivity.ENTITY_TEMPLATE_ID));

        // The element is saved while the library is open, and receiving RESULT_OK makes the screen
        // reload its list.
        ele("郁闭度", 0, false);
        shadowOf(activity).receiveResult(library, Activity.RESULT_OK, null);
        assertEquals(1, activity.mAttributeFragment.getData().size());
    }
}
