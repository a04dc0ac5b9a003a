/*
 * Common base for search request parameters that turns itself into JSON with Gson. Each subclass
 * supplies getQueryType, whose value is stored once per instance in the serialized queryType
 * field, and Gson writes the subclass's own fields alongside these.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import top.leve.datamap.data.model.Jsonable;

public abstract class TianMapSearchParamBase implements Serializable, Jsonable {
    @SerializedName("keyWord")
    private String mKeyWord;
    /**
     * Paging defaults: a request starts at offset 0 and asks for 100 results unless setStart or
     * setCount change them.
     */
    @SerializedName("start")
    private int mStart = 0;
    @SerializedName("count")
    private int mCount = 100;
    @SerializedName("dataTypes")
    private String mDataTypes;
    @SerializedName("show")
    private String mShow = "1";

    // Filled from the subclass's query type at construction
    @SerializedName("queryType")
    private final String mQueryType = getQueryType();


    public TianMapSearchParamBase() {
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public int getStart() {
        return mStart;
    }

    public void setStart(int start) {
        mStart = start;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public String getDataTypes() {
        return mDataTypes;
    }

    public void setDataTypes(String dataTypes) {
        mDataTypes = dataTypes;
    }

    public String getShow() {
        return mShow;
    }

    public void setShow(String show) {
        mShow = show;
    }


    /**
     * This is called from a field initializer while the base constructor runs, before subclass
     * fields are set. Overrides must therefore return a value that does not read their own fields.
     */
    public abstract String getQueryType();

    @Override
    public String toJson() {
        // Each call builds a new default Gson, which leaves out null fields such as an unset
        // keyWord or dataTypes and includes the fields declared in subclasses.
        return new Gson().toJson(this);
    }
}
