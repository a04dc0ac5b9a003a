package top.leve.datamap.config;

public class MimeTypeConf {
    public static String[] ALLOWED_MIME_FOR_IMAGE = {
            "image/jpeg",
            "image/png",
            "image/gif"
    };
    public static String[] ALLOWED_MIME_FOR_VIDEO = {
            "video/mp4",
            "video/mpeg"
    };

    /**
     * Because "text/plain" is listed, any file reported as plain text is on this list, not only
     * dma, dme and dmo. Zip is listed only as x-zip-compressed, so "application/zip" is not on it.
     */
    public static String[] ALLOWED_MIME_FOR_FILE_TYPE_VALUE = {
            "application/pdf", // 对应 pdf
            "application/msword", // 对应 doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // 对应 docx
            "application/vnd.ms-excel", // 对应 xls
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // 对应 xlsx
            "application/kswps", // 对应 wps
            "application/kset", // 对应 et
            "application/ksdps", // 对应 dps
            "text/csv", // 对应 csv
            "text/plain", //对应 dma、dme、dmo
            "application/x-zip-compressed", // 对应 zip
            "application/x-rar-compressed", // 对应 rar
            "application/x-tar" // 对应 tar
    };
}
