/*
 * Builds a small project straight through the Couchbase repositories, drives ProjectProcessService
 * with an ACT code in an intent, and compares document maps taken before and after. The round
 * trips share one order of steps: snapshot, back up to a file, replace the database with an empty
 * one, import, snapshot again and compare. The template must be imported before its data, because
 * the data import checks for it. Geo features follow the same order but compare through geoDocs,
 * which keeps only the fields the export file carries.
 */
package top.leve.datamap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.io.WKTReader;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.Memo;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.events.CreateNewFileTaskFinishedEvent;
import top.leve.datamap.service.events.EmergencyBackupDataFinishedEvent;
import top.leve.datamap.service.events.GeoFeatureImportTaskFinishEvent;
import top.leve.datamap.service.events.ProjectDataImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectProcessWithNewFileResultTaskFinishEvent;
import top.leve.datamap.service.events.ProjectTemplateAndDataDeleteTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateTaskFinishedEvent;
import top.leve.datamap.service.events.VectorDataExportFinishEvent;

/**
 * Backups and imports of a project through ProjectProcessService: template (.dmt), data (.dmk),
 * emergency backup (.dmks) and geo features (.dmgf) come back the same in an empty database; data
 * without its template is refused; deleting a project leaves nothing of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProjectProcessServiceTest extends ServiceTestSupport {

    /**
     * Built on each call from the current mDatabase, which emptyDatabase replaces, so every query
     * runs on the database in use at that moment.
     */
    private CBProjectTemplateEleRepository templates() {
        return new CBProjectTemplateEleRepository(mDatabase);
    }

    /**
     * The data repository is also handed a template repository built on the same database.
     */
    private CBProjectDataEleRepository data() {
        return new CBProjectDataEleRepository(mDatabase, templates());
    }

    /**
     * Both times are set to TIME, a whole-second value, so they survive a write to a backup file
     * and a read back, and the before and after maps stay equal.
     */
    private ProjectDataEle stamp(ProjectDataEle dataEle) {
        dataEle.setCreateAt(TIME);
        dataEle.setEditAt(TIME);
        return dataEle;
    }

    /**
     * A project as the create-project job makes it, plus a child entity "样地" with a name and a
     * height element, and two plots collected under the project's root data entity.
     */
    private String createProject(String name) {
        CBProjectTemplateEleRepository templates = templates();
        CBProjectDataEleRepository data = data();
        String projectTemplateId = null;
        String rootDataEntityId = null;
        // Each cell pairs a template element (its descriptor) with a data element (its holder),
        // and both halves are saved. The project template id and root data entity id are taken
        // from the last cell; the child entity and the plots below hang off them.
        for (DataCell cell : TemplateHelper.getDataCellListForCreateProject()) {
            ProjectTemplateEle ele = (ProjectTemplateEle) cell.getDataDescriptor();
            // Edit times use DAY, the midnight value, which descriptors keep exactly.
            ele.setEditAt(DAY);
            templates.save(ele);
            ProjectDataEle dataEle = stamp((ProjectDataEle) cell.getDataHolder());
            // Only the element flagged primary_project_name gets the name, and backupTemplate
            // later finds its backup folder by that same name.
            if ("primary_project_name".equals(ele.getPrimaryAttributeIDFlag())) {
                dataEle.setValue(name);
            }
            data.save(dataEle);
            projectTemplateId = ele.getProjectTemplateId();
            rootDataEntityId = dataEle.getDataEntityId();
        }
        // A fresh UUID becomes the entity template id of the child entity that both new elements
        // belong to.
        String plot = UUIDGenerator.getUUID();
        ProjectTemplateEle plotName = childEle(projectTemplateId, plot, "实体名称", "primary_entity_name");
        ProjectTemplateEle height = childEle(projectTemplateId, plot, "树高", null);
        // The height element is DECIMAL; the values saved below are "12.5", which has a fraction,
        // and "8", which has none.
        height.setValueType(ValueType.DECIMAL);
        height.setOrderNum(1);
        templates.save(plotName);
        templates.save(height);
        // The entity's name element gets a data element holding "样地".
        data.save(stamp(TemplateHelper.getProjectDataEle(plotName.getProjectTemplateEleId(), projectTemplateId, plot,
                "实体名称", "样地", true)));
        // Each value gets its own data entity id under the project's root data entity, so two
        // plots are saved, each with one height.
        for (String value : new String[]{"12.5", "8"}) {
            ProjectDataEle dataEle = stamp(TemplateHelper.getProjectDataEle(height.getProjectTemplateEleId(),
                    projectTemplateId, plot, "树高", value, false));
            dataEle.setDataEntityId(UUIDGenerator.getUUID());
            dataEle.setParentDataEntityId(rootDataEntityId);
            dataEle.setDataCollectorId("surveyor");
            dataEle.setMemo(new Memo());
            data.save(dataEle);
        }
        return projectTemplateId;
    }

    /**
     * Makes a template element of an entity placed directly under the project: the parent entity
     * template id is the project template id itself.
     */
    private ProjectTemplateEle childEle(String projectTemplateId, String entityTemplateId, String name, String flag) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.setProjectTemplateId(projectTemplateId);
        ele.setEntityTemplateId(entityTemplateId);
        ele.setParentEntityTemplateId(projectTemplateId);
        ele.setPrimaryAttributeIDFlag(flag);
        ele.setName(name);
        ele.setAdminUserId("surveyor");
        ele.setEditAt(DAY);
        return ele;
    }

    /** Every template and data document of the project, keyed by document id. */
    private Map<String, Map<String, Object>> projectDocs(String projectTemplateId) {
        // Keyed by document id, so two snapshots are equal only when the same ids map to equal
        // field maps, whatever order the repositories return them in.
        Map<String, Map<String, Object>> docs = new HashMap<>();
        for (ProjectTemplateEle ele : templates().findAllElesByProjectTemplateId(projectTemplateId)) {
            docs.put(ele.getDocId(), ele.toMap());
        }
        for (ProjectDataEle ele : data().findAllEleByProjectTemplateId(projectTemplateId)) {
            docs.put(ele.getDocId(), ele.toMap());
        }
        return docs;
    }

    /**
     * These acts work on a stored project, so the intent carries only the act code and the project
     * template id, with no file path.
     */
    private Intent act(int act, String projectTemplateId) {
        return new Intent().putExtra(ProjectProcessService.ACT, act)
                .putExtra(ProjectProcessService.PROJECT_TEMPLATE_ID, projectTemplateId);
    }

    /** Backs up the template (the event carries only a message) and returns the .dmt file. */
    private String backupTemplate(String projectTemplateId, String projectName) throws Exception {
        run(ProjectProcessService.class, act(ProjectProcessService.BACKUP_TEMPLATE, projectTemplateId),
                ProjectTemplateTaskFinishedEvent.class);
        // Each test uses its own project name, so the folder should hold just this backup; the
        // count check makes sure the right file is returned.
        File[] files = new File(DataStorageUtils.getProjectBackupTemplateAbsolutePath(projectName)).listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0].getAbsolutePath();
    }

    private void importTemplate(String path) throws Exception {
        ProjectTemplateImportTaskFinishedEvent event = run(ProjectProcessService.class,
                importIntent(path).putExtra(ProjectProcessService.ACT, ProjectProcessService.IMPORT_TEMPLATE),
                ProjectTemplateImportTaskFinishedEvent.class);
        // The event's message becomes the failure text, so a failed import shows the service's
        // reason.
        assertTrue(event.getMessage(), event.isSuccess());
    }

    /**
     * Returns the event without checking it, so a test can assert either success or refusal.
     */
    private ProjectDataImportTaskFinishedEvent importData(String path) throws Exception {
        return run(ProjectProcessService.class,
                importIntent(path).putExtra(ProjectProcessService.ACT, ProjectProcessService.IMPORT_DATA),
                ProjectDataImportTaskFinishedEvent.class);
    }

    @Test
    public void templateRoundTrip() throws Exception {
        String projectTemplateId = createProject("模板项目");
        // Data elements the call counts as not belonging to the template are deleted before the
        // snapshot. What remains must be recreated by the template import alone for the maps to
        // match.
        data().deleteAllNotForTemplateByProjTmplId(projectTemplateId);
        Map<String, Map<String, Object>> before = projectDocs(projectTemplateId);

        String path = backupTemplate(projectTemplateId, "模板项目");
        // The import then runs on a database holding none of the project's documents.
        emptyDatabase();
        importTemplate(path);

        assertEquals(before, projectDocs(projectTemplateId));
    }

    /** The template and the data backed up with the given task come back the same in an empty database. */
    private void assertDataRoundTrip(String projectName, int act, Class<? extends CreateNewFileTaskFinishedEvent> eventType,
                                     String extension) throws Exception {
        String projectTemplateId = createProject(projectName);
        Map<String, Map<String, Object>> before = projectDocs(projectTemplateId);
        // The template backup is taken before the database is emptied, because the data import
        // below needs the template back first.
        String templatePath = backupTemplate(projectTemplateId, projectName);
        // filePath fails the test unless the backup reports success, then returns the path it
        // wrote.
        String dataPath = filePath(run(ProjectProcessService.class, act(act, projectTemplateId), eventType));
        // The extension tells the two backup kinds apart: .dmk for a normal backup, .dmks for an
        // emergency one.
        assertTrue(dataPath.endsWith(extension));

        emptyDatabase();
        // The template goes in first; without it the data import is refused, as the next test
        // shows.
        importTemplate(templatePath);
        ProjectDataImportTaskFinishedEvent event = importData(dataPath);

        assertTrue(event.getMessage(), event.isSuccess());
        assertEquals(before, projectDocs(projectTemplateId));
    }

    @Test
    public void dataBackupRoundTrip() throws Exception {
        assertDataRoundTrip("数据项目", ProjectProcessService.BACKUP_DATA,
                ProjectProcessWithNewFileResultTaskFinishEvent.class, ".dmk");
    }

    @Test
    public void emergencyBackupRoundTrip() throws Exception {
        assertDataRoundTrip("应急项目", ProjectProcessService.EMERGENCY_BACKUP_DATA,
                EmergencyBackupDataFinishedEvent.class, ".dmks");
    }

    @Test
    public void dataWithoutItsTemplateIsRefused() throws Exception {
        String projectTemplateId = createProject("缺模板项目");
        String dataPath = filePath(run(ProjectProcessService.class, act(ProjectProcessService.BACKUP_DATA, projectTemplateId),
                ProjectProcessWithNewFileResultTaskFinishEvent.class));
        // The database is emptied and no template is imported, so the data's template is missing.
        emptyDatabase();

        ProjectDataImportTaskFinishedEvent event = importData(dataPath);

        assertFalse(event.isSuccess());
        // The message is compared word for word, so any change to the service's wording breaks
        // this test.
        assertEquals("该数据的项目模板不存在，请先导入项目模板", event.getMessage());
        // A refused import must leave no data documents behind, not even part of the file.
        assertTrue(data().findAll().isEmpty());
    }

    @Test
    public void dataWithAnUnreadableCreateDateKeepsItsEditDate() throws Exception {
        String projectTemplateId = createProject("日期项目");
        String templatePath = backupTemplate(projectTemplateId, "日期项目");
        String dataPath = filePath(run(ProjectProcessService.class, act(ProjectProcessService.BACKUP_DATA, projectTemplateId),
                ProjectProcessWithNewFileResultTaskFinishEvent.class));
        String xml = new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8);
        // Every createAt attribute in the backup XML is rewritten to a date without a time of day.
        // The import must still succeed and keep each element's editAt as written.
        Files.write(Paths.get(dataPath), xml.replaceAll("createAt=\"[^\"]*\"", "createAt=\"2024-03-05\"")
                .getBytes(StandardCharsets.UTF_8));
        emptyDatabase();
        importTemplate(templatePath);

        assertTrue(importData(dataPath).isSuccess());
        for (ProjectDataEle ele : data().findAllEleByProjectTemplateId(projectTemplateId)) {
            // editAt must still equal TIME for every imported element, even though its createAt
            // was altered.
            assertEquals(TIME, ele.getEditAt());
        }
    }

    @Test
    public void deleteProjectAndDataLeavesNothingOfIt() throws Exception {
        String deleted = createProject("删除项目");
        // A second project is kept so the test can confirm the delete touches only the named one.
        String kept = createProject("保留项目");
        File projectFolder = new File(DataStorageUtils.getProjectStorageAbsolutePath("surveyor", deleted));
        // A file is put in the project folder, so the delete is checked on a folder that is not
        // empty.
        assertTrue(new File(projectFolder, "cover.jpg").createNewFile());
        int keptDocs = projectDocs(kept).size();

        run(ProjectProcessService.class, act(ProjectProcessService.DELETE_PROJECT_AND_DATA, deleted),
                ProjectTemplateAndDataDeleteTaskFinishedEvent.class);

        assertTrue(projectDocs(deleted).isEmpty());
        // The folder named by the project template id under the user's storage root must be gone
        // with its contents.
        assertFalse(new File(DataStorageUtils.getUserStorageRootAbsolutePath("surveyor"), deleted).exists());
        // The kept project must have exactly as many documents as before the delete.
        assertEquals(keptDocs, projectDocs(kept).size());
    }

    @Test
    public void geoFeaturesRoundTrip() throws Exception {
        CBVectorDataSourceRepository sources = new CBVectorDataSourceRepository(mDatabase);
        // The source gets a description, and the point gets an attribute, a create time and a WKT
        // point geometry, so the round trip covers each of these fields.
        SimpleGeoDataGroup group = new SimpleGeoDataGroup("样线");
        group.setDescription("2024年春季");
        sources.save(group);
        GeoData point = new GeoData();
        point.setName("样点1");
        point.setFlag("simpleGeoData");
        point.setDataSourceId(group.getVectorDataSourceId());
        point.setAttribute("备注", "河边");
        point.setCreateAt(TIME);
        point.setGeometry(new WKTReader().read("POINT (116.3 39.9)"));
        new CBGeoDataRepository(mDatabase, sources).save(point);
        List<Object> before = geoDocs(group.getVectorDataSourceId());

        // The export is selected by the source's id; the event returns the written files, and the
        // first one is imported.
        VectorDataExportFinishEvent export = run(ProjectProcessService.class,
                new Intent().putExtra(ProjectProcessService.ACT, ProjectProcessService.EXPORT_GEO_FEATURES)
                        .putExtra(ProjectProcessService.VECTOR_DATA_SOURCE_ID, group.getVectorDataSourceId()),
                VectorDataExportFinishEvent.class);
        assertTrue(export.isSuccess());
        emptyDatabase();
        run(ProjectProcessService.class, importIntent(export.getFilePaths()[0])
                .putExtra(ProjectProcessService.ACT, ProjectProcessService.IMPORT_GEO_FEATURES), GeoFeatureImportTaskFinishEvent.class);

        // Source fields and features must come back equal after import into the emptied database.
        assertEquals(before, geoDocs(group.getVectorDataSourceId()));
    }

    /**
     * The fields a .dmgf file carries: the source's and each feature's. The source's create_at is
     * left out: the database reader takes it from edit_at, which an import sets to its own time.
     */
    private List<Object> geoDocs(String vectorDataSourceId) {
        CBVectorDataSourceRepository sources = new CBVectorDataSourceRepository(mDatabase);
        List<Object> docs = new ArrayList<>();
        // The source document is looked up with the vector data source id as its document id.
        Map<String, Object> source = sources.findOneByCBDocId(vectorDataSourceId).toMap();
        // Fixed keys in a fixed order, so the list compares the source's fields one by one;
        // create_at is left out for the reason given above.
        for (String key : new String[]{"name", "vector_data_src_id", "flag", "attributes", "projection", "description"}) {
            docs.add(source.get(key));
        }
        // Features are added in the order the repository returns them; the list comparison depends
        // on that order, which only matters when there is more than one feature.
        for (GeoData geoData : new CBGeoDataRepository(mDatabase, sources).findAllByDataSourceId(vectorDataSourceId)) {
            Map<String, Object> doc = geoData.toMap();
            doc.remove("ownerId");
            docs.add(doc);
        }
        return docs;
    }
}
