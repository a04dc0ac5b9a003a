/*
 * Validates raw user input against the rules a DataDescriptor carries and reports the result as a
 * ValidationMessage. checkValueAmount looks at how many values a field holds. checkSingleValue
 * checks one value's length, numeric range or date/time range, chosen by the descriptor's value
 * type. Both start from a message that is VALID with no text and overwrite it only when a rule
 * fails, so the result is VALID whenever no branch matches. The two methods share no state and can
 * be called in either order.
 */
package top.leve.datamap.data.utils.validate;

import android.util.Log;

import java.util.Calendar;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.utils.CalenderUtil;
import top.leve.datamap.utils.StringUtil;

public class InputRuleChecker {
    /**
     * Log tag for parse failures, taken from the simple class name.
     */
    private static final String TAG = InputRuleChecker.class.getSimpleName();

    /**
     * Checks the required-field rule and the value count. Only an essential descriptor is checked:
     * a non-essential one always returns VALID, even when the value is empty or holds too many
     * entries.
     */
    public static ValidationMessage checkValueAmount(DataDescriptor dataDescriptor, String value){
        ValidationMessage vm = new ValidationMessage();
        // Empty input on an essential field is rejected at once, before any count is taken.
        if (StringUtil.isEmpty(value) && dataDescriptor.isEssential()){
            vm.setValidityCode(ValidityCode.INVALID);
            vm.setMessage("必填项");
            return vm;
        }
        if (dataDescriptor.isEssential()){
            // The count comes from StringUtil.parseStringToList, so it depends on how that helper
            // splits the stored string.
            int i = StringUtil.parseStringToList(value).size();
            InputRuleHolder inputRuleHolder = dataDescriptor.getInputRuleHolder();
            // The upper bound is checked first. Both bounds are inclusive, so a count equal to a
            // bound passes.
            if (i> inputRuleHolder.getValueAmountUpper()){
                // The (int) cast drops any fraction of the bound in the message text only; the
                // comparison above uses the bound as returned.
                vm.setMessage("取值数量超过限定值："+ (int) inputRuleHolder.getValueAmountUpper());
                // Exceeding the limit is fatal for a single-valued field but only a WARNING for a
                // multiple one, which isPass still accepts. Example: with upper 3 and four values,
                // a multiple field gives WARNING and a non-multiple field gives INVALID.
                if (!dataDescriptor.isMultiple())
                    vm.setValidityCode(ValidityCode.INVALID);
                else
                    vm.setValidityCode(ValidityCode.WARNING);
            }else if (i< inputRuleHolder.getValueAmountLower()){
                vm.setMessage("取值数量不足限定值："+ (int) inputRuleHolder.getValueAmountLower());
                vm.setValidityCode(ValidityCode.INVALID);
            }
        }
        return vm;
    }

