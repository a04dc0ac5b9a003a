/*
 * Tests the editor for a calculated attribute's expression. setUp builds a project template
 * through FormulaTestData: a root entity with two decimal attributes, and a child entity "tree"
 * with decimal 胸径, text 树种 and decimal 材积. Each test opens CalculateExpressionActivity for one
 * target attribute through three template id extras, creates or clicks arguments and formulas,
 * drives the spinners with select, and reloads the target to check its stored expression. The
 * relation choices and attribute lists depend on where the target sits in the entity tree.
 */
package top.leve.datamap.ui.calculateexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.dmexpression.AggregationType;
import top.leve.datamap.data.model.dmexpression.DMEArgument;
import top.leve.datamap.data.model.dmexpression.DMEFunction;
import top.leve.datamap.data.model.dmexpression.DMExpression;
import top.leve.datamap.data.model.dmexpression.RelationType;

/**
 * Job J1: a calculated attribute's expression, built from arguments taken from the entity, its
 * parent or its children (aggregated), and conditional formulas, saved on the attribute.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateExpressionActivityTest {

    /**
     * Shared fixture holding the project id, the template repository and a reload helper.
     */
    private FormulaTestData mData;
    private ProjectTemplateEle mMeanDbh;
    private ProjectTemplateEle mPlotArea;
    private ProjectTemplateEle mTreeVolume;

    @Before
    public void setUp() {
        mData = new FormulaTestData();
        // Decimal attributes on the root entity: the first test's target and a parent value for
        // the child.
        mMeanDbh = mData.addAttribute(mData.mProjectId, "平均胸径", ValueType.DECIMAL, false);
        mPlotArea = mData.addAttribute(mData.mProjectId, "样地面积", ValueType.DECIMAL, false);
        mData.addEntity("tree", mData.mProjectId, "样木");
        mData.addAttribute("tree", "胸径", ValueType.DECIMAL, false);
        mData.addAttribute("tree", "树种", ValueType.TEXT, false);
        // Target of the child-entity tests.
        mTreeVolume = mData.addAttribute("tree", "材积", ValueType.DECIMAL, false);
    }

    private static CalculateExpressionActivity open(ProjectTemplateEle target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateExpressionActivity.class);
        intent.putExtra(CalculateExpressionActivity.EXTRA_PROJECT_TEMPLATE_ID, target.getProjectTemplateId());
        intent.putExtra(CalculateExpressionActivity.EXTRA_ENTITY_TEMPLATE_ID, target.getEntityTemplateId());
        intent.putExtra(CalculateExpressionActivity.EXTRA_PROJECT_TEMPLATE_ELE_ID, target.getProjectTemplateEleId());
        return Robolectric.buildActivity(CalculateExpressionActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(Spinner spinner) {
        // Lists every item in the adapter rather than only the visible selection.
        return new ArrayList<>(((DMArrayAdapter<T>) spinner.getAdapter()).getAllItems());
    }

    private static void select(Spinner spinner, Object item) {
        // The position is found by equality, so the enum or element must be one the adapter holds.
        int position = items(spinner).indexOf(item);
        spinner.setSelection(position);
        if (spinner.getOnItemSelectedListener() != null) {
            // The listener is called by hand so the dependent spinners are refilled before the
            // next assertion.
            spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        }
    }

    private static List<String> names(List<ProjectTemplateEle> eles) {
        List<String> names = new ArrayList<>();
        eles.forEach(e -> names.add(e.getName()));
        return names;
    }

    private static DMEFunctionEditorFragment editor(CalculateExpressionActivity activity) {
        // The formula editor is a fragment placed in function_editor_container.
        return (DMEFunctionEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.function_editor_container);
    }

    @Test
    public void argumentsFromChildrenAndAFormulaAreSavedOnTheAttribute() {
        CalculateExpressionActivity activity = open(mMeanDbh);
        // The project is the root entity: its arguments come from itself or its children.
        assertEquals(Arrays.asList(RelationType.ME, RelationType.SON), items(activity.mRelationSpinner));

        activity.onCreateNewArgumentViewClicked();
        // A new argument takes the first free name, here "a".
        assertEquals("a", activity.mArgumentNameView.getText().toString());
        select(activity.mRelationSpinner, RelationType.SON);
        // Taking values from children needs a way to aggregate them.
        assertEquals(View.VISIBLE, activity.mAggregateTypeSpinner.getVisibility());
        // Only the children's numeric attributes can be taken.
        assertEquals(Arrays.asList("胸径", "材积"), names(items(activity.mAttributeSpinner)));
        select(activity.mAggregateTypeSpinner, AggregationType.AVERAGE);
        activity.onSaveArgumentViewClicked();

        activity.onCreateNewArgumentViewClicked();
        select(activity.mRelationSpinner, RelationType.SON);
        // The second argument becomes "b"; COUNT needs no attribute.
        select(activity.mAggregateTypeSpinner, AggregationType.COUNT);
        activity.onSaveArgumentViewClicked();

        activity.onAddFunctionViewClicked();
        DMEFunctionEditorFragment editor = editor(activity);
        // A new formula's condition starts as "1".
        assertEquals("1", editor.mConditionEditText.getText().toString());
        editor.mFunctionEditText.setText("a*");
        editor.mFunctionEditText.setSelection(2);
        // With the cursor after "a*", the b key inserts "b" there, giving "a*b".
        editor.onBKeyViewClicked();
        editor.onSaveViewClicked();

        DMExpression expression = mData.reload(mMeanDbh).getCalculatingExpression();
        DMEArgument mean = expression.getDMEArguments()[0];
        assertEquals(RelationType.SON, mean.getRelationType());
        assertEquals("tree", mean.getEntityTemplateId());
        assertEquals("胸径", mean.getAttributeName());
        assertEquals(AggregationType.AVERAGE, mean.getAggregationType());
        DMEArgument count = expression.getDMEArguments()[1];
        assertEquals(AggregationType.COUNT, count.getAggregationType());
        // Counting children needs no attribute.
        assertNull(count.getProjectTemplateEleId());
        assertEquals(1, expression.getDMEFunctions().size());
        assertEquals("a*b", expression.getDMEFunctions().get(0).getFunction());
        // A successful save hides the formula editor.
        assertEquals(View.GONE, activity.mDMEFunctionEditorFragmentContainer.getVisibility());
    }

    @Test
    public void childArgumentsComeFromItselfOrItsParentButNotFromTheTarget() {
        CalculateExpressionActivity activity = open(mTreeVolume);
        // A child entity can look at itself or its parent, but not at its children.
        assertEquals(Arrays.asList(RelationType.ME, RelationType.FATHER), items(activity.mRelationSpinner));

        activity.onCreateNewArgumentViewClicked();
        // Under ME the target 材积 is left out, and so is text 树种.
        assertEquals(Arrays.asList("胸径"), names(items(activity.mAttributeSpinner)));
        select(activity.mRelationSpinner, RelationType.FATHER);
        // A parent is a single entity, so no aggregation is offered.
        assertEquals(View.GONE, activity.mAggregateTypeSpinner.getVisibility());
        assertEquals(Arrays.asList("平均胸径", "样地面积"), names(items(activity.mAttributeSpinner)));
    }

    @Test
    public void formulaWithAnUnsetArgumentIsRejected() {
        CalculateExpressionActivity activity = open(mTreeVolume);
        activity.onCreateNewArgumentViewClicked();
        // Saving the defaults gives one argument, "a".
        activity.onSaveArgumentViewClicked();

        activity.onAddFunctionViewClicked();
        DMEFunctionEditorFragment editor = editor(activity);
        // Only the key of a set argument is usable.
        assertTrue(editor.mAKeyView.isEnabled());
        // Only argument a exists, so the a key is enabled and the x key is not.
        assertFalse(editor.mXKeyView.isEnabled());
        editor.mFunctionEditText.setText("x*2");
        editor.onSaveViewClicked();

        // The formula uses x, which is unset, so save is refused: the editor stays open and
        // nothing is stored.
        assertEquals(View.VISIBLE, activity.mDMEFunctionEditorFragmentContainer.getVisibility());
        assertTrue(mData.reload(mTreeVolume).getCalculatingExpression().getDMEFunctions().isEmpty());
    }

    @Test
    public void removingEveryArgumentAndFormulaMakesTheAttributePlain() {
        DMEArgument area = new DMEArgument();
        area.setName("a");
        area.setRelationType(RelationType.ME);
        area.setEntityTemplateId(mData.mProjectId);
        area.setEntityTemplateName("样地");
        area.setProjectTemplateEleId(mPlotArea.getProjectTemplateEleId());
        area.setAttributeName("样地面积");
        area.setAggregationType(AggregationType.SUM);
        DMEFunction function = new DMEFunction();
        function.setCondition("a>0");
        function.setFunction("a*2");
        DMExpression expression = new DMExpression();
        expression.setDMEArguments(new DMEArgument[]{area});
        expression.getDMEFunctions().add(function);
        mMeanDbh.setCalculatingExpression(expression);
        // Stores an expression with argument a and one conditional formula straight on the target
        // before opening the screen.
        mData.mTemplates.save(mMeanDbh);

        CalculateExpressionActivity activity = open(mMeanDbh);
        activity.onArgumentItemClicked(area, 0);
        // The stored argument is shown for editing.
        assertEquals("样地面积", ((ProjectTemplateEle) activity.mAttributeSpinner.getSelectedItem()).getName());
        activity.onDeleteArgumentViewClicked();
        // The formula still exists, so the attribute stays calculated after its argument is
        // removed.
        assertTrue(mData.reload(mMeanDbh).isCalculated());

        activity.onDMEFunctionItemClicked(function, 0);
        // Clicking a stored formula opens the editor filled with its condition.
        assertEquals("a>0", editor(activity).mConditionEditText.getText().toString());
        editor(activity).onDeleteViewClicked();

        // With no arguments and no formulas left, the attribute is no longer calculated.
        assertFalse(mData.reload(mMeanDbh).isCalculated());
    }
}
