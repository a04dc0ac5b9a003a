/*
 * Serializable request that names the action one Wi-Fi Direct peer asks of another. The
 * no-argument constructor leaves the action null until setAction is called.
 */
package top.leve.datamap.ui.base;

import java.io.Serializable;

public class WifiDirectRequest implements Serializable {
    /**
     * A fixed value keeps serialized requests readable after this class changes.
     */
    private static final long serialVersionUID = 7355123494714526490L;

    private RequestAction action;

    public WifiDirectRequest(){
    }

    /**
     * 请求类型action
     */
    public enum RequestAction{

        DOWNLOAD_FILE,
        UPLOAD_FILE,

        /**
         *  传递短消息
         */
        SEND_MESSAGE,
    }

    public WifiDirectRequest(RequestAction action) {
        this.action = action;
    }

    public RequestAction getAction() {
        return action;
    }

    public void setAction(RequestAction action) {
        this.action = action;
    }
}
