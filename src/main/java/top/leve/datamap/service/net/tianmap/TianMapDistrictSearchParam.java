/*
 * Request parameters that add only a "specify" value to the base fields; getQueryType returns
 * "12", which the base copies into the serialized queryType.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

public class TianMapDistrictSearchParam extends TianMapSearchParamBase {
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
        return "12";
    }
}
