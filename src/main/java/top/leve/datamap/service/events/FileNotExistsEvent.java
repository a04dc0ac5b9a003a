/*
 * Carries the path of a file found missing so a receiver can report which one.
 */
package top.leve.datamap.service.events;

/**
 * 当文件不存在时，此事件抛出。
 */
public class FileNotExistsEvent {

    private final String mFilePath;

    public FileNotExistsEvent(String filePath) {
        this.mFilePath = filePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

}