    /**
     * Checks one value against the range for its value type. Each failing case sets INVALID with a
     * message that names the bound. Only the first failed bound is reported, so the order of the
     * lower and upper tests in each case decides which message appears.
     */
    public static ValidationMessage checkSingleValue(DataDescriptor dataDescriptor, String v){
        ValidationMessage vm = new ValidationMessage();
        InputRuleHolder inputRuleHolder = dataDescriptor.getInputRuleHolder();

        // A type with no case here skips every check, and the message stays VALID.
        switch (dataDescriptor.getValueType()){
            case TEXT:
                // Length bounds are inclusive: with upper 10, a 10-character value passes and an
                // 11-character value fails.
                if (v.length()> inputRuleHolder.getTextValueLengthUpper()){
                    vm.setMessage("文本字数超出限定值："+ inputRuleHolder.getTextValueLengthUpper());
                    vm.setValidityCode(ValidityCode.INVALID);
                    // The break inside the if leaves the switch, so the lower-length test is
                    // skipped once the upper test fails.
                    break;
                }
                if (v.length()< inputRuleHolder.getTextValueLengthLower()){
                    vm.setMessage("文本字数少于限定值："+ inputRuleHolder.getTextValueLengthLower());
                    vm.setValidityCode(ValidityCode.INVALID);
                }
                break;
            case INTEGER:
                try {
                    // A value that Long.parseLong rejects is logged and marked INVALID.
                    long vl = Long.parseLong(v);
                    // Example with bounds 0..100: "150" passes this lower test and fails the upper
                    // test below, while "-5" stops here.
                    if (vl< inputRuleHolder.getIntegerValueLower()){
                        vm.setMessage("值小于限定值："+ inputRuleHolder.getIntegerValueLower());
                        vm.setValidityCode(ValidityCode.INVALID);
                        // A break inside the try exits the whole switch, not just the try block.
                        break;
                    }
                    if (vl> inputRuleHolder.getIntegerValueUpper()){
                        vm.setMessage("值大于限定值："+ inputRuleHolder.getIntegerValueUpper());
                        vm.setValidityCode(ValidityCode.INVALID);
                        break;
                    }
                }catch (NumberFormatException exception){
                    Log.e(TAG,exception.getMessage());
                    vm.setMessage("不是有效的整数");
                    vm.setValidityCode(ValidityCode.INVALID);
                }
                break;
            case DECIMAL:
                try {
                    // A value that Double.parseDouble rejects is logged and marked INVALID.
                    double vl = Double.parseDouble(v);
                    // Uses the same inclusive comparison as the integer case, but on doubles, so
                    // "2.50" and "2.5" are treated alike.
                    if (vl< inputRuleHolder.getDecimalValueLower()){
                        vm.setMessage("值小于限定值："+ inputRuleHolder.getDecimalValueLower());
                        vm.setValidityCode(ValidityCode.INVALID);
                        break;
                    }
                    if (vl> inputRuleHolder.getDecimalValueUpper()){
                        vm.setMessage("值大于限定值："+ inputRuleHolder.getDecimalValueUpper());
                        vm.setValidityCode(ValidityCode.INVALID);
                        break;
                    }
                }catch (NumberFormatException exception){
                    Log.e(TAG,exception.getMessage());
                    vm.setMessage("不是有效的数值");
                    vm.setValidityCode(ValidityCode.INVALID);
                }
                break;
            case DATE:
                // Parsing is left to CalenderUtil. Calendar.before and after are strict, so a date
                // equal to a bound passes.
                Calendar date = CalenderUtil.parseDate(v);
                if (date.before(inputRuleHolder.getDateValueLower())){
                    vm.setMessage("取值早于限定值："+CalenderUtil.getDate(inputRuleHolder.getDateValueLower()));
                    vm.setValidityCode(ValidityCode.INVALID);
                    break;
                }
                if (date.after(inputRuleHolder.getDateValueUpper())){
                    vm.setMessage("取值晚于限定值："+CalenderUtil.getDate(inputRuleHolder.getDateValueUpper()));
                    vm.setValidityCode(ValidityCode.INVALID);
                    break;
                }
                break;
            case TIME:
                // Follows the same pattern as DATE, with bounds shown through
                // CalenderUtil.getTime.
                Calendar time = CalenderUtil.parseTime(v);
                if (time.before(inputRuleHolder.getTimeValueLower())){
                    vm.setMessage("取值早于限定值："+ CalenderUtil.getTime(inputRuleHolder.getTimeValueLower()));
                    vm.setValidityCode(ValidityCode.INVALID);
                    break;
                }
                if (time.after(inputRuleHolder.getTimeValueUpper())){
                    vm.setMessage("取值晚于限定值："+ CalenderUtil.getTime(inputRuleHolder.getTimeValueUpper()));
                    vm.setValidityCode(ValidityCode.INVALID);
                    break;
                }
                break;
            case DATETIME:
                // Datetime bounds are printed with CalenderUtil.format instead of getDate or
                // getTime.
                Calendar dt = CalenderUtil.parseDateTime(v);
                if (dt.before(inputRuleHolder.getDatetimeValueLower())){
                    vm.setMessage("取值早于限定值："+CalenderUtil.format(inputRuleHolder.getDatetimeValueLower()));
                    vm.setValidityCode(ValidityCode.INVALID);
                    break;
                }
                if (dt.after(inputRuleHolder.getDatetimeValueUpper())){
                    vm.setMessage("取值晚于限定值："+CalenderUtil.format(inputRuleHolder.getDatetimeValueUpper()));
                    vm.setValidityCode(ValidityCode.INVALID);
                    break;
                }
                break;
        }
        return vm;
    }
}
