/*
 * Drives the project screen's four export buttons (CSV with Esri JSON, Excel, SQLite and HTML) end
 * to end and reads back the files they produce. Each test clicks a button, takes the service
 * intent that the click started, and runs ProjectProcessService on it through exported(). It then
 * checks the finished event's path and the screen's reaction. setUp empties the project's export
 * folder and builds a fixed project: two plots, a point on P1 only, and two trees on P1 whose
 * species values hold double quotes. The quotes test CSV and HTML escaping. The CSV test also
 * checks the charge: a balance below the price starts nothing, and a second export on the same day
 * is not charged again.
 */
package top.leve.datamap.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeSet;
import java.util.stream.Stream;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.ProjectProcessService;
import top.leve.datamap.service.ServiceTestSupport;
import top.leve.datamap.service.events.ExportDataEntityChainFinishedEvent;
import top.leve.datamap.service.events.ExportDataHtmlFinishedEvent;
import top.leve.datamap.ui.browsedata.BrowseDataActivity;
import top.leve.datamap.ui.datacollect.CollectProject;
import top.leve.datamap.ui.datacollect.DataCollectActivity;
import top.leve.datamap.ui.dialog.FileListDialogFragment;

/**
 * Job E8: the project screen's four export buttons write the project's entity chain, a table per
 * entity template, through ProjectProcessService. The project 样地调查 has two plots (样地: P1 at
 * 116.5 40.1, P2) and two trees (样树) on P1.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDataExportTest extends ServiceTestSupport {

    private CollectProject mProject;
    private ProjectActivity mActivity;

    @Before
    public void setUp() throws IOException {
        // the export folder outlives a test, and an export in the same second would take an earlier one's file name
        try (Stream<Path> files = Files.walk(new File(DataStorageUtils.getProjectExportRootAbsolutePath("样地调查")).toPath())) {
            // The paths are sorted in reverse so each file and subfolder is deleted before the
            // folder that holds it, since a non-empty directory cannot be deleted.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        mProject = new CollectProject();
        // A point attribute on the plot entity, so the CSV export also writes a point JSON layer.
        ProjectTemplateEle place = mProject.attribute(mProject.plotId, mProject.projectId, "位置", ValueType.POINT,
                false, false, 3, null);
        for (int i = 1; i <= 2; i++) {
            mProject.record(mProject.plotNumber, "plot-record-" + i, mProject.rootId, "P" + i);
            // Both trees hang under plot-record-1. The embedded quotes come out doubled in the CSV
            // ("油松""1""") and as &quot; in the HTML page.
            mProject.record(mProject.species, "tree-record-" + i, "plot-record-1", "油松\"" + i + "\"");
        }
        // Only plot 1 gets a position, so plot 2's row must show an empty position cell.
        mProject.record(place, "plot-record-1", mProject.rootId, "POINT (116.5 40.1)");
        ProjectTemplateEntityProfile profile = new ProjectTemplateEntityProfile();
        profile.setProjectTemplateId(mProject.projectId);
        profile.setEntityName("样地调查");
        Intent intent = new Intent(App.getAppContext(), ProjectActivity.class);
        intent.putExtra(AppConstants.PROJECT_TEMPLATE_ENTITY_PROFILE, profile);
        // setup() runs the activity through create, start and resume, so its buttons are bound
        // before any test clicks them.
        mActivity = Robolectric.buildActivity(ProjectActivity.class, intent).setup().get();
    }

    private void click(int id) {
        mActivity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as showing a dialog or
        // starting the service, before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestDialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString();
    }

    private static Intent nextService() {
        // Pops the oldest service intent started since the last call, or null when none is
        // waiting, which is what the insufficient-balance check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Runs the export the last click started, and lets the screen show its result. */
    private <T> T exported(Class<T> eventType) throws InterruptedException {
        T event = run(ProjectProcessService.class, nextService(), eventType);
        // The finished event is handled on the main thread, so the looper has to run before the
        // result dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        return event;
    }

    private static File fileOf(File folder, String part, String extension) {
        File[] files = folder.listFiles((d, n) -> n.contains(part) && n.endsWith(extension));
        // Exactly one match is required, so a leftover file from an earlier run or a second table
        // with the same name fails the test instead of being read silently.
        assertEquals(1, files.length);
        return files[0];
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void esriJsonExportWritesCsvTablesAndIsChargedOnceADay() throws Exception {
        App.getCurrUser().setBalance(5);
        click(R.id.exportDataToCsvIconText);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        // A balance of 5 is below the 10 this export costs, so confirming shows the balance
        // message and no service is started.
        assertEquals("额度不足，请充值后再操作！", latestDialogText());
        assertNull(nextService());

        App.getCurrUser().setBalance(30);
        click(R.id.exportDataToCsvIconText);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        File folder = new File(exported(ExportDataEntityChainFinishedEvent.class).getFilePath());
        // 30 minus the 10 charged for the first export leaves 20.
        assertEquals(20, App.getCurrUser().getBalance());
        click(R.id.exportDataToCsvIconText);
        // The second export of the day goes straight to the service without the confirm dialog,
        // and no second deposit is recorded; one deposit of -10 in all.
        assertEquals(ProjectProcessService.EXPORT_DATA_TO_ESRIJSON, nextService().getIntExtra(ProjectProcessService.ACT, -1));
        CBDepositRepository deposits = new CBDepositRepository(mDatabase);
        assertEquals(1, deposits.findAll().size());
        assertEquals(-10, deposits.findLastOneByEventCode(ConsumeEventUtil.CEC_EXPORT_ESRIJSON).getAmount());

        String plots = read(fileOf(folder, "_样地_", ".csv"));
        // Each table begins with the record id and parent record id, then one column per attribute
        // of the entity in template order.
        assertTrue(plots.startsWith("\"dataEntityId\",\"parentDataEntityId\",\"样地号\",\"面积\",\"位置\"\n"));
        assertTrue(plots.contains("\"plot-record-1\",\"" + mProject.rootId + "\",\"P1\",\"\",\"POINT (116.5 40.1)\"\n"));
        // Plot 2 has no area or position, so both cells are written as empty quoted strings.
        assertTrue(plots.contains("\"plot-record-2\",\"" + mProject.rootId + "\",\"P2\",\"\",\"\"\n"));
        String trees = read(fileOf(folder, "_样树_", ".csv"));
        assertTrue(trees.contains("\"tree-record-1\",\"plot-record-1\",\"油松\"\"1\"\"\",\"\"\n"));
        assertTrue(trees.contains("\"tree-record-2\",\"plot-record-1\",\"油松\"\"2\"\"\",\"\"\n"));
        String points = read(fileOf(folder, "_point_", ".json"));
        // Each point becomes an Esri JSON geometry, and the feature's attributes carry the field
        // name, the record id and the plot's other values.
        assertTrue(points.contains("{\"x\":116.5,\"y\":40.1}"));
        assertTrue(points.contains("\"name\":\"位置\""));
        assertTrue(points.contains("\"dataEntityId\":\"plot-record-1\""));
        assertTrue(points.contains("\"样地号\":\"P1\""));
    }

    @Test
    public void eachGeometryOfAMultiValuedFieldIsAFeature() throws Exception {
        ProjectTemplateEle wells = mProject.attribute(mProject.plotId, mProject.projectId, "水井", ValueType.POINT,
                false, false, 4, null);
        // A multi-valued point field stores its values as a JSON array of WKT strings, as recorded
        // below.
        wells.setMultiple(true);
        mProject.templates.save(wells);
        mProject.record(wells, "plot-record-2", mProject.rootId, "[\"POINT (116.6 40.2)\",\"POINT (116.7 40.3)\"]");
        App.getCurrUser().setBalance(30);
        click(R.id.exportDataToCsvIconText);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        File folder = new File(exported(ExportDataEntityChainFinishedEvent.class).getFilePath());
        String points = read(fileOf(folder, "_point_", ".json"));
        assertTrue(points.contains("{\"x\":116.6,\"y\":40.2}"));
        assertTrue(points.contains("{\"x\":116.7,\"y\":40.3}"));
    }

    @Test
    public void entitiesSharingANameGetTheirOwnSheetAndTable() throws Exception {
        // A second entity template with the same name 样树 under the project; the export must keep
        // its data apart from the first.
        mProject.entityName("tree-copy", mProject.projectId, "样树", null);
        click(R.id.exportDataToExcelIconText);
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(
                exported(ExportDataEntityChainFinishedEvent.class).getFilePath()))) {
            // Four sheets in all, the duplicate name being given the suffix _2 in the workbook.
            assertEquals(4, workbook.getNumberOfSheets());
            assertTrue(workbook.getSheet("样树_2") != null);
        }
        click(R.id.exportDataToSqliteIconText);
        String db = exported(ExportDataEntityChainFinishedEvent.class).getFilePath();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY);
        // The query throws if the table 样树_2 is missing, so reaching moveToNext proves the SQLite
        // export made it.
        try (Cursor cursor = database.rawQuery("SELECT count(*) FROM 样树_2", null)) {
            assertTrue(cursor.moveToNext());
        }
        database.close();
    }

    @Test
    public void excelAndSqliteHoldEveryRecordOfTheChain() throws Exception {
        click(R.id.exportDataToExcelIconText);
        String xls = exported(ExportDataEntityChainFinishedEvent.class).getFilePath();
        assertEquals("数据已导出：" + xls, latestDialogText());
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(xls))) {
            Sheet plots = workbook.getSheet("样地");
            assertEquals("样地号", plots.getRow(0).getCell(2).getStringCellValue());
            // One header row plus one row per plot record: 1 + 2 = 3.
            assertEquals(3, plots.getPhysicalNumberOfRows());
            // Row order of the records is not fixed, so both values are compared as a set.
            assertEquals(new TreeSet<>(Arrays.asList("P1", "P2")), new TreeSet<>(Arrays.asList(
                    plots.getRow(1).getCell(2).getStringCellValue(), plots.getRow(2).getCell(2).getStringCellValue())));
            Sheet trees = workbook.getSheet("样树");
            assertEquals("plot-record-1", trees.getRow(1).getCell(1).getStringCellValue());
            assertEquals("plot-record-1", trees.getRow(2).getCell(1).getStringCellValue());
        }

        click(R.id.exportDataToSqliteIconText);
        String db = exported(ExportDataEntityChainFinishedEvent.class).getFilePath();
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READONLY);
        // ORDER BY fixes the row order so P1 and P2 can be checked in turn, and the final
        // moveToNext proves there is no third row.
        try (Cursor cursor = database.rawQuery("SELECT 样地号 FROM 样地 ORDER BY 样地号", null)) {
            assertTrue(cursor.moveToNext());
            assertEquals("P1", cursor.getString(0));
            assertTrue(cursor.moveToNext());
            assertEquals("P2", cursor.getString(0));
            assertFalse(cursor.moveToNext());
        }
        try (Cursor cursor = database.rawQuery("SELECT count(*) FROM 样树 WHERE parentDataEntityId = ?", new String[]{"plot-record-1"})) {
            assertTrue(cursor.moveToNext());
            assertEquals(2, cursor.getInt(0));
        }
        database.close();
    }

    @Test
    public void exportedPagesAreBrowsedBackToTheirRecordsAndShared() throws Exception {
        click(R.id.browseHtmlDataIconText);
        // Before any HTML export there is nothing to browse, so no file list dialog appears.
        assertFalse(mActivity.getSupportFragmentManager().findFragmentByTag("file_list") instanceof FileListDialogFragment);

        click(R.id.exportDataToHtmlIconText);
        File folder = new File(exported(ExportDataHtmlFinishedEvent.class).getFilePath());
        // The shared stylesheet and script are copied next to the exported pages.
        assertTrue(new File(folder, AppConstants.CSS_FILE_NAME_FOR_EXPORT_HTML).exists());
        assertTrue(new File(folder, AppConstants.JS_FILE_NAME_FOR_EXPORT_HTML).exists());
        File page = fileOf(folder, "_样树_", ".html");
        // Each table row calls back into the app with its record id, and cell text is
        // HTML-escaped.
        assertTrue(read(page).contains("<tr onclick=\"window.DataMap.goToDataCollectActivity('tree-record-2')\">"
                + "<td>tree-record-2</td><td>plot-record-1</td><td>油松&quot;2&quot;</td><td></td></tr>"));
        click(R.id.browseHtmlDataIconText);
        assertTrue(mActivity.getSupportFragmentManager().findFragmentByTag("file_list") instanceof FileListDialogFragment);

        // false opens the page for browsing; the call with true at the end marks the same file for
        // sharing instead.
        mActivity.onFileListDialogFragmentItemClicked(page.getAbsolutePath(), false);
        BrowseDataActivity browser = Robolectric.buildActivity(BrowseDataActivity.class,
                shadowOf(mActivity).getNextStartedActivity()).setup().get();
        Object jsApi = shadowOf((WebView) browser.findViewById(R.id.webView))
                .getJavascriptInterface(BrowseDataActivity.JS_INTERFACE_NAME);
        // The bridge is found by reflection and made accessible, so the call works even when its
        // class is not public.
        Method goTo = jsApi.getClass().getMethod("goToDataCollectActivity", String.class);
        goTo.setAccessible(true);
        goTo.invoke(jsApi, "tree-record-2");
        shadowOf(Looper.getMainLooper()).idle();
        // The page's callback opens the data collection screen for the record whose id the page
        // passed.
        Intent collect = shadowOf(browser).getNextStartedActivity();
        assertEquals(DataCollectActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals("tree-record-2", collect.getStringExtra(AppConstants.DATA_ENTITY_ID));

        mActivity.onFileListDialogFragmentItemClicked(page.getAbsolutePath(), true);
        assertEquals(page.getAbsolutePath(), mActivity.getFileForShare());
    }
}
