/*
 * Robolectric tests run EntityManageActivity against the shared database. setUp logs a user in,
 * makes RxJava's io work run inline and creates two pure entities. Each test opens the activity
 * through open() and reads what its list fragment holds. One test narrows the list with a search
 * text and taps the remaining row to start the editor. The other two go through checkAll() to mark
 * every row, then either confirm a delete and look for leftover elements in both repositories, or
 * check the ids handed to the export service.
 */
package top.leve.datamap.ui.entitymanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.TemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job G3: the entity library lists and searches the pure entities, opens one for its attributes,
 * deletes the checked ones with all their elements and exports them in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityManageActivityTest {

    /**
     * Kept so the assertions can compare template ids with what the activity passes on to the
     * editor and the service.
     */
    private TemplateEntityProfile mPlot;
    private TemplateEntityProfile mTree;

    @Before
    public void setUp() {
        PrimaryEditActivityTest.login("surveyor");
        // With the trampoline scheduler, io work runs on the calling thread, so loads and deletes
        // have finished before the next assertion reads the list.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        mPlot = PrimaryEditActivityTest.createPureEntity("样地");
        // Only this name contains "树", so the search test expects exactly one hit.
        mTree = PrimaryEditActivityTest.createPureEntity("样树");
    }

    @After
    public void tearDown() {
        // Undoes the scheduler handler so the trampoline does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
    }

    private static EntityManageActivity open() {
        // setup() runs the activity through create, start and resume, and idling the main looper
        // then runs the tasks it posted, so the list is filled before open() returns.
        EntityManageActivity activity = Robolectric.buildActivity(EntityManageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void checkAll(EntityManageActivity activity) {
        // Both the delete and export tests rely on this: the menu item with id Menu.FIRST + 1 is
        // clicked first, then the select_all view, so both entities end up checked.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        ServiceFake.click(activity.findViewById(R.id.select_all));
    }

    @Test
    public void listsSearchesAndOpensEntities() {
        EntityManageActivity activity = open();
        // Both entities from setUp are listed.
        assertEquals(2, activity.mEntityProfileFragment.getData().size());

        activity.mSearchEditText.setText("树");
        // Idling lets the search that the text change triggers update the fragment before its data
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<TemplateEntityProfile> found = activity.mEntityProfileFragment.getData();
        assertEquals(1, found.size());
        assertEquals("样树", found.get(0).getEntityName());

        // The fragment's root view is the RecyclerView itself, and after the filter its first
        // child is the 样树 row.
        RecyclerView list = (RecyclerView) activity.mEntityProfileFragment.getView();
        list.getChildAt(0).performClick();
        // The shadow records the intent instead of launching it, so its component and extras can
        // be inspected.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(EntityEditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(mTree.getEntityTemplateId(),
                ((TemplateEntityProfile) opened.getSerializableExtra(AppConstants.TEMPLATE_ENTITY_PROFILE)).getEntityTemplateId());
    }

    @Test
    public void deletesTheCheckedEntitiesWithTheirElements() {
        EntityManageActivity activity = open();

        checkAll(activity);
        ServiceFake.click(activity.findViewById(R.id.delete_selected));
        // The delete runs only after the dialog's confirm view is clicked, and idling lets the
        // emptied list reach the fragment.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.mEntityProfileFragment.getData().isEmpty());
        // New repositories on the same database check the stored template and data elements, not
        // only the list on screen.
        CBEntityTemplateEleRepository templates = new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
        CBEntityDataEleRepository data = new CBEntityDataEleRepository(DatabaseManager.getSharedInstance().getDatabase());
        for (TemplateEntityProfile entity : List.of(mPlot, mTree)) {
            assertTrue(templates.findAllByEntityTemplateId(entity.getEntityTemplateId()).isEmpty());
            assertTrue(data.findAllByEntityTemplateId(entity.getEntityTemplateId()).isEmpty());
        }
    }

    @Test
    public void exportsTheCheckedEntitiesInTheBackground() {
        EntityManageActivity activity = open();

        checkAll(activity);
        ServiceFake.click(activity.findViewById(R.id.export));

        // The service is started on the application context, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // getIntExtra falls back to 0 here, so a missing task code fails this assertion.
        assertEquals(AEOMangeService.EXPORT_ENTITIES, service.getIntExtra(AEOMangeService.TASK_CODE, 0));
        assertEquals(2, service.getStringArrayListExtra(AEOMangeService.ID_LIST).size());
        assertTrue(service.getStringArrayListExtra(AEOMangeService.ID_LIST).contains(mPlot.getEntityTemplateId()));
    }
}
