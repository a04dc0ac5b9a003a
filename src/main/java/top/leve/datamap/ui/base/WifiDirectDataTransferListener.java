package top.leve.datamap.ui.base;

/**
 * Callbacks for one transfer. File info arrives before data starts, and either a finish or an
 * error callback ends the task.
 */
public interface WifiDirectDataTransferListener {

    /**
     * 传输数据前，接收文件的信息
     * @param fileInfo 文件对应信息
     */
    void onReceiveFileInfo(FileInfo fileInfo);

    /**
     * 开始传输数据
     */
    void onStartTransferData();

    /**
     * 传输的数据量
     * @param data 传输的数据
     */
    void onTransferDataVolume(Long data);

    /**
     * 传输文件完成
     */
    void onTaskFinished();

    /**
     * 传输文件完成，并指定文件path
     * @param filepath 文件路径
     */
    void onTaskFinishedWithFileSaved(String filepath);

    /**
     * task error
     * @param errorCode error code
     */
    void onTaskError(String errorCode);

    /**
     * 获得无效的文件
     * @param expectedHashValue 期望值
     */
    void onGotInvalidFile(String expectedHashValue);

    /**
     * 接收到传输请求
     */
    void onReceiveRequest();

}
