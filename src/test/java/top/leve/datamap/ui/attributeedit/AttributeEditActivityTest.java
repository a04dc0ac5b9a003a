/*
 * Exercises the attribute form under Robolectric by opening AttributeEditActivity through its
 * newIntent factory with a create or edit action, filling form cells by position in the data
 * collect fragment's adapter, pressing the save menu item, and reading back what the shared
 * database holds. The open, cell and library helpers carry that flow, and each test starts logged
 * in as surveyor. Across the tests the cells map as follows: index 0 is the name, 2 the
 * introduction, 4 the value type given by its shown label, 5 and 6 the multiple and essential
 * flags as "1", and 7 the option profile id. Some tests also drive the additional settings
 * fragment and stand in for the option profile picker's result.
 */
package top.leve.datamap.ui.attributeedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity;
import top.leve.datamap.ui.primaryeidt.PrimaryEditActivityTest;

/**
 * Job G2: the attribute form creates a library attribute or rewrites an entity's attribute; the
 * option list comes from the option profile picker, and an invalid form saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributeEditActivityTest {

    /**
     * Id of the save action; Menu.FIRST itself opens the additional settings fragment, as the
     * bound tests use it.
     */
    private static final int MENU_SAVE = Menu.FIRST + 1;

    @Before
    public void setUp() {
        PrimaryEditActivityTest.login("surveyor");
    }

    /**
     * A null descriptor is what the create action gets; the edit test passes a stored element
     * instead.
     */
    private static AttributeEditActivity open(String action, DataDescriptor descriptor) {
        Intent intent = AttributeEditActivity.newIntent(App.getAppContext(), action, descriptor);
        // setup() runs create, start and resume, and the looper is then idled so work posted to
        // the main thread during startup has run before any cell is read.
        AttributeEditActivity activity = Robolectric.buildActivity(AttributeEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A new library attribute named 胸径 that holds decimals. */
    private static AttributeEditActivity openDecimalAttribute() {
        // The name and value type are the least a decimal attribute needs here; the label "小数" is
        // what the form maps to ValueType.DECIMAL, as the first test proves.
        AttributeEditActivity activity = open(AppConstants.CREATE_ATTRIBUTE, null);
        cell(activity, 0).getDataHolder().setValue("胸径");
        cell(activity, 4).getDataHolder().setValue("小数");
        return activity;
    }

    private static DataCell cell(AttributeEditActivity activity, int index) {
        // Reads the DataCell list backing the form directly, so a value set on a cell's data
        // holder is what save later reads, without going through any view.
        return activity.mDataCollectFragment.getAdapterData().get(index);
    }

    private static List<Attribute> library() {
        // A fresh repository on the shared database each call; tests compare its size with 0 or 1
        // to prove whether save stored anything.
        return new CBAttributeRepository(DatabaseManager.getSharedInstance().getDatabase()).findAll();
    }

    @Test
    public void createsALibraryAttributeFromTheForm() {
        AttributeEditActivity activity = open(AppConstants.CREATE_ATTRIBUTE, null);
        // The create action sets this title, and the edit test checks the other one.
        assertEquals("新建属性", activity.getTitle().toString());
        // A new attribute starts as single-valued, optional text.
        assertEquals("文本", cell(activity, 4).getDataHolder().getValue());

        cell(activity, 0).getDataHolder().setValue("胸径");
        cell(activity, 2).getDataHolder().setValue("离地1.3米处的直径");
        cell(activity, 4).getDataHolder().setValue("小数");
        // Cell 6 set to "1" makes the attribute essential, while cell 5 stays unset, so the saved
        // attribute is single-valued, as isMultiple checks.
        cell(activity, 6).getDataHolder().setValue("1");
        shadowOf(activity).clickMenuItem(MENU_SAVE);

        List<Attribute> saved = library();
        assertEquals(1, saved.size());
        assertEquals("胸径", saved.get(0).getName());
        assertEquals("离地1.3米处的直径", saved.get(0).getIntroduction());
        assertEquals(ValueType.DECIMAL, saved.get(0).getValueType());
        assertTrue(saved.get(0).isEssential());
        assertFalse(saved.get(0).isMultiple());
        // A successful save closes the screen and reports RESULT_OK to the caller.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void moreSettingsBoundTheValues() {
        AttributeEditActivity activity = openDecimalAttribute();
        // Marking the attribute both multiple and essential makes the minimum amount editable in
        // the settings, as the next test shows.
        cell(activity, 5).getDataHolder().setValue("1");
        cell(activity, 6).getDataHolder().setValue("1");

        shadowOf(activity).clickMenuItem(Menu.FIRST);
        // Idling lets the fragment transaction that shows the settings commit before isHidden is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.mAdditionSettingFragment.isHidden());
        ((TextView) activity.findViewById(R.id.amount_upper_edit_text)).setText("3");
        ((TextView) activity.findViewById(R.id.dim_0_upper_edit_text)).setText("50");
        // Confirm hides the fragment and keeps the typed bounds for the later save.
        activity.findViewById(R.id.button_confirm).performClick();
        assertTrue(activity.mAdditionSettingFragment.isHidden());
        shadowOf(activity).clickMenuItem(MENU_SAVE);

        Attribute saved = library().get(0);
        // The lower amount was never typed, so the 1 read back is the value the settings already
        // held.
        assertEquals(1, saved.getInputRuleHolder().getValueAmountLower());
        assertEquals(3, saved.getInputRuleHolder().getValueAmountUpper());
        assertEquals(50.0, saved.getInputRuleHolder().getDecimalValueUpper(), 0);
    }

    @Test
    public void theMinimumAmountOpensForAnEssentialAttributeAndResetKeepsConfirmUsable() {
        AttributeEditActivity activity = openDecimalAttribute();
        cell(activity, 5).getDataHolder().setValue("1");
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        // With only the multiple flag set, the minimum amount is locked; cancel closes the
        // settings without applying anything.
        assertFalse(activity.findViewById(R.id.amount_lower_edit_text).isEnabled());
        activity.findViewById(R.id.button_cancel).performClick();

        cell(activity, 6).getDataHolder().setValue("1");
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        // After the essential flag is also set, reopening the settings unlocks the minimum amount.
        assertTrue(activity.findViewById(R.id.amount_lower_edit_text).isEnabled());
        ((TextView) activity.findViewById(R.id.amount_upper_edit_text)).setText("3");
        // Reset throws away the typed upper bound of 3 and restores lower 1 and upper 5, leaving
        // confirm usable.
        activity.findViewById(R.id.button_reset).performClick();
        assertEquals("1", ((TextView) activity.findViewById(R.id.amount_lower_edit_text)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.amount_upper_edit_text)).getText().toString());
        assertTrue(activity.findViewById(R.id.button_confirm).isEnabled());
    }

    @Test
    public void aClearedBoundIsReportedInsteadOfSaved() {
        AttributeEditActivity activity = openDecimalAttribute();
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        ((TextView) activity.findViewById(R.id.dim_0_upper_edit_text)).setText("-");
        activity.findViewById(R.id.button_confirm).performClick();

        // The settings stay open, with the error shown under the first dimension's field.
        assertFalse(activity.mAdditionSettingFragment.isHidden());
        TextView error = activity.findViewById(R.id.error_for_dim_0_text_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("数值格式错误", error.getText().toString());
    }

    @Test
    public void anInvalidFormIsReportedAndNothingIsSaved() {
        AttributeEditActivity activity = open(AppConstants.CREATE_ATTRIBUTE, null);

        // An untouched form has no name, so save stores nothing, keeps the screen open and shows a
        // dialog.
        shadowOf(activity).clickMenuItem(MENU_SAVE);

        assertTrue(library().isEmpty());
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void editsAnEntityAttributeInPlace() {
        CBEntityTemplateEleRepository eles = new CBEntityTemplateEleRepository(DatabaseManager.getSharedInstance().getDatabase());
        EntityTemplateEle ele = new EntityTemplateEle();
        ele.setEntityTemplateId("plot");
        ele.setName("树高");
        ele.setOrderNum(3);
        // An element under entity template "plot" with order 3, so the test can check that editing
        // keeps its id and place.
        eles.save(ele);

        AttributeEditActivity activity = open(AppConstants.EDIT_ATTRIBUTE, ele);
        assertEquals("编辑属性", activity.getTitle().toString());
        // The edit action fills the form from the passed element.
        assertEquals("树高", cell(activity, 0).getDataHolder().getValue());
        cell(activity, 0).getDataHolder().setValue("树高（米）");
        cell(activity, 4).getDataHolder().setValue("整数");
        cell(activity, 5).getDataHolder().setValue("1");
        shadowOf(activity).clickMenuItem(MENU_SAVE);

        List<EntityTemplateEle> stored = eles.findAllChildByEntityTemplateId("plot");
        assertEquals(1, stored.size());
        // The same element is rewritten in place: its id and order number survive, the name, type
        // and multiple flag change, and the library gains nothing.
        assertEquals(ele.getEntityTemplateEleId(), stored.get(0).getEntityTemplateEleId());
        assertEquals("树高（米）", stored.get(0).getName());
        assertEquals(ValueType.INTEGER, stored.get(0).getValueType());
        assertTrue(stored.get(0).isMultiple());
        assertEquals(3, stored.get(0).getOrderNum());
        assertTrue(library().isEmpty());
    }

    @Test
    public void theOptionListIsPickedFromTheOptionProfiles() {
        OptionProfile species = new OptionProfile();
        species.setTitle("树种");
        // A stored profile whose id the simulated picker hands back below.
        new CBOptionProfileRepository(DatabaseManager.getSharedInstance().getDatabase()).save(species);
        AttributeEditActivity activity = open(AppConstants.CREATE_ATTRIBUTE, null);
        cell(activity, 0).getDataHolder().setValue("优势树种");

        RecyclerView form = activity.findViewById(R.id.recycler_view);
        // Scrolling and idling bind the option cell's view at position 7 so its operation text
        // view can be found and clicked.
        form.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.dc_panel_operation_tv).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(OptionProfileManageActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened in pick mode, flagged by this boolean extra.
        assertTrue(pick.getBooleanExtra(OptionProfileManageActivity.PICK_OPTION_PROFILE, false));

        Intent result = new Intent();
        result.putExtra(AppConstants.OPTION_PROFILE_ID, species.getOptionProfileId());
        result.putExtra(OptionProfileManageActivity.OPTION_PROFILE_TITLE, "树种");
        // Delivers the picker's result as if the user chose "树种"; the cell then holds the
        // profile's id.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals(species.getOptionProfileId(), cell(activity, 7).getDataHolder().getValue());
        shadowOf(activity).clickMenuItem(MENU_SAVE);

        Attribute saved = library().get(0);
        assertEquals("树种", saved.getOptionProfile().getTitle());
        // A saved attribute with an option profile asks for a selection from that list.
        assertTrue(saved.needsSelection());
    }
}
