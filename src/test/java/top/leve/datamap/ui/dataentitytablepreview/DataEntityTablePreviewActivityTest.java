package top.leve.datamap.ui.dataentitytablepreview;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.ui.datacollect.CollectProject;

/**
 * The table preview of a data entity and its siblings, as the collecting screen's preview opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataEntityTablePreviewActivityTest {

    @Test
    public void theSiblingTableHoldsEverySiblingsValues() {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.plotArea, "plot-1", p.rootId, "1.5");
        p.record(p.plotNumber, "plot-2", p.rootId, "P<2>");
        ProjectDataEntityProfile profile = new ProjectDataEntityProfile();
        profile.setProjectTemplateId(p.projectId);
        profile.setEntityTemplateId(p.plotId);
        profile.setEntityName("样地");
        profile.setDataEntityId("plot-1");
        profile.setParentDataEntityId(p.rootId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntityTablePreviewActivity.class)
                .putExtra(DataEntityTablePreviewActivity.DATA_ENTITY_PROFILE, new Gson().toJson(profile));
        DataEntityTablePreviewActivity activity = Robolectric.buildActivity(DataEntityTablePreviewActivity.class, intent).setup().get();

        String js = activity.getPreviewJs(profile);

        assertTrue(js, js.startsWith("var ele = document.querySelector(\"#data-entity-table\")"));
        assertTrue(js, js.contains("样地一览表"));
        assertTrue(js, js.contains("<td>样地号</td><td>面积</td>"));
        assertTrue(js, js.contains("<td>P1</td><td>1.5</td>"));
        assertTrue(js, js.contains("<td>P&lt;2&gt;</td><td></td>"));
    }
}
