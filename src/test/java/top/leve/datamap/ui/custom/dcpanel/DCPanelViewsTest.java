/*
 * Three tests each build an Attribute and a DataCell, attach a panel to an activity, drive it, and
 * then check the holder's value and the listener calls. recorder turns every listener call into a
 * text line in mCalls, and the assertions compare those lines with the expected sequence. show
 * attaches a panel once and drains the main looper so the RecyclerView rows exist before they are
 * clicked.
 */
package top.leve.datamap.ui.custom.dcpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataHolder;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.utils.SpecialOptionProfileUtil;

/**
 * Job: collect a record. Each panel writes what the user enters or picks into the cell's holder
 * (a JSON array for a multiple attribute) and asks the form to save it; typed values are checked
 * against the attribute's input rules first.
 */
@RunWith(RobolectricTestRunner.class)
public class DCPanelViewsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity and
     * starts with an empty mCalls.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> mCalls = new ArrayList<>();

    @Test
    public void selectPanelStoresThePickedOptionsRealValue() {
        Attribute attribute = attribute("单选/多选", ValueType.TEXT);
        // The stored value "0" makes row 0 selected; clicking row 1 stores "1".
        attribute.setOptionProfile(SpecialOptionProfileUtil.getOptionProfileForMultiple());
        DataCell cell = new DataCell(attribute, new DataHolder());
        cell.getDataHolder().setValue("0");
        DCPanelSelectView panel = new DCPanelSelectView(mActivity);
        panel.setDCPanelSelectViewInteractionListener(recorder(DCPanelSelectViewInteractionListener.class));
        panel.populateDataCell(cell, new CBOptionItemRepository(null));
        show(panel);

        RecyclerView options = panel.findViewById(R.id.dc_panel_select_rv);
        assertTrue(options.getChildAt(0).isSelected());
        options.getChildAt(1).performClick();

        assertEquals("1", cell.getDataHolder().getValue());
        // The recorded line shows the cell by its value "1", followed by the boolean argument
        // true.
        assertEquals(List.of("onValueChanged 1 true"), mCalls);
        assertTrue(panel.isValueUpdated());
    }

    @Test
    public void listPanelKeepsTheValuesAsAJsonArrayUpToTheLimit() {
        Attribute attribute = attribute("照片说明", ValueType.TEXT);
        attribute.setMultiple(true);
        // With an upper bound of 2 values, the third row cannot add a value and only produces a
        // message.
        attribute.getInputRuleHolder().setValueAmountUpper((short) 2);
        DataCell cell = new DataCell(attribute, new DataHolder());
        DCPanelListView panel = new DCPanelListView(mActivity);
        panel.setListener(recorder(DCPanelListViewInteractionListener.class));
        panel.populateDataCell(cell, null);
        show(panel);

        panel.addItem(new OptionItem("甲"));
        panel.addItem(new OptionItem("乙"));
        // Each add rewrites the whole holder value as a JSON array, in the order the values were
        // added.
        assertEquals("[\"甲\",\"乙\"]", cell.getDataHolder().getValue());
        // The panel already has a parent, so this call only idles again to lay out the new rows.
        show(panel);
        RecyclerView values = panel.findViewById(R.id.dc_panel_list_rv);
        // Clicking row 2 at the limit records receiveMessage with "已达取值数量上限：2" and false, and it
        // stores nothing.
        values.getChildAt(2).performClick();
        // Deleting "甲" leaves a one-element array.
        panel.deleteItem(new OptionItem("甲"));

        assertEquals("[\"乙\"]", cell.getDataHolder().getValue());
        assertEquals(List.of("onValueChanged [\"甲\"] true", "onValueChanged [\"甲\",\"乙\"] true",
                "receiveMessage 已达取值数量上限：2 false", "onValueChanged [\"乙\"] true"), mCalls);
    }

    @Test
    public void editTextPanelChecksTheRulesAndSavesWhenLeft() {
        Attribute attribute = attribute("株数", ValueType.INTEGER);
        attribute.setEssential(true);
        DataCell cell = new DataCell(attribute, new DataHolder());
        DCPanelEditTextView panel = new DCPanelEditTextView(mActivity);
        panel.setDCPanelEditTextViewInteractionListener(recorder(DCPanelEditTextViewInteractionListener.class));
        panel.populateDataCell(cell, null);
        show(panel);
        EditText input = panel.findViewById(R.id.dc_panel_edit_text);
        TextView error = panel.findViewById(R.id.dc_panel_error_tv);

        // An empty essential field fails with "必填项". The test sets no upper bound, so the 1000000
        // in the next message comes from the default rules.
        assertFalse(panel.checkValidation());
        assertEquals("必填项", error.getText().toString());
        input.setText("2000000");
        assertFalse(panel.checkValidation());
        assertEquals("值大于限定值：1000000", error.getText().toString());

        // Focus is taken before typing and dropped afterwards, the path a user follows when
        // leaving the field; after that the value is stored and the error view is gone.
        input.requestFocus();
        input.setText("12");
        input.clearFocus();

        assertEquals("12", cell.getDataHolder().getValue());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("onValueChanged 12 true", mCalls.get(mCalls.size() - 1));
    }

    private static Attribute attribute(String name, ValueType valueType) {
        Attribute attribute = new Attribute();
        attribute.setName(name);
        attribute.setValueType(valueType);
        return attribute;
    }

    /**
     * setContentView runs only on the first call, so later calls just drain the main looper.
     */
    private void show(View panel) {
        if (panel.getParent() == null) {
            mActivity.setContentView(panel);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A listener that notes each call as its name and arguments, a cell by its value.
     */
    private <T> T recorder(Class<T> type) {
        // The proxy answers every method with null. args is null for a method with no parameters,
        // which the loop treats as an empty list. A DataCell argument is written as its holder's
        // value, so onValueChanged(cell, true) becomes "onValueChanged 1 true".
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg instanceof DataCell ? ((DataCell) arg).getDataHolder().getValue() : arg);
            }
            mCalls.add(call.toString());
            return null;
        }));
    }
}
