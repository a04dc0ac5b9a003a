/*
 * Signals that option data export ended; the path constructor implies success, while the flag
 * constructor leaves the path null.
 */
package top.leve.datamap.service.events;

/**
 * 选项数据导出任务完成事件
 */
public class OptionExportTaskFinishedEvent extends CreateNewFileTaskFinishedEvent {

    public OptionExportTaskFinishedEvent(String message, boolean success) {
        super(message, success);
    }

    public OptionExportTaskFinishedEvent(String filePath, String message) {
        super(filePath, message);
    }
}
