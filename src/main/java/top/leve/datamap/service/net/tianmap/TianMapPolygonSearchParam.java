/*
 * Request parameters bounded by a polygon string, which is sent as "polygon" exactly as given;
 * queryType is serialized as "10".
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

public class TianMapPolygonSearchParam extends TianMapSearchParamBase {

    @SerializedName("polygon")
    private String mPolygon;

    public String getPolygon() {
        return mPolygon;
    }

    public void setPolygon(String polygon) {
        mPolygon = polygon;
    }

    @Override
    public String getQueryType() {
        return "10";
    }
}
