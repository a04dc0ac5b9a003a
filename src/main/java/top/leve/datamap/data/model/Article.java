/*
 * Holds a tutorial article as Gson reads it from the server's JSON. The title, titleImage and url
 * keys fill the three fields directly, and only getters expose them.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 教程文章，由服务器返回。
 */
public class Article {

    @SerializedName("title")
    private String mTitle;

    /**
     * 题图的网址
     */
    @SerializedName("titleImage")
    private String mTitleImage;

    /**
     * 文章页面的网址
     */
    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public String getTitleImage() {
        return mTitleImage;
    }

    public String getUrl() {
        return mUrl;
    }
}
