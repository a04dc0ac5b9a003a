/*
 * Signals an entity export finished; the path constructor implies success, while the flag
 * constructor leaves the path null.
 */
package top.leve.datamap.service.events;

/**
 * 实体导出任务完成事件
 */
public class EntityExportTaskFinishedEvent extends CreateNewFileTaskFinishedEvent {

    public EntityExportTaskFinishedEvent(String message, boolean success) {
        super(message, success);
    }

    public EntityExportTaskFinishedEvent(String filePath, String message) {
        super(filePath, message);
    }
}
