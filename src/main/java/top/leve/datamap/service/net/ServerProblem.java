/*
 * Gson model of an error reply from the server, with each field filled from the JSON key in its
 * SerializedName annotation. Keys absent from the reply leave their field null. toString prints
 * every field for logging.
 */
package top.leve.datamap.service.net;

import com.google.gson.annotations.SerializedName;

public class ServerProblem {
    @SerializedName("type")
    private String mType;
    @SerializedName("title")
    private String mTitle;
    /**
     * The status is held as a String, so callers compare or parse it themselves.
     */
    @SerializedName("status")
    private String mStatus;
    @SerializedName("detail")
    private String mDetail;
    @SerializedName("path")
    private String mPath;

    /**
     * message is stored beside title and detail; the class does not choose between them, so
     * callers read whichever one the server set.
     */
    @SerializedName("message")
    private String mMessage;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        this.mDetail = detail;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    @Override
    public String toString() {
        return "ServerProblem{" +
                "mType='" + mType + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mDetail='" + mDetail + '\'' +
                ", mPath='" + mPath + '\'' +
                ", message='" + mMessage + '\'' +
                '}';
    }
}
