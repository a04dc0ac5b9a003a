/*
 * Central catalogue of the app's storage folders. Each getter builds a path from a fixed folder
 * name, creates the folder when it does not exist, and returns the path, so callers can write into
 * it at once. User, project, backup and export data live under DATA_ROOT_FOLDER, the app's
 * external files directory, with backups and exports under its public subfolder. The map page,
 * table preview, project graph and sample data live in the internal files directory instead.
 * Per-project getters call their root getter first, so asking for a leaf path creates the whole
 * chain, and asset copying mirrors an assets tree into one of these folders.
 */
package top.leve.datamap.io;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

import top.leve.datamap.App;
import top.leve.datamap.config.SampleDataConstants;
import top.leve.datamap.data.utils.CalenderUtil;
import top.leve.datamap.utils.StringUtil;

/**
 * description: 应用中需要用到的根存储路径。为便于提前规划，在此类中集中管理
 */
public class DataStorageUtils {

    private static final String TAG = DataStorageUtils.class.getSimpleName();
    /**
     * Evaluated once when the class first loads, so App.getAppContext() must already return a
     * context before any member here is used. Every external path below is built on this value.
     */
    public static final String DATA_ROOT_FOLDER = App.getAppContext().getExternalFilesDir(null).getAbsolutePath();

    private static final String MAP_RASTER_DATA_ROOT_FOLDER_NAME = "map";


    /**
     * 存放实体数据的目录名
     */
    private static final String ENTITY_FOLDER_NAME = "pure_entity";

    /**
     * 选项目录名称
     */
    private static final String OPTION_FOLDER_NAME = "options";

    /**
     * 矢量地图目录名
     */
    private static final String MAP_VECTOR_DATA_ROOT_FOLDER_NAME = "vector";

    /**
     * openlayers用根目录
     */
    private static final String OL_MAP_FOLDER_NAME = "olmap";

    /**
     * 临时文件存放命名空间名称
     */
    private static final String TEMP_FOLDER_NAME = "temp";

    /**
     * 项目数据图谱命名空间名称
     */
    private static final String PROJECT_GRAPH_FOLDER_NAME = "dmtree";

    private static final String PROJECT_DATA_EXPORT_FOLDER_NAME = "项目数据导出";

    /**
     * 用于展示数据表的目录
     */
    private static final String DATA_TABLE_PREVIEW_FOLDER_NAME = "preview";

    private static final String SAMPLE_DATA_FOLDER_NAME = "sample";

    private static final String PROJECT_BACKUP_FOLDER_NAME = "项目备份";

    private static final String PUBLIC_FOLDER_NAME = "public";

    private static final String BACKUP_TEMPLATE_FOLDER_NAME = "模板备份";

    private static final String BACKUP_DATA_FOLDER_NAME = "数据备份";

    private static final String EXPORTED_PROJECT_DATA_HTML_FOLDER_NAME = "data_html";

    private static final String EXPORTED_PROJECT_DATA_SQL_FOLDER_NAME = "data_sql";

    private static final String EXPORTED_PROJECT_DATA_CSV_FOLDER_NAME = "data_csv";

    private static final String VECTOR_DATA_EXPORT_FOLDER_NAME = "矢量数据导出";

    private static final String OPTION_EXPORT_FOLDER_NAME = "选项导出";

    private static final String PROJECT_TEMPLATE_EXPORT_FOLDER_NAME = "项目模板导出";

    private static final String ATTRIBUTE_EXPORT_FOLDER_NAME = "属性导出";

    private static final String ENTITY_EXPORT_FOLDER_NAME = "实体导出";


