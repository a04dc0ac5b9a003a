/*
 * Body for the finish step of password reset by phone. It pairs the phone number and the new
 * password with the verification code received on that phone, under Gson JSON names.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordByPhoneModel {

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("newPassword")
    private String mNewPassword;

    @SerializedName("phoneVerifyCode")
    private String mPhoneVerifyCode;

    public ResetPasswordByPhoneModel() {
    }

    /**
     * Arguments run phone number, new password, verification code. Since all three are Strings,
     * passing them in another order compiles but puts the password into the wrong JSON key.
     */
    public ResetPasswordByPhoneModel(String phoneNumber, String newPassword, String phoneVerifyCode) {
        mPhoneNumber = phoneNumber;
        mNewPassword = newPassword;
        mPhoneVerifyCode = phoneVerifyCode;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        mNewPassword = newPassword;
    }

    /**
     * The verification code is not part of this text.
     */
    @Override
    public String toString() {
        return "ResetPasswordByPhoneModel{" +
                "mPhoneNumber='" + mPhoneNumber + '\'' +
                ", mNewPassword='" + mNewPassword + '\'' +
                '}';
    }
}
