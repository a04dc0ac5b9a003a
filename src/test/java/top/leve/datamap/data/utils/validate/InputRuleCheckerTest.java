/*
 * Tests the two checks InputRuleChecker makes on a template element: checkValueAmount for how many
 * values were given, and checkSingleValue for one value against the bounds of its type. The field
 * helper runs each rules holder through a Gson write and read, so the checks use rules in the form
 * they are restored from storage. Each check returns a ValidationMessage, and the tests assert its
 * validity code and exact message text.
 */
package top.leve.datamap.data.utils.validate;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.utils.CalenderUtil;

/**
 * Validating a field while collecting: the rules of a template element, as stored (JSON) and read
 * back, decide whether a typed value passes.
 */
@RunWith(RobolectricTestRunner.class)
public class InputRuleCheckerTest {

    /**
     * Builds an unsaved element from a value type, the essential and multiple flags, and a rules
     * holder.
     */
    private static ProjectTemplateEle field(ValueType type, boolean essential, boolean multiple,
                                            InputRuleHolder rules) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.setValueType(type);
        ele.setEssential(essential);
        ele.setMultiple(multiple);
        // Rules come back from the document the way the reader restores them.
        ele.setInputRuleHolder(new Gson().fromJson(new Gson().toJson(rules), InputRuleHolder.class));
        return ele;
    }

    @Test
    public void textFieldIsCheckedForPresenceAndLength() {
        InputRuleHolder rules = new InputRuleHolder();
        // Lower bound 2 and upper bound 5: a 3-character value passes, 6 characters exceed the
        // limit and 1 falls short.
        rules.setTextValueLengthLower(2);
        rules.setTextValueLengthUpper(5);
        ProjectTemplateEle name = field(ValueType.TEXT, true, false, rules);

        // For an essential field, an empty string counts as no value.
        ValidationMessage empty = InputRuleChecker.checkValueAmount(name, "");
        assertEquals(ValidityCode.INVALID, empty.getValidityCode());
        assertEquals("必填项", empty.getMessage());

        // checkValueAmount looks only at presence; length is left to checkSingleValue.
        assertEquals(ValidityCode.VALID, InputRuleChecker.checkValueAmount(name, "样地").getValidityCode());
        assertEquals(ValidityCode.VALID, InputRuleChecker.checkSingleValue(name, "样地一").getValidityCode());
        assertEquals("文本字数超出限定值：5", InputRuleChecker.checkSingleValue(name, "样地一二三四").getMessage());
        assertEquals("文本字数少于限定值：2", InputRuleChecker.checkSingleValue(name, "样").getMessage());
    }

    @Test
    public void tooManyValuesFailASingleFieldButOnlyWarnAMultipleOne() {
        InputRuleHolder rules = new InputRuleHolder();
        // Amount bounds are shorts: between 2 and 3 values.
        rules.setValueAmountLower((short) 2);
        rules.setValueAmountUpper((short) 3);
        // Multiple values are given as a JSON array string, here four values.
        String four = "[\"a\",\"b\",\"c\",\"d\"]";

        // Four values on a single-valued essential field are invalid, and the message quotes the
        // upper bound.
        ValidationMessage single = InputRuleChecker.checkValueAmount(field(ValueType.TEXT, true, false, rules), four);
        assertEquals(ValidityCode.INVALID, single.getValidityCode());
        assertEquals("取值数量超过限定值：3", single.getMessage());
        // The same four values on a multiple field give only a warning.
        assertEquals(ValidityCode.WARNING,
                InputRuleChecker.checkValueAmount(field(ValueType.TEXT, true, true, rules), four).getValidityCode());
        // A plain value counts as one value, which is below the lower bound of 2.
        assertEquals("取值数量不足限定值：2",
                InputRuleChecker.checkValueAmount(field(ValueType.TEXT, true, true, rules), "a").getMessage());
        // An optional field is not counted at all.
        assertEquals(ValidityCode.VALID,
                InputRuleChecker.checkValueAmount(field(ValueType.TEXT, false, false, rules), four).getValidityCode());
    }

    @Test
    public void numbersAreCheckedAgainstInclusiveBounds() {
        InputRuleHolder rules = new InputRuleHolder();
        // One holder carries both the integer bounds (0 to 100) and the decimal bounds (-1.5 to
        // 1.5); each field is checked against the pair for its own type.
        rules.setIntegerValueLower(0);
        rules.setIntegerValueUpper(100);
        rules.setDecimalValueLower(-1.5);
        rules.setDecimalValueUpper(1.5);
        ProjectTemplateEle count = field(ValueType.INTEGER, true, false, rules);
        ProjectTemplateEle ratio = field(ValueType.DECIMAL, true, false, rules);

        // 100 equals the upper bound and passes, so the bound is inclusive; 101 and -1 fail with
        // the bound quoted.
        assertEquals(ValidityCode.VALID, InputRuleChecker.checkSingleValue(count, "100").getValidityCode());
        assertEquals("值大于限定值：100", InputRuleChecker.checkSingleValue(count, "101").getMessage());
        assertEquals("值小于限定值：0", InputRuleChecker.checkSingleValue(count, "-1").getMessage());
        // Text that is not a number fails.
        ValidationMessage notNumber = InputRuleChecker.checkSingleValue(count, "十二");
        assertEquals(ValidityCode.INVALID, notNumber.getValidityCode());
        assertEquals("不是有效的整数", notNumber.getMessage());

        // -1.5 on the lower bound passes, while 1.51 just above the upper bound fails.
        assertEquals(ValidityCode.VALID, InputRuleChecker.checkSingleValue(ratio, "-1.5").getValidityCode());
        assertEquals("值大于限定值：1.5", InputRuleChecker.checkSingleValue(ratio, "1.51").getMessage());
    }

    @Test
    public void datesAndTimesAreCheckedAgainstTheirBoundsOrTheDefaults() {
        InputRuleHolder rules = new InputRuleHolder();
        // Dates and times are parsed with CalenderUtil into the holder before the field helper
        // runs it through Gson.
        rules.setDateValueLower(CalenderUtil.parseDate("2020-01-01"));
        rules.setDateValueUpper(CalenderUtil.parseDate("2020-12-31"));
        rules.setTimeValueLower(CalenderUtil.parseTime("08:00:00"));
        rules.setTimeValueUpper(CalenderUtil.parseTime("18:00:00"));
        ProjectTemplateEle date = field(ValueType.DATE, true, false, rules);
        ProjectTemplateEle time = field(ValueType.TIME, true, false, rules);

        // Both ends are inclusive: 2020-12-31 passes, the day after fails, and the day before the
        // lower bound fails, with the bound quoted in the same format.
        assertEquals(ValidityCode.VALID, InputRuleChecker.checkSingleValue(date, "2020-12-31").getValidityCode());
        assertEquals("取值晚于限定值：2020-12-31", InputRuleChecker.checkSingleValue(date, "2021-01-01").getMessage());
        assertEquals("取值早于限定值：2020-01-01", InputRuleChecker.checkSingleValue(date, "2019-12-31").getMessage());
        // 08:00:00 on the lower bound passes, and one second past 18:00:00 fails.
        assertEquals(ValidityCode.VALID, InputRuleChecker.checkSingleValue(time, "08:00:00").getValidityCode());
        assertEquals("取值晚于限定值：18:00:00", InputRuleChecker.checkSingleValue(time, "18:00:01").getMessage());

        // A field whose rules were never stored keeps the default bounds.
        ProjectTemplateEle datetime = field(ValueType.DATETIME, true, false, new InputRuleHolder());
        // Gson gives null for null JSON, so the element ends up with no rules holder at all.
        datetime.setInputRuleHolder(new Gson().fromJson((String) null, InputRuleHolder.class));
        // With no rules, DATETIME falls back to a default lower bound that the message shows as
        // 1900-01-01T00:00:00, so a value one second earlier fails.
        assertEquals(ValidityCode.VALID,
                InputRuleChecker.checkSingleValue(datetime, "2024-05-01T10:30:00").getValidityCode());
        assertEquals("取值早于限定值：1900-01-01T00:00:00",
                InputRuleChecker.checkSingleValue(datetime, "1899-12-31T23:59:59").getMessage());
    }
}