    /**
     * Each getter creates its folder as a side effect, so these calls create folders, and the sample
     * files missing from the sample folder are copied there from assets. Failure throws only for the
     * backup and export roots.
     */
    public static void prepareBaseStorageDirectory() {
        // Order matters only on failure: a throw from the export or backup root stops the calls
        // after it, so the sample data would not be copied.
        getDefaultUserStorageRootAbsolutePath();
        getProjectDataExportRootAbsolutePath();//项目数据导出目录
        getProjectBackupRootAbsolutePath();//项目备份目录
        getOptionStorageRootAbsolutePath();//选项
        getMapRasterDataRootFolder();// 栅格地图
        getMapVectorDataRootFolder();// 矢量地图
        copyFilesFromAssets(App.getAppContext(), SampleDataConstants.SAMPLE_DATA_ASSETS_FOLDER, getSampleDateRootPath());// 示例数据，供新用户导入

    }

    /**
     * Resolves to DATA_ROOT_FOLDER/public/项目备份/<projectName>/数据备份, creating each missing level on
     * the way through getProjectBackupRootAbsolutePath.
     */
    public static String getProjectBackupDataAbsolutePath(String projectName) {
        String projectBackupRootAbsolutePath = getProjectBackupRootAbsolutePath(projectName);
        String absolutePath = projectBackupRootAbsolutePath + File.separator + BACKUP_DATA_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Sibling of the data backup folder: .../项目备份/<projectName>/模板备份.
     */
    public static String getProjectBackupTemplateAbsolutePath(String projectName) {
        String projectBackupRootAbsolutePath = getProjectBackupRootAbsolutePath(projectName);
        String absolutePath = projectBackupRootAbsolutePath + File.separator + BACKUP_TEMPLATE_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Unlike the shared backup root, this per-project level returns its path whether or not mkdirs
     * succeeded.
     */
    public static String getProjectBackupRootAbsolutePath(String projectName) {
        String backupRootAbsolutePath = getProjectBackupRootAbsolutePath();

        String absolutePath = backupRootAbsolutePath + File.separator + projectName;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Both branches return the same path. The only difference is that a missing folder whose
     * mkdirs fails throws RuntimeException instead.
     */
    public static String getProjectBackupRootAbsolutePath() {
        String dataRootFolder = DATA_ROOT_FOLDER;
        String absolutePath = dataRootFolder + File.separator + PUBLIC_FOLDER_NAME + File.separator + PROJECT_BACKUP_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            if (!new File(absolutePath).mkdirs()) {
                throw new RuntimeException(App.getAppContext() + "create directory failed: " + absolutePath);
            }
            return absolutePath;
        } else {
            return absolutePath;
        }
    }

    /**
     * Export layout is DATA_ROOT_FOLDER/public/项目数据导出/<projectName>/data_html. The CSV and SQL
     * getters below differ only in the last folder name.
     */
    public static String getProjectExportDataHTMLAbsolutePath(String projectName) {
        String projectExportRootAbsolutePath = getProjectExportRootAbsolutePath(projectName);
        String absolutePath = projectExportRootAbsolutePath + File.separator + EXPORTED_PROJECT_DATA_HTML_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }
        return absolutePath;
    }

    public static String getProjectExportDataCSVAbsolutePath(String projectName) {
        String projectExportRootAbsolutePath = getProjectExportRootAbsolutePath(projectName);
        String absolutePath = projectExportRootAbsolutePath + File.separator + EXPORTED_PROJECT_DATA_CSV_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }
        return absolutePath;
    }

