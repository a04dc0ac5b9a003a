/*
 * Login request body; Gson writes the fields under the username, password and rememberMe keys, not
 * under the Java field names.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

/**
 * 登录请求体。
 */
public class Login {

    @SerializedName("username")
    private String mUsername;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("rememberMe")
    private boolean mRememberMe;

    public Login(String username, String password, boolean rememberMe) {
        mUsername = username;
        mPassword = password;
        mRememberMe = rememberMe;
    }
}
