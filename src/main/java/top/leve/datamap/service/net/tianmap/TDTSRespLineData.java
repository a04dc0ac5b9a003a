/*
 * Gson model of a line entry in a map search reply: name, stationNum, uuid and poiType, each read
 * from the JSON key in its SerializedName annotation.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TDTSRespLineData implements Serializable {
    private static final long serialVersionUID = -439926841033919318L;
    @SerializedName("name")
    private String mName;

    /**
     * An int count, left at 0 when the key is missing.
     */
    @SerializedName("stationNum")
    private int mStationNum;

    @SerializedName("uuid")
    private String mUuid;

    /**
     * poiType is a String here, whereas TDTSRespPoi reads its poiType as an int.
     */
    @SerializedName("poiType")
    private String poiType;

    public int getStationNum() {
        return mStationNum;
    }

    public void setStationNum(int stationNum) {
        this.mStationNum = stationNum;
    }

    public String getPoiType() {
        return poiType;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }
}
