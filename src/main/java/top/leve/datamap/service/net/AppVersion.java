/*
 * Holds the app version record that SettingService.getCurrentAppVersion emits. Each field is
 * filled from the JSON key named in its SerializedName annotation. Keys missing from the reply
 * leave Java defaults, so versionCode reads 0 and the other fields read null.
 */
package top.leve.datamap.service.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppVersion implements Serializable {

    /**
     * An integer build number that can be compared numerically, unlike versionName, which is free
     * text.
     */
    @SerializedName("versionCode")
    private int mVersionCode;

    @SerializedName("versionName")
    private String mVersionName;

    @SerializedName("description")
    private String mDescription;

    /**
     * Holds one entry per market name the server lists; it is null, not empty, when the key is
     * absent.
     */
    @SerializedName("availableMarkets")
    private List<String> mAvailableMarkets;

    public String getVersionName() {
        return mVersionName;
    }

    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
    }

    public List<String> getAvailableMarkets() {
        return mAvailableMarkets;
    }

    public void setAvailableMarkets(List<String> availableMarkets) {
        this.mAvailableMarkets = availableMarkets;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public void setVersionCode(int versionCode) {
        this.mVersionCode = versionCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all four fields for logging; null fields print as "null".
        return "AppVersion{" +
                "mVersionCode=" + mVersionCode +
                ", mVersionName='" + mVersionName + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mAvailableMarkets=" + mAvailableMarkets +
                '}';
    }
}
