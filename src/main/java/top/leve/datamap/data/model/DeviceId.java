/*
 * Gson target for the server's reply to a device id report, carrying only the guest balance.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 上报设备id后服务器的答复，带回应保留的访客余额。
 */
public class DeviceId {

    @SerializedName("guestBalance")
    private int mGuestBalance;

    public int getGuestBalance() {
        return mGuestBalance;
    }
}
