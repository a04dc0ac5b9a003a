/*
 * Converts file paths between absolute form and forms relative to the user, pure entity and option
 * storage roots supplied by DataStorageUtils. It also builds timestamped output file names.
 * Relative paths keep their leading separator, so each absolute path is simply root + relative.
 */
package top.leve.datamap.io;

import top.leve.datamap.utils.DateUtil;

public class DataFileUtil {
    private static final String TAG = "DataFileUtil";

    /**
     * String.replace removes every occurrence of the user root, not just a leading one. For
     * example, root /r/dm_guest_ and path /r/dm_guest_/p/a.jpg give /p/a.jpg. Looking up the root
     * also creates that folder.
     */
    public static String getProjectFileRelativePath(String userName, String absolutePath) {
        return absolutePath.replace(DataStorageUtils.getUserStorageRootAbsolutePath(userName), "");
    }

    public static String getProjectFileAbsolutePath(String userName, String relativePath) {
        return DataStorageUtils.getUserStorageRootAbsolutePath(userName) + relativePath;
    }

    public static String getPureEntityFileRelativePath(String absolutePath) {
        return absolutePath.replace(DataStorageUtils.getPureEntityStorageRootAbsolutePath(), "");
    }

    public static String getPureEntityFileAbsolutePath(String relativePath) {
        return DataStorageUtils.getPureEntityStorageRootAbsolutePath() + relativePath;
    }

    public static String getOptionFileRelativePath(String absolutePath) {
        return absolutePath.replace(DataStorageUtils.getOptionStorageRootAbsolutePath(), "");
    }

    public static String getOptionFileAbsolutePath(String relativePath) {
        return DataStorageUtils.getOptionStorageRootAbsolutePath() + relativePath;
    }


    /**
     * Joins the non-null parts with underscores. For example, extension csv, tempFileName null and
     * typeName data give datamap_data_<time>.csv, where the time text comes from DateUtil. A null
     * extension leaves no dot.
     */
    public static String getBrandNewTargetFileName(String extensionName, String tempFileName, String typeName) {
        //分隔符
        String separator = "_";

        //filename prefix
        String fileNamePrefix = "datamap" + separator;

        StringBuilder sb = new StringBuilder();
        sb.append(fileNamePrefix);

        if (tempFileName != null) {
            sb.append(tempFileName);
            sb.append(separator);
        }

        if (typeName != null) {
            sb.append(typeName);
            sb.append(separator);
        }

        sb.append(DateUtil.getDateTimeStringForFileName());

        if (extensionName != null) {
            sb.append(".");
            sb.append(extensionName);
        }

        return sb.toString();
    }

}
