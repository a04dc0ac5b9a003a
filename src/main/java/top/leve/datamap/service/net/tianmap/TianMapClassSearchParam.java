/*
 * Request parameters for a search limited to a map bound, with a "specify" value and no keyword;
 * the serialized queryType is "13".
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

public class TianMapClassSearchParam extends TianMapSearchParamBase {
    @SerializedName("mapBound")
    private String mMapBound;
    @SerializedName("specify")
    private String mSpecify;


    public String getSpecify() {
        return mSpecify;
    }

    public void setSpecify(String specify) {
        mSpecify = specify;
    }

    public String getMapBound() {
        return mMapBound;
    }

    public void setMapBound(String mapBound) {
        mMapBound = mapBound;
    }

    // Class searches carry no keyword
    @Override
    public void setKeyWord(String keyWord){
        // Whatever is passed is dropped, and the stored null makes the default Gson in toJson
        // leave keyWord out of the JSON.
        super.setKeyWord(null);
    }

    @Override
    public String getQueryType() {
        return "13";
    }
}
