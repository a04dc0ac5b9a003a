/*
 * Robolectric tests for the screen that lists data entities by label and returns the chosen one.
 * Each test builds a CollectProject with plot and tree records, starts the activity with a JSON
 * profile of the entity it starts from, and polls until its fragment's list reaches the expected
 * size. Without a child template id the list holds the starting entity's siblings, and typing in
 * the search field filters it; with one, it holds that entity's children of that type. Choosing an
 * item finishes with the chosen profile serialized back under the same extra key.
 */
package top.leve.datamap.ui.dataentity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.datacollect.CollectProject;

/**
 * Finding a sibling or child data entity by its label, as the collecting screen's "more" opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataEntityProfileActivityTest {

    /**
     * Waits for the list to reach an expected state by sleeping 10 ms and draining the main looper
     * each round; after 200 rounds (about 2 s) it returns anyway, so a list that never fills fails
     * on the next assertion instead of hanging.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> labels(DataEntityProfileActivity activity) {
        List<String> labels = new ArrayList<>();
        // Reads the fragment's current data directly; the labels come from the profiles, which
        // here are the plot numbers or tree species.
        activity.mDataEntityProfileFragment.getData().forEach(p -> labels.add(p.getLabel()));
        return labels;
    }

    /**
     * Only the ids the activity needs are set; the entity name and label are left empty.
     */
    private static ProjectDataEntityProfile profile(CollectProject p, String entityId, String dataEntityId, String parentId) {
        ProjectDataEntityProfile profile = new ProjectDataEntityProfile();
        profile.setProjectTemplateId(p.projectId);
        profile.setEntityTemplateId(entityId);
        profile.setDataEntityId(dataEntityId);
        profile.setParentDataEntityId(parentId);
        return profile;
    }

    @Test
    public void siblingsAreFilteredByLabelAndTheChosenOneIsReturned() throws InterruptedException {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.plotNumber, "plot-2", p.rootId, "P2");
        p.record(p.plotNumber, "plot-3", p.rootId, "Q1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntityProfileActivity.class)
                .putExtra(DataEntityProfileActivity.DATA_ENTITY_PROFILE, new Gson().toJson(profile(p, p.plotId, "plot-1", p.rootId)));
        DataEntityProfileActivity activity = Robolectric.buildActivity(DataEntityProfileActivity.class, intent).setup().get();
        // All three plots under the root count as siblings of plot-1, including plot-1 itself.
        await(() -> activity.mDataEntityProfileFragment.getData().size() == 3);
        assertEquals(3, labels(activity).size());

        // The filter "P" keeps P1 and P2 and drops Q1; the labels are sorted before comparing
        // because the list order is not fixed.
        activity.mSearchEditText.setText("P");
        await(() -> activity.mDataEntityProfileFragment.getData().size() == 2);
        List<String> found = labels(activity);
        found.sort(null);
        assertEquals("[P1, P2]", found.toString());

        // Selecting an item must set RESULT_OK and return that item's profile as JSON, checked
        // here by its data entity id.
        activity.onDataEntityFragmentItemSelected(activity.mDataEntityProfileFragment.getData().get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ProjectDataEntityProfile chosen = new Gson().fromJson(shadowOf(activity).getResultIntent()
                .getStringExtra(DataEntityProfileActivity.DATA_ENTITY_PROFILE), ProjectDataEntityProfile.class);
        assertEquals(activity.mDataEntityProfileFragment.getData().get(0).getDataEntityId(), chosen.getDataEntityId());
    }

    @Test
    public void childrenOfOneKindAreListed() throws InterruptedException {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.species, "tree-1", "plot-1", "油松");
        p.record(p.species, "tree-2", "plot-1", "侧柏");
        // tree-3 hangs under plot-9, so it must not be listed among plot-1's children.
        p.record(p.species, "tree-3", "plot-9", "落叶松");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntityProfileActivity.class)
                .putExtra(DataEntityProfileActivity.DATA_ENTITY_PROFILE, new Gson().toJson(profile(p, p.plotId, "plot-1", p.rootId)))
                .putExtra(DataEntityProfileActivity.CHILD_ENTITY_TEMPLATE_ID, p.treeId);
        DataEntityProfileActivity activity = Robolectric.buildActivity(DataEntityProfileActivity.class, intent).setup().get();
        await(() -> activity.mDataEntityProfileFragment.getData().size() == 2);

        List<String> found = labels(activity);
        found.sort(null);
        assertEquals("[侧柏, 油松]", found.toString());
    }
}
