/*
 * Result of sending a phone verification text; Gson fills it from the success and message keys,
 * and it has no setters.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

/**
 * 手机验证短信（phone verify message）的发送结果。
 */
public class PVMSendingResultModel {

    @SerializedName("success")
    private boolean mSuccess;

    @SerializedName("message")
    private String mMessage;

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getMessage() {
        return mMessage;
    }
}
