/*
 * Request parameters for a search inside a map bound at a zoom level; queryType is "2", and
 * TianMapGeneralSearchParam builds on these fields.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

public class TianMapViewSearchParam extends TianMapSearchParamBase {

    /**
     * Level 18 is sent unless setLevel changes it.
     */
    @SerializedName("level")
    private int mLevel = 18;

    @SerializedName("mapBound")
    private String mMapBound;

    public String getMapBound() {
        return mMapBound;
    }

    public void setMapBound(String mapBound) {
        mMapBound = mapBound;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    @Override
    public String getQueryType() {
        return "2";
    }
}
