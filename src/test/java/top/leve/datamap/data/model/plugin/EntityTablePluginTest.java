package top.leve.datamap.data.model.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The entity-table plugin as stored in its data element (JSON) and read back by the table
 * preview: how rows are put into groups and how the table heads are named.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityTablePluginTest {

    private static final String DBH = "{\"projectTemplateEleId\":\"e1\",\"projectTemplateEleName\":\"胸径\"}";
    private static final String SPECIES = "{\"projectTemplateEleId\":\"e2\",\"projectTemplateEleName\":\"树种\"}";
    private static final String STORED = "{"
            + "\"extracts\":[{"
            + "\"groupFields\":[{\"field\":" + DBH + ",\"groupRules\":["
            + "{\"name\":\"小径\",\"leftCompareRelationType\":\"GREATER_EQUAL\",\"leftSideValue\":5.0,"
            + "\"rightCompareRelationType\":\"LESS\",\"rightSideValue\":12.0},"
            + "{\"name\":\"中径\",\"leftCompareRelationType\":\"GREATER_EQUAL\",\"leftSideValue\":12.0,"
            + "\"rightCompareRelationType\":\"LESS_EQUAL\",\"rightSideValue\":24.0},"
            + "{\"name\":\"大径\",\"leftCompareRelationType\":\"GREATER\",\"leftSideValue\":24.0},"
            + "{\"name\":\"标准木\",\"leftCompareRelationType\":\"EQUAL\",\"leftSideValue\":24.0}]},null],"
            + "\"targetDataField\":{\"field\":" + DBH + ",\"reduceType\":\"AVERAGE\"},\"topAmount\":3}],"
            + "\"statistics\":[{\"dataField\":" + DBH + ",\"groupFields\":[null,{\"field\":" + SPECIES + "}],"
            + "\"reduceTypes\":[\"MAX\",\"COUNT\",\"RMS\"]},"
            + "{\"dataField\":" + DBH + ",\"groupFields\":[null,null],\"reduceTypes\":[\"SUM\"]}]}";

    private static DataEntityTablePlugin readStored() {
        return new Gson().fromJson(STORED, DataEntityTablePlugin.class);
    }

    @Test
    public void rowsFallIntoTheFirstGroupWhoseBoundsHoldTheValue() {
        GroupField byDbh = readStored().getExtracts().get(0).getGroupFields()[0];

        assertTrue(byDbh.hasGroupRules());
        assertEquals("小径", byDbh.findBelongToGroupName(5));
        assertEquals("小径", byDbh.findBelongToGroupName(11.9));
        assertEquals("中径", byDbh.findBelongToGroupName(12));
        // 24 lies in the closed right bound of 中径, so the later 标准木 rule never gets it.
        assertEquals("中径", byDbh.findBelongToGroupName(24));
        assertEquals("大径", byDbh.findBelongToGroupName(24.1));
        // A value outside every rule still gets a group, so grouping never meets a null key.
        assertEquals("其他", byDbh.findBelongToGroupName(4.9));
    }

    @Test
    public void tableHeadsNameTheGroupingAndTheReducedValue() {
        DataEntityTablePlugin plugin = readStored();
        DataEntityExtract extract = plugin.getExtracts().get(0);
        DataEntityStatistic bySpecies = plugin.getStatistics().get(0);

        assertEquals("胸径分组", extract.getGroupFields()[0].getFieldNameForTableHeader());
        // Grouped by the raw values when there are no rules.
        assertFalse(bySpecies.getGroupFields()[1].hasGroupRules());
        assertEquals("树种", bySpecies.getGroupFields()[1].getFieldNameForTableHeader());
        assertEquals("胸径平均值", extract.getTargetDataField().getReduceNameForTableHead());
        assertTrue(extract.hasGroupFields());
        assertTrue(bySpecies.hasGroupFields());
        assertFalse(plugin.getStatistics().get(1).hasGroupFields());
        // The reduce types keep the order they were picked in.
        assertArrayEquals(new ReduceType[]{ReduceType.MAX, ReduceType.COUNT, ReduceType.RMS},
                bySpecies.getReduceTypes().toArray(new ReduceType[0]));
    }

    private static GroupRule rule(String name, double left, double right) {
        GroupRule rule = new GroupRule();
        rule.setName(name);
        rule.setLeftCompareRelationType(CompareRelationType.GREATER_EQUAL);
        rule.setLeftSideValue(left);
        rule.setRightCompareRelationType(CompareRelationType.LESS);
        rule.setRightSideValue(right);
        return rule;
    }

    /** Pasting copied rules skips those already in the list (List.contains). */
    @Test
    public void pastedRulesAreMatchedByTheirContent() {
        List<GroupRule> present = new ArrayList<>();
        present.add(rule("小径", 5, 12));

        assertTrue(present.contains(rule("小径", 5, 12)));
        assertFalse(present.contains(rule("小径", 5, 13)));
        assertFalse(present.contains(rule("中径", 5, 12)));
    }
}
