/*
 * Note attached to a data element: free text plus three lists of file paths for photos, audio and
 * video, serialized with Gson under the serialized names.
 */
package top.leve.datamap.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据元素的备注：文字及照片、录音、视频文件的路径，以 JSON 存于 memo 键。
 */
public class Memo {

    @SerializedName("text")
    private String mText;
    /**
     * Lists start empty, so a new memo never returns a null list. Text, by contrast, starts null.
     */
    @SerializedName("photos")
    private List<String> mPhotos = new ArrayList<>();
    @SerializedName("audios")
    private List<String> mAudios = new ArrayList<>();
    @SerializedName("videos")
    private List<String> mVideos = new ArrayList<>();

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    /**
     * Returns the live list; callers add or remove paths by changing it in place, since there are
     * no list setters.
     */
    public List<String> getPhotos() {
        return mPhotos;
    }

    public List<String> getAudios() {
        return mAudios;
    }

    public List<String> getVideos() {
        return mVideos;
    }
}
