/*
 * Robolectric tests for the table preview of a data entity, read through the JavaScript string the
 * preview activity builds. The activity is started with a JSON profile of the entity, and
 * getPreviewJs is called with that same profile. One test checks the sibling table's title,
 * header, rows and escaping. The other goes through the project screen, the plugin editor and the
 * item editor to make an extract plugin for trees, then checks which previews include it and that
 * it drops out once its field is deleted.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.datacollect.CollectProject;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;
import top.leve.datamap.ui.entitytablepluginitem.DETPluginItemEditorActivity;
import top.leve.datamap.ui.project.ProjectActivity;

/**
 * The table preview of a data entity and its siblings, as the collecting screen's preview opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataEntityTablePreviewActivityTest {

    /**
     * Builds the profile the collecting screen would pass; the entity name is set because the
     * table title is made from it.
     */
    private static ProjectDataEntityProfile profile(CollectProject p, String entityTemplateId, String name,
                                                    String dataEntityId, String parentDataEntityId) {
        ProjectDataEntityProfile profile = new ProjectDataEntityProfile();
        profile.setProjectTemplateId(p.projectId);
        profile.setEntityTemplateId(entityTemplateId);
        profile.setEntityName(name);
        profile.setDataEntityId(dataEntityId);
        profile.setParentDataEntityId(parentDataEntityId);
        return profile;
    }

    /**
     * Starts the activity only to get an instance; each test then asks it for the JavaScript of a
     * given profile.
     */
    private static DataEntityTablePreviewActivity preview(ProjectDataEntityProfile profile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntityTablePreviewActivity.class)
                .putExtra(DataEntityTablePreviewActivity.DATA_ENTITY_PROFILE, new Gson().toJson(profile));
        return Robolectric.buildActivity(DataEntityTablePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void theSiblingTableHoldsEverySiblingsValues() {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.plotArea, "plot-1", p.rootId, "1.5");
        // The angle brackets in "P<2>" test that cell values are HTML-escaped, and plot-2 has no
        // area so its area cell must come out empty.
        p.record(p.plotNumber, "plot-2", p.rootId, "P<2>");
        ProjectDataEntityProfile profile = profile(p, p.plotId, "样地", "plot-1", p.rootId);

        String js = preview(profile).getPreviewJs(profile);

        // The script has to start by selecting the element with id data-entity-table, which it
        // then fills.
        assertTrue(js, js.startsWith("var ele = document.querySelector(\"#data-entity-table\")"));
        assertTrue(js, js.contains("样地一览表"));
        assertTrue(js, js.contains("<td>样地号</td><td>面积</td>"));
        assertTrue(js, js.contains("<td>P1</td><td>1.5</td>"));
        // Rows follow the header order (plot number, then area), so a missing value keeps its
        // column as an empty cell.
        assertTrue(js, js.contains("<td>P&lt;2&gt;</td><td></td>"));
    }

    @Test
    public void pluginMadeFromTheProjectForAChildEntityIsTheOneItsRecordsPreviewUses() {
        CollectProject p = new CollectProject();
        p.record(p.species, "tree-1", "plot-1", "杉木");
        p.record(p.height, "tree-1", "plot-1", "12");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class)
                .putExtra(AppConstants.PROJECT_TEMPLATE_ID, p.projectId);
        ProjectActivity project = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();

        // The plugin icon opens a chooser of entity types, listing plots first and trees second.
        project.findViewById(R.id.pluginIconText).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("样地", chooser.getListView().getItemAtPosition(0));
        assertEquals("样树", chooser.getListView().getItemAtPosition(1));
        // Clicking position 1 chooses trees; the looper is drained so the editor's start request
        // is recorded before it is read.
        chooser.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        DataEntityTablePluginEditActivity editor = Robolectric.buildActivity(DataEntityTablePluginEditActivity.class,
                shadowOf(project).getNextStartedActivity()).setup().get();
        editor.onAddDataEntityExtractItem();
        // Adding an extract item opens the item editor for a result; saving it unchanged and
        // feeding its result back adds the item to the tree plugin.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        DETPluginItemEditorActivity item = Robolectric.buildActivity(DETPluginItemEditorActivity.class, request).setup().get();
        item.onSaveViewClicked();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(item).getResultIntent());

        ProjectDataEntityProfile tree = profile(p, p.treeId, "样树", "tree-1", "plot-1");
        String js = preview(tree).getPreviewJs(tree);
        // A tree record's preview includes the data-extract container, while a plot's preview,
        // whose entity has no plugin, does not.
        assertTrue(js, js.contains("#data-extract-container"));
        ProjectDataEntityProfile plot = profile(p, p.plotId, "样地", "plot-1", p.rootId);
        assertFalse(preview(plot).getPreviewJs(plot).contains("#data-extract-container"));

        // Once its field has left the entity, the plugin's table is left out.
        p.templates.deleteByCBDocId(p.height.getDocId());
        assertFalse(preview(tree).getPreviewJs(tree).contains("#data-extract-container"));
    }
}
