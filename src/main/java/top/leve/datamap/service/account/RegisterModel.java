/*
 * Registration request body; Gson writes it under the username, password and phoneNumber keys, and
 * the values are fixed at construction.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

/**
 * 注册请求体：用户名、密码及接收验证码的手机号。
 */
public class RegisterModel {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    public RegisterModel(String username, String password, String phoneNumber) {
        mUsername = username;
        mPassword = password;
        mPhoneNumber = phoneNumber;
    }
}
