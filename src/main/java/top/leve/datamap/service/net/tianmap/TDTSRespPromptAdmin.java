/*
 * Pairs an administrative name with its code, both kept as strings from the adminName and
 * adminCode keys, for the admins list of TDTSRespPrompt; either is null when its key is missing.
 */
package top.leve.datamap.service.net.tianmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TDTSRespPromptAdmin implements Serializable {
    private static final long serialVersionUID = 6751597391143685668L;
    @SerializedName("adminName")
    private String mAdminName;

    @SerializedName("adminCode")
    private String mAdminCode;

    public String getAdminName() {
        return mAdminName;
    }

    public void setAdminName(String adminName) {
        this.mAdminName = adminName;
    }

    public String getAdminCode() {
        return mAdminCode;
    }

    public void setAdminCode(String adminCode) {
        this.mAdminCode = adminCode;
    }
}
