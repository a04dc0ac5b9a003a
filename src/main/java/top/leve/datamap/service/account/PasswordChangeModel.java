/*
 * Carries the current and new password as the body of the change-password call, which also needs
 * an Authorization header. A field left unset stays null, and Gson by default leaves null fields
 * out of the JSON it writes.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

/**
 * 修改用户密码时使用的数据模型
 */
public class PasswordChangeModel {

    @SerializedName("currentPassword")
    private String mCurrentPassword;

    @SerializedName("newPassword")
    private String mNewPassword;

    public String getCurrentPassword() {
        return mCurrentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.mCurrentPassword = currentPassword;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        this.mNewPassword = newPassword;
    }

    @Override
    public String toString() {
        return "PasswordChangeModel{" +
                "mCurrentPassword='" + mCurrentPassword + '\'' +
                ", mNewPassword='" + mNewPassword + '\'' +
                '}';
    }
}
