/*
 * Gson model of a city in the statistics of a map search reply, with name, count, adminCode,
 * lonlat and ename read from the keys in the SerializedName annotations. TDTSRespAdmin extends
 * this class, so changing these fields or keys also changes admin entries.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 统计结果中的优先城市对象
 */
public class TDTSRespPriorityCity implements Serializable {
    private static final long serialVersionUID = 2672287532229198337L;
    @SerializedName("name")
    private String mName;

    /**
     * An int, left at 0 when the key is missing.
     */
    @SerializedName("count")
    private int mCount;

    /**
     * adminCode is text here, while TDTSRespArea reads its adminCode as an int.
     */
    @SerializedName("adminCode")
    private String mAdminCode;

    @SerializedName("lonlat")
    private String mLonLat;

    @SerializedName("ename")
    private String mEnName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public String getLonLat() {
        return mLonLat;
    }

    public void setLonLat(String lonLat) {
        this.mLonLat = lonLat;
    }

    public String getAdminCode() {
        return mAdminCode;
    }

    public void setAdminCode(String adminCode) {
        this.mAdminCode = adminCode;
    }

    public String getEnName() {
        return mEnName;
    }

    public void setEnName(String enName) {
        this.mEnName = enName;
    }
}
