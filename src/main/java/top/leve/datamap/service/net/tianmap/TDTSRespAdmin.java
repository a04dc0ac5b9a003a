/*
 * Inherits the name, count, adminCode, lonlat and ename fields and adds the isleaf flag, which
 * stays false when the key is absent.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

/**
 * 统计结果中的行政区对象
 */
public class TDTSRespAdmin extends TDTSRespPriorityCity {
    private static final long serialVersionUID = 5169233730289045018L;

    @SerializedName("isleaf")
    private boolean mIsLeaf;

    public boolean isLeaf() {
        return mIsLeaf;
    }

    public void setLeaf(boolean leaf) {
        mIsLeaf = leaf;
    }
}
