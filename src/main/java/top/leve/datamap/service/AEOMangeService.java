/*
 * Runs attribute, entity and option-set jobs for the UI on the base class's worker thread. runTask
 * reads the task code and id list from the Intent and dispatches them. Export methods load the
 * requested records through Couchbase Lite repositories, hand them to the matching XML writer, and
 * post a finish event. That event carries either the file path and a count message, or a failure
 * message. Import tasks parse the chosen file with a SAX handler and report through a message
 * string, while option deletion and copying change repositories and option folders directly.
 */
package top.leve.datamap.service;

import android.content.Intent;

import com.couchbase.lite.Database;

import org.xml.sax.helpers.DefaultHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import top.leve.datamap.App;
import top.leve.datamap.config.FileExtConst;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.io.AttributesSAXParserHandler;
import top.leve.datamap.io.AttributesXmlWriter;
import top.leve.datamap.io.DataFileUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.io.EntitiesSAXParserHandler;
import top.leve.datamap.io.EntitiesXmlWriter;
import top.leve.datamap.io.FileCopyUtil;
import top.leve.datamap.io.OptionSAXParserHandler;
import top.leve.datamap.io.OptionXmlWriter;
import top.leve.datamap.service.events.AttributeExportFinishEvent;
import top.leve.datamap.service.events.AttributeImportTaskFinishedEvent;
import top.leve.datamap.service.events.EntityExportTaskFinishedEvent;
import top.leve.datamap.service.events.EntityImportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.OptionExportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;

/**
 * 属性（Attribute）、实体（Entity）和选项（Option）的后台任务：导出为 .dma .dme .dmo 文件、从这些文件导入、
 * 删除选项集、为当前用户复制选项集。任务码放在 "aeoMangeServiceTaskCode"，导出和删除的编号列表放在 "id_list"。
 */
public class AEOMangeService extends BackgroundTaskService {

    public static final String TASK_CODE = "aeoMangeServiceTaskCode";
    public static final String ID_LIST = "id_list";
    public static final String OPTION_PROFILE_ID = "optionProfileId";

    public static final int DELETE_OPTIONS = 44;
    public static final int EXPORT_ATTRIBUTES = 80;
    public static final int EXPORT_ENTITIES = 81;
    public static final int EXPORT_OPTIONS = 82;
    /**
     * 导入任务：文件由 extra "file_path" 或 Intent 的 data Uri 给出
     */
    public static final int IMPORT_ATTRIBUTES = 90;
    public static final int IMPORT_ENTITIES = 91;
    public static final int IMPORT_OPTIONS = 92;
    public static final int COPY_OPTIONS_FOR_ME = 100;

