/*
 * Resolves an Android Uri to a display name or to a filesystem path string. getPath first checks
 * whether the Uri is a document Uri and then checks its scheme. Document Uris are matched by
 * authority, and their document id is split on ':' into a type and an id. Content Uris are tried
 * against path-based checks before the provider's "_data" column is queried through getDataColumn.
 * The private predicates look only at the authority or the path.
 */
package top.leve.datamap.data.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;

public class UriUtil {

    private static final String TAG = "UriUtil";

    /**
     * Queries with a null projection and reads DISPLAY_NAME from the first row. Returns null when
     * the resolver gives back no cursor or the cursor has no rows, and closes the cursor on both
     * row outcomes.
     */
    public static String getFileName(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();

        // 查询 Uri 对应的文件信息
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }

        // 判断查询结果
        int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (cursor.moveToFirst()) {  // 如果查询结果非空
            // 获取文件名
            String fileName = cursor.getString(index);
            // 关闭 Cursor 对象
            cursor.close();
            return fileName;
        } else {
            // 查询结果为空
            cursor.close();
            return null;
        }
    }

    /**
     * Returns null whenever no branch produces a value. That includes a document Uri from an
     * unmatched authority, and an external-storage document whose type is not "primary".
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            //处理为document为类型的uri
            if (isExternalStorageDocument(uri)) {
                //内部存储路径
                String docId = DocumentsContract.getDocumentId(uri);
                // For a document id such as "primary:DCIM/a.jpg", the split gives type "primary"
                // and relative path "DCIM/a.jpg", so the result is the external storage root plus
                // "/DCIM/a.jpg".
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                //下载显示路径
                String docId = DocumentsContract.getDocumentId(uri);
                Log.i(TAG, "=============  download "+ docId);
                Uri contentUri;
                try {
                    // The downloads document id is parsed as a numeric row id and appended to the
                    // public downloads Uri. A non-numeric id returns null here instead of
                    // querying.
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    return null;
                }
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                //多媒体路径
                String docId = DocumentsContract.getDocumentId(uri);
                // For a document id such as "image:42", the type "image" selects the Images
                // external content Uri, and "42" becomes the argument of the "_id=?" selection
                // below.
                String[] split = docId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // Media types other than image, video and audio have no table to query, so the
                // method gives up with null.
                if (contentUri == null) {
                    return null;
                }

                String selection = "_id=?";
                String[] selectionArgs = {split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // file路径
            return uri.getPath();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) { // 返回对应真实路径

            if (isWeChatContentProvider(uri)) {
                // Drops the first nine characters of the Uri path and appends the remainder to the
                // external storage root.
                String realPath = uri.getPath().substring(9);
                return Environment.getExternalStorageDirectory().getAbsolutePath() + realPath;
            }

            if (isFromExternalStorageDirectoryContentProvider(uri)) {
                // Keeps the path from the first occurrence of the storage root onward. If the root
                // is /storage/emulated/0, a path "/x/storage/emulated/0/a.txt" yields
                // "/storage/emulated/0/a.txt".
                return uri.getPath().substring(uri.getPath().indexOf(Environment.getExternalStorageDirectory().getAbsolutePath()));
            }

            // Rebuilds the path as the storage root plus the suffix that starts at
            // "/Android/data/". It is returned only if that file exists; otherwise control falls
            // through to the provider query.
            if (isFromAndroidDataDirectoryContentProvider(uri)) {
                String realPath = Environment.getExternalStorageDirectory().getAbsolutePath() + uri.getPath().substring(uri.getPath().indexOf("/Android/data/"));
                File file = new File(realPath);
                if (file.exists()) {
                    return realPath;
                }
            }

            // This is the fallback for content Uris that no path check resolved: the provider's
            // own "_data" value, or null.
            return getDataColumn(context, uri, null, null);
        }

        return null;
    }

    /**
     * Projects only "_data" and returns the first row's value, or null if there is no cursor or no
     * row. The finally block closes the cursor on every exit, including when getColumnIndexOrThrow
     * throws because the provider lacks the column.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int cindex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(cindex);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return null;
    }

    /**
     * @return 是否是external document uri
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @return downloads document
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @return media document
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @return wechat contentprovider
     */
    private static boolean isWeChatContentProvider(Uri uri) {
        return "com.tencent.mm.external.fileprovider".equals(uri.getAuthority());
    }

    /**
     * @return from content provider file://storage/emulated/0/
     */
    private static boolean isFromExternalStorageDirectoryContentProvider(Uri uri) {
        return uri.getPath().contains(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * @return from content provider /Android/data/
     */
    private static boolean isFromAndroidDataDirectoryContentProvider(Uri uri) {
        // The negation makes the two path checks exclusive. A path containing both the storage
        // root and "/Android/data/" is therefore handled by the storage-root branch.
        return !isFromExternalStorageDirectoryContentProvider(uri) && uri.getPath().contains("/Android/data/");
    }
}
