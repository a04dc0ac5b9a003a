/*
 * Gson reads the path key into mPath, and getPath returns null when the key is absent.
 */
package top.leve.datamap.service.net;

import com.google.gson.annotations.SerializedName;

/**
 * 隐私政策或用户服务协议的当前版本，path为协议页面在静态资源服务下的相对路径。
 */
public class AgreementVersion {

    @SerializedName("path")
    private String mPath;

    public String getPath() {
        return mPath;
    }
}
