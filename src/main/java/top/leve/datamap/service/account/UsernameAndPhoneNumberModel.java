/*
 * Request body pairing a user name with a phone number; Gson writes them under the username and
 * phoneNumber keys.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

/**
 * 通过手机号重置密码时，请求发送验证码的请求体。
 */
public class UsernameAndPhoneNumberModel {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    public UsernameAndPhoneNumberModel(String username, String phoneNumber) {
        mUsername = username;
        mPhoneNumber = phoneNumber;
    }
}
