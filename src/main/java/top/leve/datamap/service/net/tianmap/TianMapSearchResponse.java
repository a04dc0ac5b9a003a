/*
 * Gson target for a search reply. It holds the result type, count, POI list, statistics, area,
 * line data, status and echoed keyword, each read under the JSON key in its SerializedName, plus a
 * list of prompts. Getters and setters give plain access to every field and apply no checks or
 * conversions.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TianMapSearchResponse {
    @SerializedName("resultType")
    private int mResultType;
    @SerializedName("count")
    private int mCount;
    /**
     * This field is package-private, unlike the others, so code in this package can read it
     * directly as well as through getPois.
     */
    @SerializedName("pois")
    List<TDTSRespPoi> mPois;
    @Expose(deserialize = false)
    private List<TDTSRespPrompt> mPrompts;
    @SerializedName("statistics")
    private TDTSRespStatistics mStatistics;
    @SerializedName("area")
    private TDTSRespArea mArea;
    @SerializedName("lineData")
    private TDTSRespLineData mLineData;
    /**
     * Status block mapped by TDTSRespStatus, which carries the numeric info code and the
     * description text.
     */
    @SerializedName("status")
    private TDTSRespStatus mStatus;
    @SerializedName("keyword")
    private String mKeyword;

    public int getResultType() {
        return mResultType;
    }

    public void setResultType(int resultType) {
        mResultType = resultType;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public List<TDTSRespPoi> getPois() {
        return mPois;
    }

    public void setPois(List<TDTSRespPoi> pois) {
        mPois = pois;
    }

    public List<TDTSRespPrompt> getPrompts() {
        return mPrompts;
    }

    public void setPrompts(List<TDTSRespPrompt> prompts) {
        mPrompts = prompts;
    }

    public TDTSRespStatistics getStatistics() {
        return mStatistics;
    }

    public void setStatistics(TDTSRespStatistics statistics) {
        mStatistics = statistics;
    }

    public TDTSRespArea getArea() {
        return mArea;
    }

    public void setArea(TDTSRespArea area) {
        mArea = area;
    }

    public TDTSRespLineData getLineData() {
        return mLineData;
    }

    public void setLineData(TDTSRespLineData lineData) {
        mLineData = lineData;
    }

    public TDTSRespStatus getStatus() {
        return mStatus;
    }

    public void setStatus(TDTSRespStatus status) {
        mStatus = status;
    }

}