    public static String getProjectExportDataSQLAbsolutePath(String projectName) {
        String projectExportRootAbsolutePath = getProjectExportRootAbsolutePath(projectName);
        String absolutePath = projectExportRootAbsolutePath + File.separator + EXPORTED_PROJECT_DATA_SQL_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }
        return absolutePath;
    }

    /**
     * Per-project export folder. Its parent root is checked or created first and may throw.
     */
    public static String getProjectExportRootAbsolutePath(String projectName) {
        String projectRootAbsolutePath = getProjectDataExportRootAbsolutePath();

        String absolutePath = projectRootAbsolutePath + File.separator + projectName;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Shared by all per-project export getters. Like the backup root, it throws when the folder is
     * missing and cannot be created.
     */
    public static String getProjectDataExportRootAbsolutePath() {
        String dataRootFolder = DATA_ROOT_FOLDER;
        String absolutePath = dataRootFolder + File.separator + PUBLIC_FOLDER_NAME + File.separator + PROJECT_DATA_EXPORT_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            if (!new File(absolutePath).mkdirs()) {
                throw new RuntimeException(App.getAppContext() + "create directory failed: " + absolutePath);
            }
            return absolutePath;
        } else {
            return absolutePath;
        }
    }

    /**
     * 获得矢量地图文件导出路径
     */
    public static String getVectorDataExportAbsolutePath() {
        // Not split by project: every vector export shares public/矢量数据导出.
        String dataRootFolder = DATA_ROOT_FOLDER;

        String absolutePath = dataRootFolder + File.separator + PUBLIC_FOLDER_NAME + File.separator + VECTOR_DATA_EXPORT_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            if (!new File(absolutePath).mkdirs()) {
                throw new RuntimeException(App.getAppContext() + "create directory failed: " + absolutePath);
            }
            return absolutePath;
        } else {
            return absolutePath;
        }
    }

    /**
     * Kept for its side effect of creating the dm_guest_ user folder; the path is discarded.
     */
    public static void getDefaultUserStorageRootAbsolutePath() {
        getUserStorageRootAbsolutePath("dm_guest_");
    }

    /**
     * A userName that StringUtil.ifEmpty treats as empty maps to the shared dm_guest_ folder.
     * Otherwise the name is used as is, e.g. "user1" gives DATA_ROOT_FOLDER/user1.
     */
    public static String getUserStorageRootAbsolutePath(String userName) {
        String userNameTemp = StringUtil.ifEmpty(userName, "dm_guest_");

        String absolutePath = DATA_ROOT_FOLDER + File.separator + userNameTemp;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * 获取项目按当天日期划分的存储目录，不存在则创建
     */
    public static String getProjectStorageAbsolutePath(String userName, String projectName) {
        String projectStorageRootAbsolutePath = getProjectStorageRootAbsolutePath(userName, projectName);

        // CalenderUtil's date text, with any hyphens removed, names a per-day subfolder under the
        // project root, so each calendar day gets its own folder.
        String date = CalenderUtil.getDate(Calendar.getInstance()).replace("-", "");
        String projectStorageAbsolutePath = projectStorageRootAbsolutePath + File.separator + date;

        if (!new File(projectStorageAbsolutePath).exists()) {
            new File(projectStorageAbsolutePath).mkdirs();
        }

        return projectStorageAbsolutePath;
    }


    /**
     * projectName must be one or more characters, none of which is / \ < > * ? | or a double
     * quote. For example, "plotA" passes, while "a/b" or an empty name throws RuntimeException,
     * and null throws NullPointerException from matches. The result is <user root>/<projectName>.
     */
    public static String getProjectStorageRootAbsolutePath(String userName, String projectName) {
        String userNameTemp = StringUtil.ifEmpty(userName, "dm_guest_");

        // 项目名不可含有文件名中的非法字符
        if (!projectName.matches("[^/\\\\<>*?|\"]+")) {
            throw new RuntimeException(App.getAppContext() + "File folder name is illegal!");
        }

        String absolutePath = getUserStorageRootAbsolutePath(userNameTemp) + File.separator + projectName;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }


    /**
     * Pure entity files are shared across users under public/pure_entity. DataFileUtil's entity
     * path helpers are relative to this folder.
     */
    public static String getPureEntityStorageRootAbsolutePath() {
        String absolutePath = DATA_ROOT_FOLDER + File.separator + PUBLIC_FOLDER_NAME + File.separator + ENTITY_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }


    /**
     * Creates only the project root; the per-day folder from getProjectStorageAbsolutePath appears
     * on first use.
     */
    public static void prepareProjectStorage(String userName, String projectName) {
        //返回各个项目根路径
        getProjectStorageRootAbsolutePath(userName, projectName);
    }

    /**
     * Per-project subfolder of the shared public/options folder.
     */
    public static String getOptionStorageAbsolutePath(String projectName) {
        String absolutePath = getOptionStorageRootAbsolutePath() + File.separator + projectName;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Option exports go to public/选项导出/<projectName>. The root getter creates its folder without
     * checking the mkdirs result.
     */
    public static String getOptionExportStorageAbsolutePath(String projectName) {
        String optionExportRootStorageAbsolutePath = getOptionExportRootStorageAbsolutePath();
        String absolutePath = optionExportRootStorageAbsolutePath + File.separator + projectName;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    public static String getOptionExportRootStorageAbsolutePath() {
        String absolutePath = DATA_ROOT_FOLDER + File.separator + PUBLIC_FOLDER_NAME + File.separator + OPTION_EXPORT_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Attribute exports are not split by project: all of them go to public/属性导出.
     */
    public static String getAttributeExportStorageAbsolutePath() {
        String absolutePath = DATA_ROOT_FOLDER + File.separator + PUBLIC_FOLDER_NAME + File.separator + ATTRIBUTE_EXPORT_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * Entity exports likewise share a single folder, public/实体导出.
     */
    public static String getPureEntityExportStorageAbsolutePath() {
        String absolutePath = DATA_ROOT_FOLDER + File.separator + PUBLIC_FOLDER_NAME + File.separator + ENTITY_EXPORT_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }


    /**
     * Template exports share public/项目模板导出. Like the backup and data export roots, this getter
     * throws when the folder cannot be created.
     */
    public static String getProjectTemplateExportFolderStorageAbsolutePath() {
        String dataRootPath = DATA_ROOT_FOLDER;
        String absolutePath = dataRootPath + File.separator + PUBLIC_FOLDER_NAME + File.separator + PROJECT_TEMPLATE_EXPORT_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            if (!new File(absolutePath).mkdirs()) {
                throw new RuntimeException(App.getAppContext() + "create directory failed: " + absolutePath);
            }
            return absolutePath;
        } else {
            return absolutePath;
        }
    }

    /**
     * 选项根目录路径
     */
    public static String getOptionStorageRootAbsolutePath() {
        // This is also the root that DataFileUtil strips to get option-relative paths.
        String absolutePath = DATA_ROOT_FOLDER + File.separator + PUBLIC_FOLDER_NAME + File.separator + OPTION_FOLDER_NAME;

        if (!new File(absolutePath).exists()) {
            new File(absolutePath).mkdirs();
        }

        return absolutePath;
    }

    /**
     * 从assets目录下拷贝文件
     *
     * @param pathFromAssets assets目录下的路径
     * @param targetPath     拷贝到目标目录路径
     */
    private static void copyFilesFromAssets(Context context, String pathFromAssets, String targetPath) {
        try {
            // list() returns the names of entries directly under pathFromAssets. A non-empty list
            // means a folder to mirror recursively; an empty one means the path is copied as one
            // file.
            String fileNames[] = context.getAssets().list(pathFromAssets);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(targetPath);
                file.mkdirs();//如果文件夹不存在，则递归创建
                for (String fileName : fileNames) {
                    // Each child call has its own try/catch, so a failed file is logged and its
                    // siblings are still copied.
                    copyFilesFromAssets(context, pathFromAssets + File.separator + fileName, targetPath + File.separator + fileName);
                }
            } else {//如果是文件
                InputStream is = null;
                FileOutputStream fos = null;
                int len = -1;
                byte[] buffer = new byte[1024];
                Log.i("GAGEA : file path", targetPath);

                File file = new File(targetPath);
                // Existing targets are skipped, so repeated calls only add missing files and never
                // overwrite files already on disk.
                if (!file.exists()) {
                    try {
                        is = context.getAssets().open(pathFromAssets);
                        fos = new FileOutputStream(new File(targetPath));
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    } catch (Exception e) {
                        // Removes the partly written file so the exists() check above retries the
                        // copy next time. The rethrown exception is logged by the outer catch.
                        file.delete();
                        throw e;
                    } finally {
                        // The nested finally closes fos even when closing the input stream throws.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            if (fos != null) {
                                fos.close();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.i(TAG, "文件拷贝失败");

            e.printStackTrace();
        }
    }

    /**
     * 页面（地图、模板图示、数据表预览）：清空 files 下的页面目录，再从 assets 下的同名目录拷贝
     *
     * @param pageRootPath 页面目录，如 {@link #getOlMapRootPath()}
     */
    public static void copyPageFromAssets(String pageRootPath) {
        // Because the folder is deleted first, the skip-existing check in copyFilesFromAssets
        // never skips here, and every page file is replaced. The asset folder is the last path
        // segment: getOlMapRootPath() ends in olmap, so assets/olmap is copied.
        File folder = new File(pageRootPath);
        deleteFolder(folder);
        copyFilesFromAssets(App.getAppContext(), folder.getName(), pageRootPath);
    }

    /**
     * 删除目录及其下的全部文件和子目录（对文件则只删除该文件）
     */
    public static void deleteFolder(File folder) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are removed before their parent because File.delete does not remove a non-empty
        // directory. Delete results are not checked.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFolder(file);
            }
        }
        folder.delete();
    }

    /**
     * 获得应用临时存放文件的目录
     */
    public static String getAppTempPath() {
        // Temp files live on external storage under DATA_ROOT_FOLDER/temp, unlike the page folders
        // below, which use the internal files directory.
        File file = new File(DATA_ROOT_FOLDER + File.separator + TEMP_FOLDER_NAME);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    /**
     * 获取olMap根目录，如果没有这个目录，那么创建
     */
    public static String getOlMapRootPath() {
        //获取file类型的根目录
        String rootPath = App.getAppContext().getFilesDir().getAbsolutePath() + File.separator + OL_MAP_FOLDER_NAME;

        // Internal files directory rather than DATA_ROOT_FOLDER; copyPageFromAssets can clear and
        // refill this folder.
        File file = new File(rootPath);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    /**
     * 获取保存数据表展示文件的 目录
     */
    public static String getDataTablePreviewRootPath() {
        //获取file类型的根目录
        String rootPath = App.getAppContext().getFilesDir().getAbsolutePath() + File.separator + DATA_TABLE_PREVIEW_FOLDER_NAME;

        File file = new File(rootPath);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    /**
     * 获取项目图谱存放的根路径
     */
    public static String getProjectGraphRootPath() {
        // Same internal-storage pattern as the map and preview folders, under dmtree.
        String rootPath = App.getAppContext().getFilesDir().getAbsolutePath() + File.separator + PROJECT_GRAPH_FOLDER_NAME;

        File file = new File(rootPath);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    /**
     * 获取sample data根目录，如果没有这个目录，那么创建
     */
    public static String getSampleDateRootPath() {
        // Sample data is kept in internal storage; prepareBaseStorageDirectory fills it from the
        // sample assets folder.
        String rootPath = App.getAppContext().getFilesDir().getAbsolutePath() + File.separator + SAMPLE_DATA_FOLDER_NAME;

        File file = new File(rootPath);

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }


    /**
     * 获取栅格地图根目录
     */
    public static String getMapRasterDataRootFolder() {
        // Raster and vector map folders sit directly under DATA_ROOT_FOLDER, outside public.
        String tmsRoot = DATA_ROOT_FOLDER + File.separator + MAP_RASTER_DATA_ROOT_FOLDER_NAME;
        File tmsRootDir = new File(tmsRoot);

        if (!tmsRootDir.exists()) {
            tmsRootDir.mkdirs();
        }

        return tmsRootDir.getAbsolutePath();
    }

    /**
     * 获取矢量地图根目录
     */
    public static String getMapVectorDataRootFolder() {
        String tmsRoot = DATA_ROOT_FOLDER + File.separator + MAP_VECTOR_DATA_ROOT_FOLDER_NAME;
        File tmsRootDir = new File(tmsRoot);

        if (!tmsRootDir.exists()) {
            tmsRootDir.mkdirs();
        }

        return tmsRootDir.getAbsolutePath();
    }


}
