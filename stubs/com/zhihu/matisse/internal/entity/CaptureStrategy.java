// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (not served by a registry): where
// a camera shot would be stored (public or not, FileProvider authority, directory). No shot is taken
// here (see Matisse.SelectionCreator.captureStrategy), so nothing of it is kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
