/*
 * Holds the stationUuid, lineName and uuid keys of one station entry; each field stays null when
 * its key is missing.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 地图检索结果中 POI 的公交站信息
 */
public class TDTSRespPoiStation implements Serializable {
    private static final long serialVersionUID = -256165634253935972L;
    @SerializedName("stationUuid")
    private String mStationUuid;

    @SerializedName("lineName")
    private String mLineName;

    /**
     * The reply's uuid key and its stationUuid key fill separate fields, and neither is checked
     * against the other.
     */
    @SerializedName("uuid")
    private String mUuid;

    public String getLineName() {
        return mLineName;
    }

    public void setLineName(String lineName) {
        this.mLineName = lineName;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    public String getStationUuid() {
        return mStationUuid;
    }

    public void setStationUuid(String stationUuid) {
        this.mStationUuid = stationUuid;
    }
}
