/*
 * Signals that an attribute export finished, carrying a message plus either a success flag or the
 * created file's path.
 */
package top.leve.datamap.service.events;

/**
 * 属性导出任务完成事件
 */
public class AttributeExportFinishEvent extends CreateNewFileTaskFinishedEvent {

    public AttributeExportFinishEvent(String message, boolean success) {
        super(message, success);
    }

    public AttributeExportFinishEvent(String filePath, String message) {
        super(filePath, message);
    }
}
