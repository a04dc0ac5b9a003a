/*
 * Robolectric tests that drive the data-collecting screen against a project built by
 * CollectProject. Each test builds a fresh project, starts the activity with an intent extra
 * naming either a project template or a data entity, and then changes cells, clicks the save
 * buttons or calls the activity's callbacks directly. Results are read back through the project's
 * lookups: valueOf for a stored value and children for the child entities of a parent. The private
 * helpers start the screen, lay out the field list, find a cell by its field name and click with
 * the main looper drained.
 */
package top.leve.datamap.ui.datacollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.dmexpression.AggregationType;
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.model.dmexpression.RelationType;
import top.leve.datamap.ui.custom.dcpanel.InputProvider;

/**
 * Collecting data in the project hierarchy, through the screen as the project screen and the data
 * browser start it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCollectActivityTest {

    /**
     * Starts the activity through its full lifecycle with one string extra; the key decides
     * whether the screen opens a project's root form or an existing data entity.
     */
    private static DataCollectActivity start(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataCollectActivity.class).putExtra(key, value);
        return Robolectric.buildActivity(DataCollectActivity.class, intent).setup().get();
    }

    /** The field list, measured and laid out so that its rows exist. */
    private static RecyclerView laidOutList(DataCollectActivity activity) {
        // The collecting fragment's root view is the RecyclerView itself, so it can be measured
        // and laid out here without a window.
        RecyclerView list = (RecyclerView) activity.getDataCollectFragment().getView();
        list.measure(0, 0);
        // A fixed 1000 by 2000 box gives enough room for every row the tests look at; rows appear
        // in field order, so getChildAt(i) is the i-th field.
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Linear search over the adapter's cells by display name; a missing field fails the test at
     * once instead of returning null.
     */
    private static DataCell cell(DataCollectActivity activity, String name) {
        for (DataCell cell : activity.getDataCollectFragment().getAdapterData()) {
            if (cell.getDataDescriptor().getName().equals(name)) {
                return cell;
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Clicks a button, letting ButterKnife's click debouncing settle before and after. */
    public static void click(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rootFormIsSavedWithItsDateFields() {
        CollectProject p = new CollectProject();
        DataCollectActivity activity = start(AppConstants.PROJECT_TEMPLATE_ID, p.projectId);

        // Setting the holder's value stands in for typing into the surveyor field; the save click
        // then has to carry it to storage.
        cell(activity, "调查人").getDataHolder().setValue("张三");
        click(activity, R.id.save_button);

        assertEquals("张三", p.valueOf(p.surveyor, p.rootId));
        // Saving the root also has to create the edit-time element flagged "data_entity_edit_at"
        // for the project's own entity template.
        assertNotNull(p.templates.findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(p.projectId, p.projectId, "data_entity_edit_at"));
    }

    @Test
    public void childrenAreCreatedFromTheStatisticsPopupAndSaveAndCreateAddsASibling() {
        CollectProject p = new CollectProject();
        DataCollectActivity activity = start(AppConstants.PROJECT_TEMPLATE_ID, p.projectId);
        // The statistics popup has to show and open on the plot entity type, because the next
        // create call makes a child of that type.
        click(activity, R.id.child_stat_button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.child_entity_statistics_fragment_container).getVisibility());
        assertEquals("样地", ((android.widget.TextView) activity.findViewById(R.id.curr_child_stat_node_title_view)).getText().toString());

        activity.onChildDataEntityFragmentCreateButtonClicked();
        cell(activity, "样地号").getDataHolder().setValue("P1");
        // Save-and-create stores P1 and leaves a fresh plot form open, so the following value goes
        // into a second plot rather than overwriting the first.
        click(activity, R.id.save_create_button);
        cell(activity, "样地号").getDataHolder().setValue("P2");
        click(activity, R.id.save_button);

        // Both plots hang under the root; the values are compared as a sorted set because children
        // gives no fixed order.
        List<String> plots = p.children(p.rootId, p.plotId);
        assertEquals(2, plots.size());
        assertEquals("[P1, P2]", String.valueOf(new java.util.TreeSet<>(java.util.Arrays.asList(
                p.valueOf(p.plotNumber, plots.get(0)), p.valueOf(p.plotNumber, plots.get(1))))));

        // A tree under the current plot hangs under that plot.
        activity.onCESFragmentItemClicked(activity.mCurrChildStat);
        activity.onChildDataEntityFragmentCreateButtonClicked();
        cell(activity, "树种").getDataHolder().setValue("油松");
        click(activity, R.id.save_button);
        // Finds which of the two stored ids is P2, since the tree was created under the plot that
        // was current after the last save.
        String secondPlot = "P2".equals(p.valueOf(p.plotNumber, plots.get(0))) ? plots.get(0) : plots.get(1);
        assertEquals(1, p.children(secondPlot, p.treeId).size());
    }

    @Test
    public void anOpenedRecordKeepsItsValuesThroughSaveAndSaveAndCreate() {
        CollectProject p = new CollectProject();
        // Adds an integer attribute to the plot template next to the project's own plot number and
        // area fields.
        ProjectTemplateEle count = p.attribute(p.plotId, p.projectId, "株数", ValueType.INTEGER, false, false, 3, null);
        p.record(p.plotNumber, "plot-1", p.rootId, "P02");
        p.record(p.plotArea, "plot-1", p.rootId, "0.65");
        p.record(count, "plot-1", p.rootId, "120");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "plot-1");
        RecyclerView list = laidOutList(activity);

        click(activity, R.id.save_button);
        // Lays the list out again after the first save so the rows exist before save-and-create
        // reads them.
        list.layout(0, 0, 1000, 2000);
        click(activity, R.id.save_create_button);

        // After both a save and a save-and-create on an opened record, all three stored values
        // must be unchanged, not cleared or replaced by empty input.
        assertEquals("P02", p.valueOf(p.plotNumber, "plot-1"));
        assertEquals("0.65", p.valueOf(p.plotArea, "plot-1"));
        assertEquals("120", p.valueOf(count, "plot-1"));
    }

    @Test
    public void aMissingEssentialValueStopsTheSave() {
        CollectProject p = new CollectProject();
        String plot = "plot-1";
        // Only the area is stored, so plot-1 has no plot number, which the test treats as the
        // essential value.
        p.record(p.plotArea, plot, p.rootId, "1.5");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, plot);

        cell(activity, "面积").getDataHolder().setValue("2.5");
        click(activity, R.id.save_button);

        // The save must stop at a dialog: the typed 2.5 is not written, the stored 1.5 stays and
        // no plot number is created.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1.5", p.valueOf(p.plotArea, plot));
        assertNull(p.valueOf(p.plotNumber, plot));
    }

    @Test
    public void deletingAPlotDeletesItsTrees() {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.species, "tree-1", "plot-1", "油松");
        p.record(p.species, "tree-2", "plot-1", "侧柏");
        p.record(p.plotNumber, "plot-2", p.rootId, "P2");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "plot-1");

        // Deleting plot-1 must cascade to its two trees, leave plot-2 under the root, and move the
        // screen's current node up to the root entity.
        activity.deleteCurrentDataEntity();

        assertTrue(p.children("plot-1", p.treeId).isEmpty());
        assertNull(p.valueOf(p.plotNumber, "plot-1"));
        assertEquals(Collections.singletonList("plot-2"), p.children(p.rootId, p.plotId));
        assertEquals(p.rootId, activity.mCurrentNode.getDataEntityId());
    }

    /** A tree attribute calculated by one function of one argument X (beside an empty argument slot). */
    private static ProjectTemplateEle calculated(CollectProject p, String name, RelationType relation,
                                                 ProjectTemplateEle argument, String condition, String formula) {
        // The new attribute belongs to the tree template, whose parent template is the plot.
        ProjectTemplateEle ele = p.attribute(p.treeId, p.plotId, name, ValueType.DECIMAL, false, false, 3, null);
        DMEArgument x = new DMEArgument();
        x.setName("X");
        x.setRelationType(relation);
        x.setProjectTemplateEleId(argument.getProjectTemplateEleId());
        DMExpression expression = new DMExpression();
        // The second slot stays null on purpose, as the helper's description says.
        expression.setDMEArguments(new DMEArgument[]{x, null});
        DMEFunction function = new DMEFunction();
        function.setCondition(condition);
        function.setFunction(formula);
        expression.getDMEFunctions().add(function);
        ele.setCalculatingExpression(expression);
        // The expression is set after attribute creates the element, so the element is saved again
        // to store it.
        p.templates.save(ele);
        return ele;
    }

    @Test
    public void aCalculatedFieldIsEvaluatedFromTheSavedArgumentsOfTheRecordAndItsParent() {
        CollectProject p = new CollectProject();
        // Volume uses the tree's own height as X with condition X>10 and formula X*2; share uses
        // the parent plot's area with an always-true condition "1" and formula X/4.
        ProjectTemplateEle volume = calculated(p, "材积", RelationType.ME, p.height, "X>10", "X*2");
        ProjectTemplateEle share = calculated(p, "占地", RelationType.FATHER, p.plotArea, "1", "X/4");
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.plotArea, "plot-1", p.rootId, "600");
        p.record(p.species, "tree-1", "plot-1", "油松");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "tree-1");

        DataCell heightCell = cell(activity, "树高");
        heightCell.getDataHolder().setValue("12.5");
        // Reporting the change stores the height first, so the calculation reads the saved 12.5
        // rather than an unsaved cell value.
        activity.onValueChanged(heightCell, false);
        activity.onRequestCalculate(cell(activity, "材积"));

        assertEquals("12.5", p.valueOf(p.height, "tree-1"));
        // 12.5 passes X>10, so the volume is 12.5*2 = 25.0.
        assertEquals("25.0", p.valueOf(volume, "tree-1"));
        activity.onRequestCalculate(cell(activity, "占地"));
        // The father relation takes X from plot-1's area 600, giving 600/4 = 150.0.
        assertEquals("150.0", p.valueOf(share, "tree-1"));
    }

    @Test
    public void aChildWithoutAValueIsLeftOutOfTheAggregate() {
        CollectProject p = new CollectProject();
        // Reuses the helper, then moves the attribute onto the plot template and makes its
        // argument an average over child trees' heights.
        ProjectTemplateEle mean = calculated(p, "平均高", RelationType.SON, p.height, "1", "X");
        mean.setEntityTemplateId(p.plotId);
        mean.setParentEntityTemplateId(p.projectId);
        mean.getCalculatingExpression().getDMEArguments()[0].setAggregationType(AggregationType.AVERAGE);
        p.templates.save(mean);
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.height, "tree-1", "plot-1", "10");
        // tree-2 exists but its height is null.
        p.record(p.height, "tree-2", "plot-1", null);
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "plot-1");

        activity.onRequestCalculate(cell(activity, "平均高"));
        // Only tree-1's 10 is averaged, giving 10.0; counting the empty child as zero would give
        // 5.0.
        assertEquals("10.0", p.valueOf(mean, "plot-1"));
    }

    @Test
    public void aPickedFileStaysInTheProjectFolderAndDoesNotOverwriteAStoredFileOfTheSameName() throws Exception {
        CollectProject p = new CollectProject();
        // A file-type attribute added to plots; it becomes the third row, after plot number and
        // area.
        ProjectTemplateEle photo = p.attribute(p.plotId, p.projectId, "照片", ValueType.FILE, false, false, 3, null);
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "plot-1");
        RecyclerView list = laidOutList(activity);
        // The panel's content view doubles as the InputProvider that obtainValue is given.
        InputProvider panel = list.getChildAt(2).findViewById(R.id.dc_panel_content_textview);
        List<String> stored = new ArrayList<>();
        for (String content : new String[]{"a", "b"}) {
            // Each round writes a file of the same name, plot.jpg, in its own temporary folder,
            // with different contents ("a", then "b").
            File picked = new File(Files.createTempDirectory("pick").toFile(), "plot.jpg");
            Files.write(picked.toPath(), content.getBytes());
            activity.obtainValue(panel, cell(activity, "照片"));
            // obtainValue starts a picker for a result; the test answers that request with the
            // picked file's URI.
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            stored.add(p.valueOf(photo, "plot-1"));
        }

        // Each stored path still holds the contents it was picked with, so the second pick with
        // the same name did not overwrite the first.
        assertEquals("a", new String(Files.readAllBytes(new File(stored.get(0)).toPath())));
        assertEquals("b", new String(Files.readAllBytes(new File(stored.get(1)).toPath())));

        Uri document = Uri.parse("content://documents/plot");
        // This time the picked item is a content URI whose display name contains parent-directory
        // steps, and its bytes come from the registered stream.
        shadowOf(activity.getContentResolver()).setCursor(document, namedDocument("../../plot.jpg"));
        shadowOf(activity.getContentResolver()).registerInputStream(document, new ByteArrayInputStream("c".getBytes()));
        activity.obtainValue(panel, cell(activity, "照片"));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(document));
        // The file stored from the content URI sits in the same folder as the earlier picks, so
        // the display name's "../" steps do not move it out of the project folder.
        assertEquals(new File(stored.get(0)).getParent(), new File(p.valueOf(photo, "plot-1")).getParent());
    }

    /** A picked document whose provider gives it the display name name. */
    public static BaseCursor namedDocument(String name) {
        // A cursor that claims a first row, maps every column name to index 0 and returns name for
        // any string read, so any display-name lookup gets name; close does nothing.
        return new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return 0;
            }

            @Override
            public String getString(int columnIndex) {
                return name;
            }

            @Override
            public void close() {
            }
        };
    }

    @Test
    public void inASharedProjectOnlyOwnValuesAreEditableWithoutAuthorization() {
        // Makes "me" the current user before the project is built, so ownership checks compare
        // against that name.
        User me = new User();
        me.setUsername("me");
        App.setCurrUser(me);
        // The project is built with an owner name other than the current user's.
        CollectProject p = new CollectProject("boss");
        ProjectDataEle theirs = p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        // The plot number is marked as collected by another user and the area by "me"; each
        // element is saved again after the collector is changed.
        theirs.setDataCollectorId("other");
        p.data.save(theirs);
        ProjectDataEle mine = p.record(p.plotArea, "plot-1", p.rootId, "3");
        mine.setDataCollectorId("me");
        p.data.save(mine);
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "plot-1");

        RecyclerView list = laidOutList(activity);
        // Row 0, the other user's plot number, is read-only, while row 1, the current user's area,
        // stays editable.
        assertFalse(((InputProvider) list.getChildAt(0).findViewById(R.id.dc_panel_content_edittextview)).isEditable());
        assertTrue(((InputProvider) list.getChildAt(1).findViewById(R.id.dc_panel_content_edittextview)).isEditable());
    }

    @Test
    public void theChainSwitchesToAnAncestorAndTheCurrentNodeListsItsSiblings() {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        p.record(p.species, "tree-1", "plot-1", "油松");
        p.record(p.species, "tree-2", "plot-1", "侧柏");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "tree-1");

        // Clicking the current node in the chain opens the sibling panel, which lists both trees
        // of plot-1.
        activity.onNodeChainItemClicked(activity.mCurrentNode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sibling_data_entity_fragment_container).getVisibility());
        RecyclerView siblings = activity.findViewById(R.id.sibling_data_entity_fragment_container).findViewById(R.id.recycler_view);
        assertEquals(2, siblings.getAdapter().getItemCount());

        // The profile is built by hand with the ids the chain would carry for plot-1.
        ProjectDataEntityProfile plot = new ProjectDataEntityProfile();
        plot.setProjectTemplateId(p.projectId);
        plot.setDataEntityId("plot-1");
        plot.setEntityTemplateId(p.plotId);
        plot.setParentDataEntityId(p.rootId);
        activity.onNodeChainItemClicked(plot);
        // Switching to the ancestor loads its stored values into the form.
        assertEquals("P1", cell(activity, "样地号").getDataHolder().getValue());
    }

    @Test
    public void aMemoWrittenOnTheMemoScreenIsSavedWithTheField() {
        CollectProject p = new CollectProject();
        p.record(p.plotNumber, "plot-1", p.rootId, "P1");
        DataCollectActivity activity = start(AppConstants.DATA_ENTITY_ID, "plot-1");
        RecyclerView list = laidOutList(activity);
        InputProvider panel = list.getChildAt(0).findViewById(R.id.dc_panel_content_edittextview);

        // Requesting a memo starts the memo screen for a result, passing the field's name in the
        // "attributeName" extra.
        activity.onMemoButtonClicked(panel, cell(activity, "样地号"));
        Intent memo = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("top.leve.datamap.ui.memo.MemoActivity", memo.getComponent().getClassName());
        assertEquals("样地号", memo.getStringExtra("attributeName"));
        // The memo comes back as a JSON string under the "memo" extra and is expected to be saved
        // with the plot-number element at once, with no save click.
        shadowOf(activity).receiveResult(memo, android.app.Activity.RESULT_OK,
                new Intent().putExtra("memo", "{\"text\":\"北坡\"}"));

        ProjectDataEle saved = p.data.findOneByProjTmplEleIdAndDataEntityId(p.plotNumber.getProjectTemplateEleId(), "plot-1");
        // The stored memo is serialized back to JSON only to check that the written text survived.
        assertTrue(new com.google.gson.Gson().toJson(saved.getMemo()).contains("北坡"));
    }
}
