/*
 * Gson model of a prompt in a map search reply: a type string and a list of TDTSRespPromptAdmin
 * entries, which is null when the admins key is missing.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TDTSRespPrompt implements Serializable {
    private static final long serialVersionUID = 5770275642798642450L;
    @SerializedName("type")
    private String mType;

    @SerializedName("admins")
    private List<TDTSRespPromptAdmin> mAdmins;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public List<TDTSRespPromptAdmin> getAdmins() {
        return mAdmins;
    }

    public void setAdmins(List<TDTSRespPromptAdmin> admins) {
        this.mAdmins = admins;
    }
}
