/*
 * Request parameters for a search around a centre point within a radius given in metres. Gson
 * writes them as "pointLonlat" and "queryRadius" next to the inherited base fields.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

public class TainMapNearBySearchParam extends TianMapSearchParamBase {

    @SerializedName("queryRadius")
    private int mQueryRadiusInMeter;

    @SerializedName("pointLonlat")
    private String mCenterPointLonlat;

    public int getQueryRadiusInMeter() {
        return mQueryRadiusInMeter;
    }

    public void setQueryRadiusInMeter(int queryRadiusInMeter) {
        mQueryRadiusInMeter = queryRadiusInMeter;
    }

    public String getCenterPointLonlat() {
        return mCenterPointLonlat;
    }

    public void setCenterPointLonlat(String centerPointLonlat) {
        mCenterPointLonlat = centerPointLonlat;
    }

    @Override
    public String getQueryType() {
        // The base class reads this value while its own fields are initialised, before this
        // class's fields exist, so it must stay a constant.
        return "3";
    }
}
