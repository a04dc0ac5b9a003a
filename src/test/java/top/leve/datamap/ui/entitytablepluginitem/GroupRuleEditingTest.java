/*
 * Robolectric tests cover the group rules in the extract item editor. setUp builds a "tree" entity
 * with one text field and two decimal fields and opens DETPluginItemEditorActivity for an extract
 * item. Each group field spinner has a GroupRuleFragment in its own container, and rules() finds
 * that fragment by container id. The tests check the rule dialog's save rule, copying and pasting
 * rules between the first and second field, dropping rules when a text field is picked, the saved
 * JSON, and that rows stay editable after deletes and a cancelled edit.
 */
package top.leve.datamap.ui.entitytablepluginitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.plugin.CompareRelationType;
import top.leve.datamap.data.model.plugin.DataEntityExtract;
import top.leve.datamap.data.model.plugin.GroupRule;
import top.leve.datamap.ui.calculateexpression.DMArrayAdapter;
import top.leve.datamap.ui.calculateexpression.FormulaTestData;

/**
 * The group rules of job K2: the rule dialog's save rule, rules only on numeric group fields, and
 * copying rules from one group field to the other.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRuleEditingTest {

    /**
     * Reassigned by the recreate test, so rules() always reads from the current instance.
     */
    private DETPluginItemEditorActivity mEditor;

    @Before
    public void setUp() {
        FormulaTestData data = new FormulaTestData();
        data.addEntity("tree", data.mProjectId, "样木");
        data.addAttribute("tree", "树种", ValueType.TEXT, false);
        data.addAttribute("tree", "胸径", ValueType.DECIMAL, false);
        data.addAttribute("tree", "树高", ValueType.DECIMAL, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DETPluginItemEditorActivity.class);
        intent.putExtra(DETPluginItemEditorActivity.EXTRA_ENTITY_PROFILE, data.profile("tree"));
        // With the extract type the editor needs no reduce type, so the copy test can save with
        // only group fields set.
        intent.putExtra(DETPluginItemEditorActivity.EXTRA_ITEM_TYPE, DETPluginItemEditorActivity.ITEM_TYPE_EXTRACT);
        mEditor = Robolectric.buildActivity(DETPluginItemEditorActivity.class, intent).setup().get();
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The listener is called by hand so the editor's reaction to the pick happens at once,
        // without waiting for the spinner to report it.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private static void selectField(Spinner spinner, String name) {
        @SuppressWarnings("unchecked")
        List<ProjectTemplateEle> eles = ((DMArrayAdapter<ProjectTemplateEle>) spinner.getAdapter()).getAllItems();
        // Starts at 1 and so skips the first entry, the "no grouping" choice, which also makes a
        // null check unneeded.
        for (int i = 1; i < eles.size(); i++) {
            if (eles.get(i).getName().equals(name)) {
                select(spinner, i);
            }
        }
    }

    private GroupRuleFragment rules(int containerId) {
        return (GroupRuleFragment) mEditor.getSupportFragmentManager().findFragmentById(containerId);
    }

    @Test
    public void aRecreatedEditorShowsItsOwnRuleLists() {
        // recreate() destroys and rebuilds the activity; the first rule list must come back empty
        // rather than showing another list's rules.
        mEditor = Robolectric.buildActivity(DETPluginItemEditorActivity.class, mEditor.getIntent()).setup().recreate().get();
        assertTrue(rules(R.id.first_group_rule_container).getData().isEmpty());
    }

    @Test
    public void ruleIsSavableOnlyWithANameAndConsistentBounds() {
        selectField(mEditor.mFirstGroupFieldSpinner, "胸径");
        mEditor.onAddGroupRuleButtonClicked("first");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View save = dialog.findViewById(R.id.save_tv);
        ((EditText) dialog.findViewById(R.id.group_name_et)).setText("小径");
        // A name alone leaves save disabled.
        assertFalse(save.isEnabled());
        // A bound type without its value is not enough.
        select(dialog.findViewById(R.id.left_bound_compare_type_spinner), 2);
        assertFalse(save.isEnabled());
        ((EditText) dialog.findViewById(R.id.left_value_et)).setText("12");
        // With name "小径", a left bound type and left value 12, save becomes enabled.
        assertTrue(save.isEnabled());
        // The right bound must lie above the left one.
        select(dialog.findViewById(R.id.right_bound_compare_type_spinner), 1);
        ((EditText) dialog.findViewById(R.id.right_value_et)).setText("5");
        // A right value of 5 lies below the left 12, so save is disabled and the logical error
        // text is shown; 24 then clears this.
        assertFalse(save.isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bound_value_logical_error_tv).getVisibility());
        ((EditText) dialog.findViewById(R.id.right_value_et)).setText("24");
        save.performClick();

        GroupRule rule = rules(R.id.first_group_rule_container).getData().get(0);
        assertEquals("小径", rule.getName());
        // The typed 24 is stored as a Double on the rule.
        assertEquals(Double.valueOf(24), rule.getRightSideValue());
    }

    @Test
    public void copiedRulesArePastedOnceAndOnlyNumericFieldsKeepRules() {
        selectField(mEditor.mFirstGroupFieldSpinner, "胸径");
        GroupRule rule = new GroupRule();
        rule.setName("大径");
        rule.setLeftCompareRelationType(CompareRelationType.GREATER);
        rule.setLeftSideValue(24.0);
        // The rule is added to the fragment directly, without the dialog, before all rules of the
        // first field are copied.
        rules(R.id.first_group_rule_container).addItem(rule);
        mEditor.onCopyAllGroupRulesButtonClicked("first");

        selectField(mEditor.mSecondGroupFieldSpinner, "树高");
        mEditor.onPasteGroupRulesButtonClicked("second");
        // Pasting the same copy twice still leaves one rule, so pasting does not add duplicates.
        mEditor.onPasteGroupRulesButtonClicked("second");
        assertEquals(1, rules(R.id.second_group_rule_container).getData().size());

        // A text field groups by its values, so its rules are dropped.
        selectField(mEditor.mFirstGroupFieldSpinner, "树种");
        // Switching the first field to the text field 树种 empties its rule list.
        assertTrue(rules(R.id.first_group_rule_container).getData().isEmpty());
        mEditor.onSaveViewClicked();

        // The saved extract travels back as JSON in the result intent under EXTRA_ITEM_JSON.
        DataEntityExtract extract = new Gson().fromJson(shadowOf(mEditor).getResultIntent()
                .getStringExtra(DETPluginItemEditorActivity.EXTRA_ITEM_JSON), DataEntityExtract.class);
        assertFalse(extract.getGroupFields()[0].hasGroupRules());
        assertEquals("大径", extract.getGroupFields()[1].getGroupRules().get(0).getName());
        // No amount was picked in this test, so the saved top amount is 1.
        assertEquals(1, extract.getTopAmount());
    }

    /**
     * Idles the looper so rows for rules added just before are laid out, then searches the visible
     * children by the name shown. It throws an AssertionError with the name when no row matches.
     */
    private static View row(GroupRuleFragment fragment, String name) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.group_name_tv);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void aCancelledEditLeavesTheRuleAndRowsBelowARemovedOneStayEditable() {
        selectField(mEditor.mFirstGroupFieldSpinner, "胸径");
        GroupRuleFragment fragment = rules(R.id.first_group_rule_container);
        for (String name : new String[]{"小径", "大径"}) {
            GroupRule rule = new GroupRule();
            rule.setName(name);
            rule.setLeftCompareRelationType(CompareRelationType.GREATER);
            // The two rules get left bounds of 0 and 24 so the check after the cancel can tell
            // them apart.
            rule.setLeftSideValue(name.equals("小径") ? 0.0 : 24.0);
            fragment.addItem(rule);
        }
        row(fragment, "小径").performClick();
        // After 小径 is deleted, 大径 moves to the first position. The clicks that follow check that
        // its row still opens the dialog for 大径.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();

        row(fragment, "大径").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.group_name_et)).setText("中径");
        ((EditText) dialog.findViewById(R.id.left_value_et)).setText("30");
        // The name and bound were changed in the dialog, but cancelling must leave the stored rule
        // as "大径" with its left value of 24.
        dialog.findViewById(R.id.cancel_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("大径", fragment.getData().get(0).getName());
        assertEquals(Double.valueOf(24), fragment.getData().get(0).getLeftSideValue());

        row(fragment, "大径").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_tv).performClick();
        // Deleting the row that moved up leaves the list empty.
        assertTrue(fragment.getData().isEmpty());
    }
}
