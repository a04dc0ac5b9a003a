/*
 * Holds MIME type strings and maps between them and file extensions: media types map to
 * extensions, and document-style extensions map back to types. The two lookups cover different
 * sets, so a round trip works only where both switches list the pair, which none of the shown
 * cases do.
 */
package top.leve.datamap.utils;

public class MimeTypes {
    public static final String IMAGE_JPEG = "image/jpeg";
    public static final String IMAGE_PNG = "image/png";
    public static final String IMAGE_GIF = "image/gif";
    public static final String TIF = "image/tiff";
    public static final String TEXT = "text/plain";
    public static final String CSV = "text/csv";
    public static final String DOC = "application/msword";
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    public static final String XLS = "application/vnd.ms-excel";
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String PDF = "application/pdf";
    public static final String ZIP = "application/x-zip-compressed";
    public static final String RAR = "application/x-rar-compressed";
    public static final String TAR = "application/x-tar";

    public static final String AUDIO_MP3 = "audio/mpeg";
    public static final String AUDIO_WAV = "audio/wav";

    public static final String VIDEO_AVI = "video/avi";
    public static final String IMAGE_BMP = "image/bmp";
    public static final String IMAGE_WEBP = "image/webp";

    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_WEBM = "video/webm";
    public static final String VIDEO_THREEGPP = "video/3gpp";
    public static final String VIDEO_THREEGPP2 = "video/3g2";
    public static final String VIDEO_MPEG = "video/mpeg";
    public static final String VIDEO_TS = "video/ts";
    public static final String VIDEO_MOV = "video/mov";
    public static final String VIDEO_MKV = "video/mkv";

    public static final String WPS = "application/kswps";
    public static final String DPS = "application/ksdps";
    public static final String KSET = "application/kset";

    /**
     * Matches by prefix only and is case-sensitive, so any type beginning with "image" counts,
     * including ones with no constant here; null gives false.
     */
    public static boolean isImage(String mimetype) {
        if (mimetype == null) {
            return false;
        }
        return mimetype.startsWith("image");
    }

    /**
     * Uses the same prefix rule as isImage, for "video".
     */
    public static boolean isVideo(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        return mimeType.startsWith("video");
    }

    /**
     * 根据图片MimeType获取文件后缀
     *
     * @param mimetype 图片MimeType
     * @return 文件后缀
     */
    public static String getFileExtension(String mimetype) {
        if (mimetype == null) {
            return null;
        }
        // Lower-casing first lets "IMAGE/JPEG" map to jpg, since every case label is lowercase.
        mimetype = mimetype.toLowerCase();
        switch (mimetype) {
            case MimeTypes.IMAGE_JPEG:
                return "jpg";
            case MimeTypes.IMAGE_PNG:
                return "png";
            case MimeTypes.IMAGE_GIF:
                return "gif";
            case MimeTypes.IMAGE_BMP:
                return "bmp";
            case MimeTypes.TIF:
                return "tif";
            case MimeTypes.IMAGE_WEBP:
                return "webp";
            case MimeTypes.VIDEO_MP4:
                return "mp4";
            case MimeTypes.VIDEO_WEBM:
                return "webm";
            case MimeTypes.VIDEO_THREEGPP:
                return "3gp";
            case MimeTypes.VIDEO_AVI:
                return "avi";
            case MimeTypes.VIDEO_MPEG:
                return "mpeg";
            case MimeTypes.VIDEO_THREEGPP2:
                return "3g2";
            case MimeTypes.VIDEO_TS:
                return "ts";
            case MimeTypes.VIDEO_MOV:
                return "mov";
            case MimeTypes.VIDEO_MKV:
                return "mkv";

            // Audio is handled here too, though neither isImage nor isVideo accepts audio types.
            case MimeTypes.AUDIO_MP3:
                return "mp3";
            case MimeTypes.AUDIO_WAV:
                return "wav";
        }
        // Unknown types, including the document and archive constants above, give an empty string
        // rather than null; only null input gives null.
        return "";
    }

    /**
     * 根据文件扩展名获得MimeType
     *
     * @param extension 文件扩展名
     * @return MimeType
     */
    public static String getMimeTypeWithExtension(String extension) {
        // The match is exact and case-sensitive, so "PDF" falls to the default; a switch on a null
        // String throws NullPointerException.
        switch (extension) {
            case "txt":
                return MimeTypes.TEXT;
            case "doc":
                return MimeTypes.DOC;
            case "docx":
                return MimeTypes.DOCX;
            case "xls":
                return MimeTypes.XLS;
            case "xlsx":
                return MimeTypes.XLSX;
            case "csv":
                return MimeTypes.CSV;
            case "pdf":
                return MimeTypes.PDF;
            case "zip":
                return MimeTypes.ZIP;
            case "rar":
                return MimeTypes.RAR;
            case "tar":
                return MimeTypes.TAR;
            case "wps":
                return MimeTypes.WPS;
            case "dps":
                return MimeTypes.DPS;
            case "et":
                return MimeTypes.KSET;
            default:
                return "*/*";
        }
    }
}
