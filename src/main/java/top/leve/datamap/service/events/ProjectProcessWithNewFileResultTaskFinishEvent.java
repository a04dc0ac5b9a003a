/*
 * Processing result that writes a new file, built on CreateNewFileTaskFinishedEvent rather than on
 * the message-only ProjectProcessTaskFinishEvent.
 */
package top.leve.datamap.service.events;

/**
 * 区别于未返回路径只返回是否正常或错误的任务。此类只用于返回带文件路径的任务
 */
public class ProjectProcessWithNewFileResultTaskFinishEvent extends CreateNewFileTaskFinishedEvent {

    public ProjectProcessWithNewFileResultTaskFinishEvent(String message, boolean success) {
        super(message, success);
    }

    public ProjectProcessWithNewFileResultTaskFinishEvent(String filePath, String message) {
        super(filePath, message);
    }
}
