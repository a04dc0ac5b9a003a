/*
 * Request body for DeviceIdService.editDeviceId, mapping each field to the JSON key in its
 * SerializedName annotation.
 */
package top.leve.datamap.service.net;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import top.leve.datamap.utils.DateIsoTypeAdapter;

public class DeviceIdModel {
    @SerializedName("deviceUuid")
    private String mDeviceUuid;

    /**
     * Because this is an int, an unset balance goes out as 0 rather than being left out of the
     * body.
     */
    @SerializedName("guestBalance")
    private int mGuestBalance;

    /**
     * This Date is written and read through DateIsoTypeAdapter instead of Gson's default date
     * handling, so the server sees that adapter's text form.
     */
    @SerializedName("createAt")
    @JsonAdapter(DateIsoTypeAdapter.class)
    private Date mCreateAt;

    @SerializedName("securityCode")
    private String mSecurityCode;

    public String getDeviceUuid() {
        return mDeviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.mDeviceUuid = deviceUuid;
    }

    public int getGuestBalance() {
        return mGuestBalance;
    }

    public void setGuestBalance(int guestBalance) {
        this.mGuestBalance = guestBalance;
    }

    public Date getCreateAt() {
        return mCreateAt;
    }

    public void setCreateAt(Date createAt) {
        this.mCreateAt = createAt;
    }

    public String getSecurityCode() {
        return mSecurityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.mSecurityCode = securityCode;
    }
}