    private AttributeRepository mAttributeRepository;
    private EntityTemplateEleRepository mEntityTemplateEleRepository;
    private EntityDataEleRepository mEntityDataEleRepository;
    private OptionProfileRepository mOptionProfileRepository;
    private OptionItemRepository mOptionItemRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Repositories are built in onCreate, which Android calls before any onStartCommand, so
        // they exist for every task. All five share the database from getDatabase.
        Database database = getDatabase();
        mAttributeRepository = new CBAttributeRepository(database);
        mEntityTemplateEleRepository = new CBEntityTemplateEleRepository(database);
        mEntityDataEleRepository = new CBEntityDataEleRepository(database);
        mOptionProfileRepository = new CBOptionProfileRepository(database);
        mOptionItemRepository = new CBOptionItemRepository(database);
    }

    @Override
    protected void runTask(Intent intent) {
        // A missing id list becomes empty, so an export without ids posts its "nothing to export"
        // event instead of failing.
        List<String> ids = intent.getStringArrayListExtra(ID_LIST);
        if (ids == null) {
            ids = new ArrayList<>();
        }
        // A missing task code reads as -1, and any code without a case runs nothing and posts no
        // event.
        switch (intent.getIntExtra(TASK_CODE, -1)) {
            case DELETE_OPTIONS:
                deleteOptions(ids);
                break;
            case EXPORT_ATTRIBUTES:
                exportAttributes(ids);
                break;
            case EXPORT_ENTITIES:
                exportEntities(ids);
                break;
            case EXPORT_OPTIONS:
                exportOptions(ids);
                break;
            case IMPORT_ATTRIBUTES:
                // The constructor reference defers creating the handler to importFile, and the
                // returned message becomes the event's payload.
                post(new AttributeImportTaskFinishedEvent(importFile(intent, AttributesSAXParserHandler::new, "属性")));
                break;
            case IMPORT_ENTITIES:
                post(new EntityImportTaskFinishedEvent(importFile(intent, EntitiesSAXParserHandler::new, "实体")));
                break;
            case IMPORT_OPTIONS:
                post(new OptionImportTaskFinishedEvent(importFile(intent, OptionSAXParserHandler::new, "选项")));
                break;
            case COPY_OPTIONS_FOR_ME:
                // Copying reports through the same event type as importing, using the message
                // copyOptionsForMe returns.
                post(new OptionImportTaskFinishedEvent(copyOptionsForMe(intent.getStringExtra(OPTION_PROFILE_ID))));
                break;
        }
    }

    private File newExportFile(String folder, String extension, String typeName) {
        return new File(folder, DataFileUtil.getBrandNewTargetFileName(extension, null, typeName));
    }

    private void exportAttributes(List<String> attributeIds) {
        List<Attribute> attributes = new ArrayList<>();
        for (String attributeId : attributeIds) {
            // Ids with no stored attribute are skipped silently, so the count in the success
            // message covers only those found.
            Attribute attribute = mAttributeRepository.getByAttributeId(attributeId);
            if (attribute != null) {
                attributes.add(attribute);
            }
        }
        if (attributes.isEmpty()) {
            post(new AttributeExportFinishEvent("没有可导出的属性", false));
            return;
        }
        File file = newExportFile(DataStorageUtils.getAttributeExportStorageAbsolutePath(),
                FileExtConst.ATTRIBUTE_FILE_EXTENSION, "attributes");
        try {
            AttributesXmlWriter.write(file, attributes);
            post(new AttributeExportFinishEvent(file.getAbsolutePath(), "已导出" + attributes.size() + "个属性"));
        } catch (Exception e) {
            // A failed write deletes the partly written file, so no broken export is left in the
            // folder.
            file.delete();
            post(new AttributeExportFinishEvent("属性导出失败：" + e.getMessage(), false));
        }
    }

    private void exportEntities(List<String> entityTemplateIds) {
        List<EntityTemplateEle> templateEles = new ArrayList<>();
        List<EntityDataEle> dataEles = new ArrayList<>();
        int exported = 0;
        for (String entityTemplateId : entityTemplateIds) {
            // A template id counts as exported only when it has template elements, but its data
            // elements are collected either way.
            List<EntityTemplateEle> found = mEntityTemplateEleRepository.findAllByEntityTemplateId(entityTemplateId);
            if (!found.isEmpty()) {
                exported++;
            }
            templateEles.addAll(found);
            dataEles.addAll(mEntityDataEleRepository.findAllByEntityTemplateId(entityTemplateId));
        }
        // Only template elements decide whether anything is exported; data elements alone do not
        // produce a file.
        if (templateEles.isEmpty()) {
            post(new EntityExportTaskFinishedEvent("没有可导出的实体", false));
            return;
        }
        File file = newExportFile(DataStorageUtils.getPureEntityExportStorageAbsolutePath(),
                FileExtConst.ENTITY_FILE_EXTENSION, "entities");
        try {
            EntitiesXmlWriter.write(file, templateEles, dataEles);
            post(new EntityExportTaskFinishedEvent(file.getAbsolutePath(), "已导出" + exported + "个实体"));
        } catch (Exception e) {
            file.delete();
            post(new EntityExportTaskFinishedEvent("实体导出失败：" + e.getMessage(), false));
        }
    }

    private void exportOptions(List<String> optionProfileIds) {
        // The LinkedHashMap keeps option sets in the requested order, each paired with its items
        // as the repository returns them.
        Map<OptionProfile, List<OptionItem>> options = new LinkedHashMap<>();
        for (String optionProfileId : optionProfileIds) {
            OptionProfile optionProfile = mOptionProfileRepository.findOneByOptionProfileId(optionProfileId);
            if (optionProfile != null) {
                options.put(optionProfile, mOptionItemRepository.findAllByOptionProfileId(optionProfileId));
            }
        }
        if (options.isEmpty()) {
            post(new OptionExportTaskFinishedEvent("没有可导出的选项", false));
            return;
        }
        File file = newExportFile(DataStorageUtils.getOptionExportRootStorageAbsolutePath(),
                FileExtConst.OPTION_FILE_EXTENSION, "options");
        try {
            OptionXmlWriter.write(file, options);
            post(new OptionExportTaskFinishedEvent(file.getAbsolutePath(), "已导出" + options.size() + "个选项集"));
        } catch (Exception e) {
            file.delete();
            post(new OptionExportTaskFinishedEvent("选项导出失败：" + e.getMessage(), false));
        }
    }

    /**
     * 删除选项集及其选项和选项文件；模板中还在使用的选项集不删除
     */
    private void deleteOptions(List<String> optionProfileIds) {
        int deleted = 0;
        int inUse = 0;
        for (String optionProfileId : optionProfileIds) {
            // A set still used by a template is counted and left untouched, including its items
            // and files.
            if (mOptionProfileRepository.isUsedByTemplate(optionProfileId)) {
                inUse++;
                continue;
            }
            // Removal runs in this order: items, then the profile document, then the set's folder
            // under the option storage root, named by the set id.
            mOptionItemRepository.deleteAllByOptionProfileId(optionProfileId);
            mOptionProfileRepository.deleteByCBDocId(optionProfileId);
            deleteFolder(new File(DataStorageUtils.getOptionStorageRootAbsolutePath(), optionProfileId));
            deleted++;
        }
        // Example: three ids with one in use gives "deleted 2 sets" followed by the in-use note
        // for 1.
        String message = "已删除" + deleted + "个选项集";
        if (inUse > 0) {
            message += "，" + inUse + "个选项集正被模板使用，未删除";
        }
        post(new OptionDeleteTaskFinishedEvent(message));
    }

    /**
     * 把选项集连同选项和选项文件复制一份，新选项集由当前用户管理
     */
    private String copyOptionsForMe(String optionProfileId) {
        // A null id is treated like an unknown one and ends with the failure message, without
        // touching storage.
        OptionProfile source = optionProfileId == null ? null : mOptionProfileRepository.findOneByOptionProfileId(optionProfileId);
        if (source == null) {
            return "选项集不存在，复制失败";
        }
        // The copy gets a fresh UUID and the current user as administrator; title, introduction
        // and amount are carried over.
        OptionProfile copy = new OptionProfile(UUIDGenerator.getUUID());
        copy.setTitle(source.getTitle());
        copy.setIntroduction(source.getIntroduction());
        copy.setAmount(source.getAmount());
        copy.setAdminUserId(App.getCurrUser().getUserId());
        // 图片等选项的显示值是选项目录下的相对路径 /<选项集编号>/<文件名>，文件随之复制到新选项集的目录
        String sourcePrefix = File.separator + source.getOptionProfileId() + File.separator;
        String copyPrefix = File.separator + copy.getOptionProfileId() + File.separator;
        File sourceFolder = new File(DataStorageUtils.getOptionStorageRootAbsolutePath(), source.getOptionProfileId());
        // listFiles returns null when the folder is missing, so a set without files skips copying.
        File[] files = sourceFolder.listFiles();
        try {
            if (files != null && files.length > 0) {
                String copyFolder = DataStorageUtils.getOptionStorageAbsolutePath(copy.getOptionProfileId());
                for (File file : files) {
                    // Only plain files directly inside the folder are copied; subfolders are not.
                    if (file.isFile()) {
                        FileCopyUtil.copyFile(file.getAbsolutePath(), copyFolder + File.separator + file.getName());
                    }
                }
            }
        } catch (Exception e) {
            // A copy failure returns before any item or the profile is saved, so no new set
            // appears in the database.
            return "选项文件复制失败：" + e.getMessage();
        }
        for (OptionItem item : mOptionItemRepository.findAllByOptionProfileId(source.getOptionProfileId())) {
            OptionItem itemCopy = new OptionItem(item.getRealValue(), item.getFaceValue());
            itemCopy.setOptionProfileId(copy.getOptionProfileId());
            itemCopy.setFaceValueType(item.getFaceValueType());
            // orderNum is read from the item's document map as a Number and stored as an int.
            itemCopy.setOrderNum(((Number) item.toMap().get("orderNum")).intValue());
            // With "/" as separator, source id p1 and copy id p2, the face value "/p1/a.png"
            // becomes "/p2/a.png". Values outside the source folder are kept as they are.
            if (item.getFaceValue() != null && item.getFaceValue().startsWith(sourcePrefix)) {
                itemCopy.setFaceValue(copyPrefix + item.getFaceValue().substring(sourcePrefix.length()));
            }
            mOptionItemRepository.save(itemCopy);
        }
        // The profile is saved only after all its items.
        mOptionProfileRepository.save(copy);
        return "已复制选项集：" + copy.getTitle();
    }

    /**
     * 用对应的 handler 导入被选文件，返回给界面的消息。handler 在此才创建，数据库此时已打开
     */
    private String importFile(Intent intent, Supplier<DefaultHandler> handler, String typeName) {
        // Any exception from opening or parsing becomes part of the returned message rather than
        // reaching the base class.
        try {
            importChosenFile(intent, handler.get());
            return typeName + "导入完成";
        } catch (Exception e) {
            return typeName + "导入失败：" + e.getMessage();
        }
    }
}
