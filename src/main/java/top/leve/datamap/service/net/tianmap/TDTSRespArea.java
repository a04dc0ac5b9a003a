/*
 * Gson model of an area in a map search reply, Serializable, with each field filled from the JSON
 * key in its SerializedName annotation.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TDTSRespArea implements Serializable {
    private static final long serialVersionUID = -8110465587981320538L;
    @SerializedName("name")
    private String mName;

    /**
     * bound is kept as the raw string; no coordinate parsing happens here.
     */
    @SerializedName("bound")
    private String mBound;

    /**
     * The JSON key lonlat fills mCentroidLonLat, which is read through getCentroidLonLat.
     */
    @SerializedName("lonlat")
    private String mCentroidLonLat;

    /**
     * adminCode is an int here, unlike the String adminCode in TDTSRespPriorityCity and
     * TDTSRespPromptAdmin; a missing key leaves 0.
     */
    @SerializedName("adminCode")
    private int mAdminCode;

    @SerializedName("level")
    private int mLevel;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getBound() {
        return mBound;
    }

    public void setBound(String bound) {
        this.mBound = bound;
    }

    public String getCentroidLonLat() {
        return mCentroidLonLat;
    }

    public void setCentroidLonLat(String centroidLonLat) {
        this.mCentroidLonLat = centroidLonLat;
    }

    public int getAdminCode() {
        return mAdminCode;
    }

    public void setAdminCode(int adminCode) {
        this.mAdminCode = adminCode;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }
}
