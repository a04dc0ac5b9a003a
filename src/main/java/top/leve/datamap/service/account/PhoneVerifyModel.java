/*
 * Body for the activate call, holding the username, the phone number and the code sent to that
 * phone. The no-argument constructor lets Gson build an instance before setting fields by their
 * JSON names.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

public class PhoneVerifyModel {

    /**
     * json字段: phoneNumber
     */
    @SerializedName("phoneNumber")
    private String mPhoneNumber;
    /**
     * json 字段: phoneVerifyCode
     */
    @SerializedName("phoneVerifyCode")
    private String mPhoneVerifyCode;
    /**
     * json字段: username
     */
    @SerializedName("username")
    private String mUsername;

    public PhoneVerifyModel() {
    }

    /**
     * Arguments run username, phone number, code, which is not the order of the field
     * declarations. All three are Strings, so a swapped order still compiles and sends the wrong
     * values.
     */
    public PhoneVerifyModel(String username, String phoneNumber, String phoneVerifyCode) {
        mUsername=username;
        mPhoneNumber = phoneNumber;
        mPhoneVerifyCode = phoneVerifyCode;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getPhoneVerifyCode() {
        return mPhoneVerifyCode;
    }

    public void setPhoneVerifyCode(String phoneVerifyCode) {
        mPhoneVerifyCode = phoneVerifyCode;
    }
}
