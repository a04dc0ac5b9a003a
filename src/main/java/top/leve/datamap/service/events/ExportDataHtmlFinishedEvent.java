/*
 * Signals the HTML data export ended; with a path success is true, otherwise the given flag
 * applies and the path is null.
 */
package top.leve.datamap.service.events;

/**
 * 数据HTML导出任务完成事件
 */
public class ExportDataHtmlFinishedEvent extends CreateNewFileTaskFinishedEvent {

    public ExportDataHtmlFinishedEvent(String message, boolean success) {
        super(message, success);
    }

    public ExportDataHtmlFinishedEvent(String filePath, String message) {
        super(filePath, message);
    }
}
