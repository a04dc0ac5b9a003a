/*
 * Gson-mapped holder for the status part of a search response. It keeps the integer read from
 * "infocode" and the text read from "cndesc", and has a fixed serialVersionUID for Java
 * serialization.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TDTSRespStatus implements Serializable {
    private static final long serialVersionUID = -9180226048752887005L;
    @SerializedName("infocode")
    private int mInfoCode;
    @SerializedName("cndesc")
    private String mCnDesc;

    public int getInfoCode() {
        return mInfoCode;
    }

    public void setInfoCode(int infoCode) {
        mInfoCode = infoCode;
    }

    public String getCnDesc() {
        return mCnDesc;
    }

    public void setCnDesc(String cnDesc) {
        mCnDesc = cnDesc;
    }
}
