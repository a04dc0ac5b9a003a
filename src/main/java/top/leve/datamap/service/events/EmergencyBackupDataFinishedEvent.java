/*
 * Ends an emergency backup, reusing the base class: a message, a success flag, and the backup file
 * path when one exists.
 */
package top.leve.datamap.service.events;

/**
 * 应急备份事件
 */
public class EmergencyBackupDataFinishedEvent extends CreateNewFileTaskFinishedEvent {

    public EmergencyBackupDataFinishedEvent(String message, boolean success) {
        super(message, success);
    }

    public EmergencyBackupDataFinishedEvent(String filePath, String message) {
        super(filePath, message);
    }
}
