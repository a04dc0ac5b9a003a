/*
 * Parcelable value pair of a source Uri and a target path, fixed at construction. The Parcel
 * constructor must read the fields in the order writeToParcel writes them, Uri first and then
 * path, because Parcel data is positional.
 */
package top.leve.datamap.io;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一次文件拷贝的来源Uri和目标绝对路径，随Intent传给拷贝文件的服务。
 */
public class FilePathPair implements Parcelable {

    private final Uri mSourceUri;
    private final String mTargetPath;

    public FilePathPair(Uri sourceUri, String targetAbsolutePath) {
        mSourceUri = sourceUri;
        mTargetPath = targetAbsolutePath;
    }

    protected FilePathPair(Parcel in) {
        // readParcelable needs Uri's class loader to rebuild the Uri.
        mSourceUri = in.readParcelable(Uri.class.getClassLoader());
        mTargetPath = in.readString();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public static and
     * named CREATOR.
     */
    public static final Creator<FilePathPair> CREATOR = new Creator<FilePathPair>() {
        @Override
        public FilePathPair createFromParcel(Parcel in) {
            return new FilePathPair(in);
        }

        @Override
        public FilePathPair[] newArray(int size) {
            return new FilePathPair[size];
        }
    };

    public Uri getSourceUri() {
        return mSourceUri;
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSourceUri, flags);
        dest.writeString(mTargetPath);
    }
}
