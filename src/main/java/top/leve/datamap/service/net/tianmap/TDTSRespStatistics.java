/*
 * Gson model of the statistics block of a map search reply: a total count, adminCount and two
 * lists. The priorityCitys list holds TDTSRespPriorityCity entries, while allAdmins is read as
 * TDTSRespAdmin, so those entries also carry isleaf.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TDTSRespStatistics implements Serializable {
    private static final long serialVersionUID = 7921781291281288626L;
    @SerializedName("count")
    private int mCount;

    @SerializedName("adminCount")
    private int mAdminCount;

    /**
     * The JSON key is spelled priorityCitys; on the Java side the field is mPriorityCities.
     */
    @SerializedName("priorityCitys")
    private List<TDTSRespPriorityCity> mPriorityCities;

    @SerializedName("allAdmins")
    private List<TDTSRespAdmin> mAllAdmins;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }

    public int getAdminCount() {
        return mAdminCount;
    }

    public void setAdminCount(int adminCount) {
        this.mAdminCount = adminCount;
    }

    public List<TDTSRespPriorityCity> getPriorityCities() {
        return mPriorityCities;
    }

    public void setPriorityCities(List<TDTSRespPriorityCity> priorityCities) {
        this.mPriorityCities = priorityCities;
    }

    public List<TDTSRespAdmin> getAllAdmins() {
        return mAllAdmins;
    }

    public void setAllAdmins(List<TDTSRespAdmin> allAdmins) {
        this.mAllAdmins = allAdmins;
    }

    /**
     * Returns the class's serialVersionUID constant through a static getter.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
