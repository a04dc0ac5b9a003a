/*
 * Reports that a batch file copy finished, carrying the list of source and target path pairs and a
 * task code.
 */
package top.leve.datamap.service.events;

import java.util.List;

import top.leve.datamap.io.FilePathPair;

/**
 * 当复制所有文件完成时，抛出此事件
 */
public class CopyFilesTaskFinishedEvent {

    private final List<FilePathPair> mFilePathPairs;

    /**
     * An integer passed in by the creator and returned unchanged by getTaskCode; this class gives
     * it no meaning of its own.
     */
    private final int mTaskCode;

    public CopyFilesTaskFinishedEvent(List<FilePathPair> filePathPairs, int taskCode) {
        // The list is stored by reference, so later changes by its creator are visible through
        // getFilePathPairs.
        this.mFilePathPairs = filePathPairs;
        this.mTaskCode = taskCode;
    }

    public List<FilePathPair> getFilePathPairs() {
        return mFilePathPairs;
    }

    public int getTaskCode() {
        return mTaskCode;
    }

}
