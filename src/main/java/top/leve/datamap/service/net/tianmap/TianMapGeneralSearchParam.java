/*
 * Extends the view-search parameters (level and mapBound) with a "specify" value, and sends
 * queryType "1" instead of the parent's "2".
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

public class TianMapGeneralSearchParam extends TianMapViewSearchParam{

    @SerializedName("specify")
    private String mSpecify;

    public String getSpecify() {
        return mSpecify;
    }

    public void setSpecify(String specify) {
        mSpecify = specify;
    }

    @Override
    public String getQueryType() {
        return "1";
    }
}
