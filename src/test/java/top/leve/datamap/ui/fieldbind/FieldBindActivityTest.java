/*
 * Robolectric tests cover CSV import into a project. open() starts FieldBindActivity for a
 * CollectProject's id, writes the CSV text to a cache file and feeds its file URI to readCsv.
 * link() sets a CsvField on the attribute's link the way the row popup would. A click on the
 * confirm view then writes plot and tree records, which the tests read back through the project's
 * children and valueOf helpers. parseLine is also tested on its own for quoting.
 */
package top.leve.datamap.ui.fieldbind;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.ui.datacollect.CollectProject;
import top.leve.datamap.ui.datacollect.DataCollectActivityTest;

/**
 * Importing a CSV table into a project by linking its columns to the project's attributes.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldBindActivityTest {

    private static FieldBindActivity open(CollectProject p, String csv) throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FieldBindActivity.class)
                .putExtra(AppConstants.PROJECT_TEMPLATE_ID, p.projectId);
        FieldBindActivity activity = Robolectric.buildActivity(FieldBindActivity.class, intent).setup().get();
        // Every call writes the same file name, so each test overwrites the previous text.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trees.csv");
        Files.write(file.toPath(), csv.getBytes(StandardCharsets.UTF_8));
        activity.readCsv(Uri.fromFile(file));
        return activity;
    }

    /** Links the attribute to the CSV column, as picking it in the row's popup does. */
    private static void link(FieldBindActivity activity, ProjectTemplateEle attribute, int column) {
        for (AttributeAndFieldLink link : activity.mLinkFragment.getAdapterData()) {
            if (link.getAttribute().getProjectTemplateEleId().equals(attribute.getProjectTemplateEleId())) {
                // The field's label is built from its index; column 2, for example, becomes
                // "col2".
                link.setCsvField(new CsvField("col" + column, column));
                return;
            }
        }
        throw new AssertionError("no link for " + attribute.getName());
    }

    @Test
    public void rowsBecomePlotsAndTreesWithSharedPlotsMerged() throws IOException {
        CollectProject p = new CollectProject();
        // The text starts with a byte order mark. Two rows share plot P1, and the third has a
        // quoted value containing a comma.
        FieldBindActivity activity = open(p, "\uFEFF样地,树种,树高\nP1,油松,12\nP1,侧柏,9\nP2,\"油松,幼树\",3\n");
        link(activity, p.plotNumber, 0);
        link(activity, p.species, 1);
        link(activity, p.height, 2);

        DataCollectActivityTest.click(activity, R.id.confirm_view);

        List<String> plots = p.children(p.rootId, p.plotId);
        // P1 appears twice but yields one plot, so the two plot records are P1 and P2.
        assertEquals(2, plots.size());
        List<String> species = new ArrayList<>();
        int trees = 0;
        for (String plot : plots) {
            for (String tree : p.children(plot, p.treeId)) {
                species.add(p.valueOf(p.plotNumber, plot) + ":" + p.valueOf(p.species, tree) + ":" + p.valueOf(p.height, tree));
                trees++;
            }
        }
        assertEquals(3, trees);
        // Sorting through a TreeSet makes the check independent of storage order. "油松,幼树" shows
        // that the quoted comma stayed in the value.
        assertEquals("[P1:侧柏:9, P1:油松:12, P2:油松,幼树:3]", new TreeSet<>(species).toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelsMustBeLinkedFromTheProjectDown() throws IOException {
        CollectProject p = new CollectProject();
        // Only the tree-level species column is linked, and the plot level above it is not.
        FieldBindActivity activity = open(p, "树种\n油松\n");
        link(activity, p.species, 0);

        DataCollectActivityTest.click(activity, R.id.confirm_view);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The import is refused with a dialog and writes no plot.
        assertTrue(p.children(p.rootId, p.plotId).isEmpty());
    }

    @Test
    public void quotedSeparatorsAndQuotesStayInTheValue() {
        // With ';' as separator, a quoted separator stays in the value, a doubled quote becomes
        // one quote, and the trailing separator yields an empty last value.
        assertArrayEquals(new String[]{"a", "b;c", "say \"hi\"", ""},
                FieldBindActivity.parseLine("a;\"b;c\";\"say \"\"hi\"\"\";", ';'));
    }
}
