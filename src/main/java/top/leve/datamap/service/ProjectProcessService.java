package top.leve.datamap.service;

import android.content.Intent;

import com.couchbase.lite.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import top.leve.datamap.App;
import top.leve.datamap.config.FileExtConst;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.io.DataFileUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.io.GeoFeatureSAXParserHandler;
import top.leve.datamap.io.GeoFeatureXmlWriter;
import top.leve.datamap.io.ProjectDataSAXParserHandler;
import top.leve.datamap.io.ProjectDataSimpleSAXParserHandler;
import top.leve.datamap.io.ProjectDataSimpleXmlWriter;
import top.leve.datamap.io.ProjectDataXmlWriter;
import top.leve.datamap.io.ProjectNotExistsException;
import top.leve.datamap.io.ProjectTemplateSAXParserHandler;
import top.leve.datamap.io.ProjectTemplateXmlWriter;
import top.leve.datamap.service.events.EmergencyBackupDataFinishedEvent;
import top.leve.datamap.service.events.GeoFeatureImportTaskFinishEvent;
import top.leve.datamap.service.events.ParameterMissingEvent;
import top.leve.datamap.service.events.ProjectDataDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectDataImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectProcessWithNewFileResultTaskFinishEvent;
import top.leve.datamap.service.events.ProjectTemplateAndDataDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateTaskFinishedEvent;
import top.leve.datamap.service.events.VectorDataExportFinishEvent;
import top.leve.datamap.utils.StringUtil;

/**
 * 项目的后台任务：模板备份和导出（.dmt）、数据备份（.dmk）和应急备份（.dmks）、删除项目及数据、清空数据，
 * 以及项目模板、项目数据和地理要素（.dmgf）文件的导入与地理要素的导出。任务码放在 "project_process_act"，
 * 项目模板编号放在 "projectTemplateId"。
 */
public class ProjectProcessService extends BackgroundTaskService {

    public static final String ACT = "project_process_act";
    public static final String PROJECT_TEMPLATE_ID = "projectTemplateId";
    public static final String VECTOR_DATA_SOURCE_ID = "vectorDataSourceId";

    public static final int BACKUP_TEMPLATE = 4411;
    public static final int EXPORT_NEW_TEMPLATE = 4422;
    public static final int BACKUP_DATA = 4433;
    public static final int DELETE_PROJECT_AND_DATA = 4444;
    public static final int CLEAR_DATA = 4455;
    public static final int EMERGENCY_BACKUP_DATA = 4466;
    /**
     * 导入任务：文件由 extra "file_path" 或 Intent 的 data Uri 给出；项目数据按扩展名区分 .dmk 和 .dmks
     */
    public static final int IMPORT_TEMPLATE = 5511;
    public static final int IMPORT_DATA = 5522;
    public static final int IMPORT_GEO_FEATURES = 6611;
    /**
     * 把 "vectorDataSourceId" 指定的矢量数据源及其地理数据导出为 .dmgf
     */
    public static final int EXPORT_GEO_FEATURES = 6622;

    private static final String PRIMARY_PROJECT_NAME = "primary_project_name";
    private static final Pattern ID_PATTERN = Pattern.compile("[0-9a-f]{32}");

