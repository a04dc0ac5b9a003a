/*
 * Robolectric tests cover the entity table plugin editor and its item editor. FormulaTestData
 * builds a project with a "tree" entity holding one text and two decimal attributes, and profile()
 * supplies the profile that both activities get as an extra. The first test walks the whole path:
 * a click on the extract list starts the item editor for a result, the editor is built from that
 * request and saves, and its result is handed back. storedPlugin() then reads the template element
 * and data element from the repositories, and a second instance deletes them through its menu. The
 * second test checks which fields the statistic editor offers and when it agrees to save.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.model.plugin.DataEntityExtract;
import top.leve.datamap.data.model.plugin.DataEntityTablePlugin;
import top.leve.datamap.data.model.plugin.ReduceType;
import top.leve.datamap.ui.calculateexpression.DMArrayAdapter;
import top.leve.datamap.ui.calculateexpression.FormulaTestData;
import top.leve.datamap.ui.entitytableplugin.DataEntityTablePluginEditActivity;

/**
 * Job K1 (with K2 for the item): an extract table added through the item editor is stored as the
 * entity's plugin (a template element plus a data element holding the JSON); the plugin can be
 * deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class DataEntityTablePluginEditActivityTest {

    /**
     * Holds the project id and the template and data repositories that storedPlugin() queries.
     */
    private FormulaTestData mData;
    private ProjectTemplateEntityProfile mProfile;

    @Before
    public void setUp() {
        mData = new FormulaTestData();
        mData.addEntity("tree", mData.mProjectId, "样木");
        mData.addAttribute("tree", "树种", ValueType.TEXT, false);
        mData.addAttribute("tree", "胸径", ValueType.DECIMAL, false);
        // In the second test only 胸径 shows up as a data field and the group list has three
        // entries, so this attribute is left out of both spinners.
        mData.addAttribute("tree", "分枝高", ValueType.DECIMAL, true);
        mProfile = mData.profile("tree");
    }

    private DataEntityTablePluginEditActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntityTablePluginEditActivity.class);
        // Both activities read the entity profile from this extra; without it they have no fields
        // to offer.
        intent.putExtra(DataEntityTablePluginEditActivity.EXTRA_ENTITY_PROFILE, mProfile);
        return Robolectric.buildActivity(DataEntityTablePluginEditActivity.class, intent).setup().get();
    }

    /**
     * Looks an attribute up by name in the adapter's items, skipping null items, and selects it.
     * The loop does not stop at a match, so with duplicate names the last one wins.
     */
    private static void select(Spinner spinner, String name) {
        @SuppressWarnings("unchecked")
        List<ProjectTemplateEle> eles = ((DMArrayAdapter<ProjectTemplateEle>) spinner.getAdapter()).getAllItems();
        for (int i = 0; i < eles.size(); i++) {
            if (eles.get(i) != null && eles.get(i).getName().equals(name)) {
                spinner.setSelection(i);
                // The listener is called by hand so the editor reacts right away, as it would to a
                // user's pick, instead of depending on when the spinner reports the new selection.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
            }
        }
    }

    /**
     * Returns null while no plugin template element exists for the project and entity. Otherwise
     * it returns the data element stored for that template element, whose value is the plugin
     * JSON.
     */
    private ProjectDataEle storedPlugin() {
        // Points the fixture's repositories at the database currently in use before querying.
        mData.useCurrentDatabase();
        ProjectTemplateEle pluginEle = mData.mTemplates.findDETPluginEleByProjectTemplateIdAndEntityTemplateId(mData.mProjectId, "tree");
        return pluginEle == null ? null : mData.mData.findOneIsForTemplateByProjectTemplateEleId(pluginEle.getProjectTemplateEleId());
    }

    @Test
    public void extractTableAddedInTheItemEditorIsStoredAsThePlugin() {
        DataEntityTablePluginEditActivity activity = open();
        assertNull(storedPlugin());
        RecyclerView extracts = (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentById(R.id.extract_fragment_container).getView();
        // The RecyclerView gets a size and a layout pass so view holders exist; without them
        // findViewHolderForAdapterPosition returns null.
        extracts.measure(0, 0);
        extracts.layout(0, 0, 1080, 2000);
        extracts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.add_item_tv).performClick();

        // The add click starts the item editor for a result. The recorded request is used both to
        // build the editor and, later, to match the result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        DETPluginItemEditorActivity editor = Robolectric.buildActivity(DETPluginItemEditorActivity.class, request).setup().get();
        select(editor.mFirstGroupFieldSpinner, "树种");
        // These two positions are set without the listener. The assertions below expect them to
        // read back as ReduceType.MAX and a top amount of 3.
        editor.mExtractDataFieldReduceTypeSpinner.setSelection(3);
        editor.mExtractAmountSpinner.setSelection(2);
        editor.onSaveViewClicked();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Passing the editor's result intent back into the parent is the step that stores the
        // plugin.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        ProjectDataEle pluginData = storedPlugin();
        assertNotNull(pluginData);
        // The data element's value is parsed as a DataEntityTablePlugin, and its first extract is
        // the one just saved.
        DataEntityExtract extract = new Gson().fromJson(pluginData.getValue(), DataEntityTablePlugin.class).getExtracts().get(0);
        // The target field is never picked in the editor, yet it comes back as 胸径, the only entry
        // the data field spinner offers.
        assertEquals("胸径", extract.getTargetDataField().getField().getProjectTemplateEleName());
        assertEquals(ReduceType.MAX, extract.getTargetDataField().getReduceType());
        assertEquals(3, extract.getTopAmount());
        assertEquals("树种", extract.getGroupFields()[0].getField().getProjectTemplateEleName());
        // Only the first group field was picked, so the second slot of the array stays null.
        assertNull(extract.getGroupFields()[1]);
        // Read on the same list after the result arrives, so the parent updated its list without
        // being reopened.
        assertEquals(2, extracts.getAdapter().getItemCount());

        // A second open edits the stored plugin; deleting it removes both of its elements.
        DataEntityTablePluginEditActivity again = open();
        // Menu.FIRST is the delete item. It only asks, and the confirm click in the dialog does
        // the deleting and finishes the activity.
        shadowOf(again).clickMenuItem(android.view.Menu.FIRST);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertTrue(again.isFinishing());
        assertNull(storedPlugin());
        // The data element's own template element id is checked as well, so neither half of the
        // plugin remains.
        assertNull(mData.mData.findOneIsForTemplateByProjectTemplateEleId(pluginData.getProjectTemplateEleId()));
    }

    @Test
    public void itemEditorOffersSingleNumericDataFieldsAndAnyGroupableField() {
        // The item editor is opened on its own with the statistic item type, without a parent
        // activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DETPluginItemEditorActivity.class);
        intent.putExtra(DETPluginItemEditorActivity.EXTRA_ENTITY_PROFILE, mProfile);
        intent.putExtra(DETPluginItemEditorActivity.EXTRA_ITEM_TYPE, DETPluginItemEditorActivity.ITEM_TYPE_STATISTIC);
        DETPluginItemEditorActivity editor = Robolectric.buildActivity(DETPluginItemEditorActivity.class, intent).setup().get();

        List<String> dataFields = new ArrayList<>();
        ((DMArrayAdapter<?>) editor.mDataFiledSpinner.getAdapter()).getAllItems()
                .forEach(e -> dataFields.add(((ProjectTemplateEle) e).getName()));
        // The text field and the attribute added with true are both missing from the data field
        // choices.
        assertEquals(List.of("胸径"), dataFields);
        // "不分组" first, then the single-valued text and numeric fields.
        assertEquals(3, editor.mFirstGroupFieldSpinner.getAdapter().getCount());

        // A statistic table needs at least one way of reducing the values.
        editor.onSaveViewClicked();
        // Saving without any reduce type keeps the editor open.
        assertTrue(!editor.isFinishing());
        // The callback is called directly to supply SUM as the only reduce type.
        editor.onSelectedReduceTypesChanged(List.of(ReduceType.SUM));
        select(editor.mFirstGroupFieldSpinner, "胸径");
        // The same field in both group slots is still refused.
        select(editor.mSecondGroupFieldSpinner, "胸径");
        editor.onSaveViewClicked();
        assertTrue(!editor.isFinishing());
        select(editor.mSecondGroupFieldSpinner, "树种");
        editor.onSaveViewClicked();
        // A reduce type plus two distinct group fields is enough for the editor to finish.
        assertTrue(editor.isFinishing());
    }
}
