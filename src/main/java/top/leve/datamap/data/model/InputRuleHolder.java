/*
 * Holds the input limits for one attribute: how many values it may take, text length, integer and
 * decimal ranges, and date, time and datetime bounds. Gson stores it as JSON using the
 * @SerializedName keys. When Gson reads it back, it goes through the implicit no-argument
 * constructor, so any key missing from the JSON keeps the default written on the field. Each bound
 * is a plain getter/setter pair with no cross-checks, so callers must keep each lower value at or
 * below its upper value.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

import top.leve.datamap.config.AttributeAdditionSettingConfig;
import top.leve.datamap.data.utils.CalenderUtil;

/**
 * 属性的输入规则：取值数量、文本长度、数值和日期时间的上下限。以JSON存储。
 */
public class InputRuleHolder {

    /**
     * Shared default bounds, parsed once when the class loads. Instance fields clone them, so
     * changing one holder's Calendar never shifts these defaults or another holder's bounds.
     */
    public static final Calendar DATE_VALUE_LOWER_DEFAULT = CalenderUtil.parseDate("1900-01-01");
    public static final Calendar DATE_VALUE_UPPER_DEFAULT = CalenderUtil.parseDate("2100-12-31");
    public static final Calendar TIME_VALUE_LOWER_DEFAULT = CalenderUtil.parseTime("00:00:00");
    public static final Calendar TIME_VALUE_UPPER_DEFAULT = CalenderUtil.parseTime("23:59:59");
    public static final Calendar DATETIME_VALUE_LOWER_DEFAULT = CalenderUtil.parseDateTime("1900-01-01T00:00:00");
    public static final Calendar DATETIME_VALUE_UPPER_DEFAULT = CalenderUtil.parseDateTime("2100-12-31T23:59:59");

    /**
     * Minimum number of values; 0 means the attribute may be left empty. The matching upper
     * default comes from AttributeAdditionSettingConfig.
     */
    @SerializedName("valueAmountLower")
    private short mValueAmountLower = 0;
    @SerializedName("valueAmountUpper")
    private short mValueAmountUpper = AttributeAdditionSettingConfig.MULTIPLE_DEFAULT_AMOUNT_UPPER;
    /**
     * Default text length range is 1 to 255 characters.
     */
    @SerializedName("textValueLengthLower")
    private int mTextValueLengthLower = 1;
    @SerializedName("textValueLengthUpper")
    private int mTextValueLengthUpper = 255;
    /**
     * Default integer range is -1000000 to 1000000 inclusive of both ends as stored; the decimal
     * pair below uses the same magnitude, written as 1E6.
     */
    @SerializedName("integerValueLower")
    private long mIntegerValueLower = -1000000L;
    @SerializedName("integerValueUpper")
    private long mIntegerValueUpper = 1000000L;
    @SerializedName("decimalValueLower")
    private double mDecimalValueLower = -1E6;
    @SerializedName("decimalValueUpper")
    private double mDecimalValueUpper = 1E6;
    /**
     * Each Calendar bound is a private clone of its static default. This matters because the
     * getters below hand out the stored instance itself.
     */
    @SerializedName("dateValueLower")
    private Calendar mDateValueLower = (Calendar) DATE_VALUE_LOWER_DEFAULT.clone();
    @SerializedName("dateValueUpper")
    private Calendar mDateValueUpper = (Calendar) DATE_VALUE_UPPER_DEFAULT.clone();
    @SerializedName("timeValueLower")
    private Calendar mTimeValueLower = (Calendar) TIME_VALUE_LOWER_DEFAULT.clone();
    @SerializedName("timeValueUpper")
    private Calendar mTimeValueUpper = (Calendar) TIME_VALUE_UPPER_DEFAULT.clone();
    @SerializedName("datetimeValueLower")
    private Calendar mDatetimeValueLower = (Calendar) DATETIME_VALUE_LOWER_DEFAULT.clone();
    @SerializedName("datetimeValueUpper")
    private Calendar mDatetimeValueUpper = (Calendar) DATETIME_VALUE_UPPER_DEFAULT.clone();

    public short getValueAmountLower() {
        return mValueAmountLower;
    }

    public void setValueAmountLower(short valueAmountLower) {
        mValueAmountLower = valueAmountLower;
    }

    public short getValueAmountUpper() {
        return mValueAmountUpper;
    }

    public void setValueAmountUpper(short valueAmountUpper) {
        mValueAmountUpper = valueAmountUpper;
    }

    public int getTextValueLengthLower() {
        return mTextValueLengthLower;
    }

    public void setTextValueLengthLower(int textValueLengthLower) {
        mTextValueLengthLower = textValueLengthLower;
    }

    public int getTextValueLengthUpper() {
        return mTextValueLengthUpper;
    }

    public void setTextValueLengthUpper(int textValueLengthUpper) {
        mTextValueLengthUpper = textValueLengthUpper;
    }

    public long getIntegerValueLower() {
        return mIntegerValueLower;
    }

    public void setIntegerValueLower(long integerValueLower) {
        mIntegerValueLower = integerValueLower;
    }

    public long getIntegerValueUpper() {
        return mIntegerValueUpper;
    }

    public void setIntegerValueUpper(long integerValueUpper) {
        mIntegerValueUpper = integerValueUpper;
    }

    public double getDecimalValueLower() {
        return mDecimalValueLower;
    }

    public void setDecimalValueLower(double decimalValueLower) {
        mDecimalValueLower = decimalValueLower;
    }

    public double getDecimalValueUpper() {
        return mDecimalValueUpper;
    }

    public void setDecimalValueUpper(double decimalValueUpper) {
        mDecimalValueUpper = decimalValueUpper;
    }

    /**
     * Returns the held Calendar, not a copy, so calling add or set on the result changes this rule
     * directly.
     */
    public Calendar getDateValueLower() {
        return mDateValueLower;
    }

    /**
     * Stores the given reference as is; later changes to the caller's Calendar show up in this
     * rule.
     */
    public void setDateValueLower(Calendar dateValueLower) {
        mDateValueLower = dateValueLower;
    }

    public Calendar getDateValueUpper() {
        return mDateValueUpper;
    }

    public void setDateValueUpper(Calendar dateValueUpper) {
        mDateValueUpper = dateValueUpper;
    }

    public Calendar getTimeValueLower() {
        return mTimeValueLower;
    }

    public void setTimeValueLower(Calendar timeValueLower) {
        mTimeValueLower = timeValueLower;
    }

    public Calendar getTimeValueUpper() {
        return mTimeValueUpper;
    }

    public void setTimeValueUpper(Calendar timeValueUpper) {
        mTimeValueUpper = timeValueUpper;
    }

    public Calendar getDatetimeValueLower() {
        return mDatetimeValueLower;
    }

    public void setDatetimeValueLower(Calendar datetimeValueLower) {
        mDatetimeValueLower = datetimeValueLower;
    }

    public Calendar getDatetimeValueUpper() {
        return mDatetimeValueUpper;
    }

    public void setDatetimeValueUpper(Calendar datetimeValueUpper) {
        mDatetimeValueUpper = datetimeValueUpper;
    }
}