    private ProjectTemplateEleRepository mProjectTemplateEleRepository;
    private ProjectDataEleRepository mProjectDataEleRepository;
    private VectorDataSourceRepository mVectorDataSourceRepository;
    private GeoDataRepository mGeoDataRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        Database database = getDatabase();
        mProjectTemplateEleRepository = new CBProjectTemplateEleRepository(database);
        mProjectDataEleRepository = new CBProjectDataEleRepository(database, mProjectTemplateEleRepository);
        mVectorDataSourceRepository = new CBVectorDataSourceRepository(database);
        mGeoDataRepository = new CBGeoDataRepository(database, mVectorDataSourceRepository);
    }

    @Override
    protected void runTask(Intent intent) {
        int act = intent.getIntExtra(ACT, -1);
        switch (act) {
            case IMPORT_TEMPLATE:
                importTemplate(intent);
                return;
            case IMPORT_DATA:
                importData(intent);
                return;
            case IMPORT_GEO_FEATURES:
                importGeoFeatures(intent);
                return;
            case EXPORT_GEO_FEATURES:
                exportGeoFeatures(intent.getStringExtra(VECTOR_DATA_SOURCE_ID));
                return;
        }
        String projectTemplateId = intent.getStringExtra(PROJECT_TEMPLATE_ID);
        if (StringUtil.isEmpty(projectTemplateId)) {
            post(new ParameterMissingEvent("缺少项目模板编号"));
            return;
        }
        switch (act) {
            case BACKUP_TEMPLATE:
                backupTemplate(projectTemplateId);
                break;
            case EXPORT_NEW_TEMPLATE:
                exportNewTemplate(projectTemplateId);
                break;
            case BACKUP_DATA:
                backupData(projectTemplateId);
                break;
            case EMERGENCY_BACKUP_DATA:
                emergencyBackupData(projectTemplateId);
                break;
            case DELETE_PROJECT_AND_DATA:
                deleteProjectTemplateAndData(projectTemplateId);
                break;
            case CLEAR_DATA:
                mProjectDataEleRepository.deleteAllNotForTemplateByProjTmplId(projectTemplateId);
                post(new ProjectDataDeleteTaskFinishedEvent("项目数据已清空"));
                break;
        }
    }

    /**
     * 项目名称（用作备份目录名），取不到时为项目模板编号
     */
    private String getProjectName(String projectTemplateId) {
        ProjectTemplateEle nameEle = mProjectTemplateEleRepository.findProjectPrimaryEleByProjectTemplateIdAndFlag(
                projectTemplateId, PRIMARY_PROJECT_NAME);
        if (nameEle != null) {
            ProjectDataEle nameDataEle = mProjectDataEleRepository.findOneIsForTemplateByProjectTemplateEleId(
                    nameEle.getProjectTemplateEleId());
            if (nameDataEle != null && !StringUtil.isEmpty(nameDataEle.getValue())) {
                return StringUtil.cleanForFileName(nameDataEle.getValue()).replace(File.separator, "_");
            }
        }
        return projectTemplateId;
    }

    private List<ProjectDataEle> findTemplateDataEles(String projectTemplateId) {
        List<ProjectDataEle> templateDataEles = new ArrayList<>();
        for (ProjectDataEle dataEle : mProjectDataEleRepository.findAllEleByProjectTemplateId(projectTemplateId)) {
            if (Boolean.TRUE.equals(dataEle.toMap().get("forTemplate"))) {
                templateDataEles.add(dataEle);
            }
        }
        return templateDataEles;
    }

    /**
     * 写出模板文件；项目没有模板元素或写出失败时返回false，写了一半的文件随之删去
     */
    private boolean writeTemplate(String projectTemplateId, File file, boolean asNewTemplate) {
        List<ProjectTemplateEle> templateEles = mProjectTemplateEleRepository.findAllElesByProjectTemplateId(projectTemplateId);
        if (templateEles.isEmpty()) {
            return false;
        }
        List<ProjectDataEle> templateDataEles = findTemplateDataEles(projectTemplateId);
        UnaryOperator<String> valueMapper = null;
        if (asNewTemplate) {
            // 新模板的项目、实体、元素和数据实体都换用新编号，表达式等取值中引用的编号一并替换
            Map<String, String> newIds = new HashMap<>();
            newIds.put(projectTemplateId, UUIDGenerator.getUUID());
            for (ProjectTemplateEle templateEle : templateEles) {
                newIds.putIfAbsent(templateEle.getEntityTemplateId(), UUIDGenerator.getUUID());
                newIds.put(templateEle.getProjectTemplateEleId(), UUIDGenerator.getUUID());
            }
            for (ProjectDataEle dataEle : templateDataEles) {
                newIds.put(dataEle.getProjectDataEleId(), UUIDGenerator.getUUID());
                if (dataEle.getDataEntityId() != null) {
                    newIds.putIfAbsent(dataEle.getDataEntityId(), UUIDGenerator.getUUID());
                }
            }
            valueMapper = value -> {
                Matcher matcher = ID_PATTERN.matcher(value);
                StringBuffer sb = new StringBuffer();
                while (matcher.find()) {
                    String newId = newIds.get(matcher.group());
                    matcher.appendReplacement(sb, newId == null ? matcher.group() : newId);
                }
                matcher.appendTail(sb);
                return sb.toString();
            };
        }
        try {
            // 新模板不带管理员，导入者即为管理员
            new ProjectTemplateXmlWriter(templateEles, templateDataEles, !asNewTemplate)
                    .write(file, projectTemplateId, valueMapper);
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    private void backupTemplate(String projectTemplateId) {
        String projectName = getProjectName(projectTemplateId);
        File file = new File(DataStorageUtils.getProjectBackupTemplateAbsolutePath(projectName),
                DataFileUtil.getBrandNewTargetFileName(FileExtConst.TEMPLATE_FILE_EXTENSION, projectName, "template"));
        if (writeTemplate(projectTemplateId, file, false)) {
            post(new ProjectTemplateTaskFinishedEvent("模板已备份至：" + file.getAbsolutePath()));
        } else {
            post(new ProjectTemplateTaskFinishedEvent("模板备份失败"));
        }
    }

    private void exportNewTemplate(String projectTemplateId) {
        String projectName = getProjectName(projectTemplateId);
        File file = new File(DataStorageUtils.getProjectTemplateExportFolderStorageAbsolutePath(),
                DataFileUtil.getBrandNewTargetFileName(FileExtConst.TEMPLATE_FILE_EXTENSION, projectName, "template"));
        if (writeTemplate(projectTemplateId, file, true)) {
            post(new ProjectProcessWithNewFileResultTaskFinishEvent(file.getAbsolutePath(), "模板已导出"));
        } else {
            post(new ProjectProcessWithNewFileResultTaskFinishEvent("模板导出失败", false));
        }
    }

    private void backupData(String projectTemplateId) {
        String projectName = getProjectName(projectTemplateId);
        File file = new File(DataStorageUtils.getProjectBackupDataAbsolutePath(projectName),
                DataFileUtil.getBrandNewTargetFileName(FileExtConst.DATA_BACKUP_FILE_EXTENSION, projectName, "data"));
        try {
            ProjectDataXmlWriter.write(file, projectTemplateId, mProjectDataEleRepository.findAllEleByProjectTemplateId(projectTemplateId));
            post(new ProjectProcessWithNewFileResultTaskFinishEvent(file.getAbsolutePath(), "数据已备份"));
        } catch (Exception e) {
            file.delete();
            post(new ProjectProcessWithNewFileResultTaskFinishEvent("数据备份失败：" + e.getMessage(), false));
        }
    }

    private void emergencyBackupData(String projectTemplateId) {
        String projectName = getProjectName(projectTemplateId);
        File file = new File(DataStorageUtils.getProjectBackupDataAbsolutePath(projectName),
                DataFileUtil.getBrandNewTargetFileName(FileExtConst.DATA_BACKUP_SIMPLE_FILE_EXTENSION, projectName, "data"));
        try {
            ProjectDataSimpleXmlWriter.write(file, projectTemplateId, mProjectDataEleRepository.findAllEleByProjectTemplateId(projectTemplateId));
            post(new EmergencyBackupDataFinishedEvent(file.getAbsolutePath(), "应急备份完成"));
        } catch (Exception e) {
            file.delete();
            post(new EmergencyBackupDataFinishedEvent("应急备份失败：" + e.getMessage(), false));
        }
    }

    /**
     * 删除项目的全部数据元素、模板元素和项目文件目录
     */
    private void deleteProjectTemplateAndData(String projectTemplateId) {
        mProjectDataEleRepository.deleteAllByProjectTemplateId(projectTemplateId);
        mProjectTemplateEleRepository.deleteAllElesByProjectTemplateId(projectTemplateId);
        String userName = App.getCurrUser() == null ? null : App.getCurrUser().getUsername();
        deleteFolder(new File(DataStorageUtils.getUserStorageRootAbsolutePath(userName), projectTemplateId));
        post(new ProjectTemplateAndDataDeleteTaskFinishedEvent("项目及其数据已删除"));
    }

    private void importTemplate(Intent intent) {
        try {
            importChosenFile(intent, new ProjectTemplateSAXParserHandler());
            post(new ProjectTemplateImportTaskFinishedEvent("项目模板导入完成"));
        } catch (Exception e) {
            post(new ProjectTemplateImportTaskFinishedEvent(false, "项目模板导入失败：" + e.getMessage()));
        }
    }

    private void importData(Intent intent) {
        String fileName = getChosenFileName(intent);
        boolean simple = fileName != null && fileName.toLowerCase().endsWith("." + FileExtConst.DATA_BACKUP_SIMPLE_FILE_EXTENSION);
        try {
            importChosenFile(intent, simple ? new ProjectDataSimpleSAXParserHandler() : new ProjectDataSAXParserHandler());
            post(new ProjectDataImportTaskFinishedEvent("项目数据导入完成"));
        } catch (ProjectNotExistsException e) {
            post(new ProjectDataImportTaskFinishedEvent(false, "该数据的项目模板不存在，请先导入项目模板"));
        } catch (Exception e) {
            post(new ProjectDataImportTaskFinishedEvent(false, "项目数据导入失败：" + e.getMessage()));
        }
    }

    private void importGeoFeatures(Intent intent) {
        try {
            importChosenFile(intent, new GeoFeatureSAXParserHandler());
            post(new GeoFeatureImportTaskFinishEvent("地理要素导入完成"));
        } catch (Exception e) {
            post(new GeoFeatureImportTaskFinishEvent("地理要素导入失败：" + e.getMessage()));
        }
    }

    private void exportGeoFeatures(String vectorDataSourceId) {
        VectorDataSource dataSource = vectorDataSourceId == null ? null : mVectorDataSourceRepository.findOneByCBDocId(vectorDataSourceId);
        if (dataSource == null) {
            post(new VectorDataExportFinishEvent("矢量数据源不存在", false));
            return;
        }
        File file = new File(DataStorageUtils.getVectorDataExportAbsolutePath(), DataFileUtil.getBrandNewTargetFileName(
                FileExtConst.GEO_FEATURE_FILE_EXTENSION, StringUtil.cleanForFileName(dataSource.getName()), null));
        try {
            GeoFeatureXmlWriter.write(file, dataSource, mGeoDataRepository.findAllByDataSourceId(vectorDataSourceId));
            post(new VectorDataExportFinishEvent("地理要素已导出", file.getAbsolutePath()));
        } catch (Exception e) {
            file.delete();
            post(new VectorDataExportFinishEvent("地理要素导出失败：" + e.getMessage(), false));
        }
    }
}
