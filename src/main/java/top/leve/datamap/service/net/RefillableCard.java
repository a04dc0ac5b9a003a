/*
 * Recharge card that DMCoinService.recharge posts as faceValue, serialNumber and activeCode.
 * parseFromMessage builds one from message text.
 */
package top.leve.datamap.service.net;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RefillableCard {
    @SerializedName("faceValue")
    private int mFaceValue;

    @SerializedName("serialNumber")
    private String mSerialNumber;

    @SerializedName("activeCode")
    private String mActiveCode;

    public RefillableCard(int mFaceValue, String mSerialNumber, String mActiveCode) {
        this.mFaceValue = mFaceValue;
        this.mSerialNumber = mSerialNumber;
        this.mActiveCode = mActiveCode;
    }

    public int getFaceValue() {
        return mFaceValue;
    }

    public void setFaceValue(int mFaceValue) {
        this.mFaceValue = mFaceValue;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public void setSerialNumber(String mSerialNumber) {
        this.mSerialNumber = mSerialNumber;
    }

    public String getActiveCode() {
        return mActiveCode;
    }

    public void setActiveCode(String mActiveCode) {
        this.mActiveCode = mActiveCode;
    }

    /**
     * Returns null when the text does not match. Because ^ anchors at the start of the input and .
     * skips line breaks, the text must begin with 【数图】 on the same line as the ${...} part. For
     * example, "【数图】请查收${数量：50枚，序列号：DMCZ1234567890123456789，激活码：12345678}" yields face value 50. A
     * count too long for an int makes parseInt throw NumberFormatException.
     */
    public static RefillableCard parseFromMessage(String message) {
        Pattern pattern = Pattern.compile("^【数图】.*\\$\\{\\s?数量：\\s?([1-9]\\d*)\\s*枚，\\s*序列号：\\s*(?<sn>DMCZ\\d{19})，\\s*" +
                "激活码：\\s?(?<ac>\\d{8})\\s*\\}.*");
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            // The named groups sn and ac are still numbered, so group 2 returns the serial number
            // and group 3 the activation code, after the count in group 1.
            String group1 = matcher.group(1);
            String group2 = matcher.group(2);
            String group3 = matcher.group(3);
            return new RefillableCard(Integer.parseInt(group1), group2, group3);
        } else {
            return null;
        }
    }
}
