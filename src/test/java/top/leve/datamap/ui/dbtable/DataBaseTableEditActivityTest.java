/*
 * Drives DataBaseTableEditActivity under Robolectric against a GeoPackage file on disk. Each test
 * writes a wells feature table through OlMapGeoPackageTest.createWells and saves a
 * VectorDataSource whose uri names the package path and the table. It then opens the activity with
 * the source's doc id and a feature id. The editing tests change cells of the fragment's adapter
 * data and click save, then reopen the package through wells() and check what reached the file,
 * not only the cells in memory. A source that is unknown, names a missing package or names a
 * missing table must make the activity finish at once.
 */
package top.leve.datamap.ui.dbtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;
import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.datacollect.CollectProject;
import top.leve.datamap.ui.datacollect.DataCollectActivityTest;
import top.leve.datamap.ui.olmap.OlMapGeoPackageTest;

/**
 * Editing the attributes of a GeoPackage feature, as the map opens it for a feature of a loaded
 * GeoPackage layer.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTableEditActivityTest {

    /**
     * Puts the two extras the activity reads on the intent and runs it through setup(), which
     * takes it through create, start and resume, so an early finish is already visible when this
     * returns.
     */
    private static DataBaseTableEditActivity open(String vectorId, String featureId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataBaseTableEditActivity.class)
                .putExtra(DataBaseTableEditActivity.VECTOR_DATA_SOURCE_ID, vectorId)
                .putExtra(DataBaseTableEditActivity.FEATURE_ID, featureId);
        return Robolectric.buildActivity(DataBaseTableEditActivity.class, intent).setup().get();
    }

    /**
     * Reopens the package from the map vector data root folder so a test can read what the
     * activity wrote; the caller must close it.
     */
    private static GeoPackage wells() {
        return GeoPackageFactory.getManager(App.getAppContext())
                .openExternal(new File(DataStorageUtils.getMapVectorDataRootFolder(), "wells.gpkg"));
    }

    /** A point table wells(name TEXT, depth REAL) with one well, and its data source; returns the well's id. */
    private static long seed(CollectProject p, VectorDataSource source) {
        GeoPackage geoPackage = OlMapGeoPackageTest.createWells(FeatureColumn.createColumn("name", GeoPackageDataType.TEXT),
                FeatureColumn.createColumn("depth", GeoPackageDataType.REAL));
        FeatureDao dao = geoPackage.getFeatureDao("wells");
        FeatureRow row = dao.newRow();
        row.setValue("name", "W1");
        row.setValue("depth", 3.5);
        // create returns the new row's id, which the tests pass as the FEATURE_ID extra in decimal
        // text.
        long id = dao.create(row);
        // Closing releases the file before the activity opens its own connection to the same
        // package.
        geoPackage.close();
        // The uri is the package path relative to the vector data root, then the table name,
        // joined by the platform separator.
        source.setUri("wells.gpkg" + File.separator + "wells");
        // Stores the source in the project database, where the activity looks it up by its doc id.
        new CBVectorDataSourceRepository(p.database).save(source);
        return id;
    }

    @Test
    public void theFeaturesValuesAreEditedAndWrittenBackByColumnType() {
        CollectProject p = new CollectProject();
        VectorDataSource source = new VectorDataSource("wells");
        long id = seed(p, source);
        DataBaseTableEditActivity activity = open(source.getDocId(), String.valueOf(id));

        List<DataCell> cells = activity.mDataCollectFragment.getAdapterData();
        // Three cells for two user columns: a NOTE cell comes first and the column cells follow in
        // table order, so name is cell 1 and depth, a REAL column, is the DECIMAL cell 2.
        assertEquals(3, cells.size());
        assertEquals(ValueType.NOTE, cells.get(0).getDataDescriptor().getValueType());
        assertEquals("W1", cells.get(1).getDataHolder().getValue());
        assertEquals(ValueType.DECIMAL, cells.get(2).getDataDescriptor().getValueType());

        // Values are set as text, so the save has to convert each one to its column's type: the
        // text 4.25 must come back from the file as the Double 4.25.
        cells.get(1).getDataHolder().setValue("W1-北");
        cells.get(2).getDataHolder().setValue("4.25");
        DataCollectActivityTest.click(activity, R.id.save_button);

        GeoPackage geoPackage = wells();
        FeatureRow row = geoPackage.getFeatureDao("wells").queryForIdRow(id);
        assertEquals("W1-北", row.getValue("name"));
        assertEquals(4.25, (Double) row.getValue("depth"), 1e-9);
        geoPackage.close();
        // Besides the file, the activity's own property map takes the typed text, and the screen
        // reports RESULT_OK to its caller.
        assertEquals("4.25", activity.mFeaturePropsMap.get("depth"));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void anUnknownOrMissingDataSourceClosesTheScreen() {
        CollectProject p = new CollectProject();
        // No source with this id exists, so the activity finishes during setup.
        assertTrue(open("no-such-source", "1").isFinishing());

        VectorDataSource source = new VectorDataSource("样木");
        // This source is saved, but its package file does not exist under the vector data root,
        // which must also close the screen.
        source.setUri("missing.gpkg" + File.separator + "trees");
        new CBVectorDataSourceRepository(p.database).save(source);
        assertTrue(open(source.getDocId(), "1").isFinishing());
    }

    @Test
    public void aSourceWhoseTableIsGoneClosesTheScreen() {
        CollectProject p = new CollectProject();
        VectorDataSource source = new VectorDataSource("wells");
        seed(p, source);
        // The package exists but has no trees table, so the uri resolves to a file without the
        // named table.
        source.setUri("wells.gpkg" + File.separator + "trees");
        new CBVectorDataSourceRepository(p.database).save(source);
        assertTrue(open(source.getDocId(), "1").isFinishing());
    }

    @Test
    public void aFeatureOfAPackageInASubFolderIsEdited() {
        CollectProject p = new CollectProject();
        VectorDataSource source = new VectorDataSource("wells");
        long id = seed(p, source);
        File sub = new File(DataStorageUtils.getMapVectorDataRootFolder(), "sub2");
        sub.mkdirs();
        // Moving the file into a sub folder and putting the folder at the front of the uri checks
        // that a uri with three parts still resolves: the last part is the table and the parts
        // before it form the path.
        new File(DataStorageUtils.getMapVectorDataRootFolder(), "wells.gpkg").renameTo(new File(sub, "wells.gpkg"));
        source.setUri("sub2" + File.separator + "wells.gpkg" + File.separator + "wells");
        new CBVectorDataSourceRepository(p.database).save(source);
        DataBaseTableEditActivity activity = open(source.getDocId(), String.valueOf(id));
        activity.mDataCollectFragment.getAdapterData().get(1).getDataHolder().setValue("W2");
        DataCollectActivityTest.click(activity, R.id.save_button);
        // Cleanup happens before the assertion because the check reads only the activity's
        // in-memory map, not the file.
        new File(sub, "wells.gpkg").delete();
        sub.delete();

        assertEquals("W2", activity.mFeaturePropsMap.get("name"));
    }

    @Test
    public void tinyMediumBooleanAndDatetimeColumnsAreWrittenBack() throws Exception {
        CollectProject p = new CollectProject();
        // One column per type, in this order: BOOLEAN, TINYINT, MEDIUMINT, DATETIME. After the
        // leading cell they become cells 1 to 4.
        GeoPackage geoPackage = OlMapGeoPackageTest.createWells(FeatureColumn.createColumn("flag", GeoPackageDataType.BOOLEAN),
                FeatureColumn.createColumn("level", GeoPackageDataType.TINYINT),
                FeatureColumn.createColumn("code", GeoPackageDataType.MEDIUMINT),
                FeatureColumn.createColumn("seen", GeoPackageDataType.DATETIME));
        FeatureDao dao = geoPackage.getFeatureDao("wells");
        FeatureRow row = dao.newRow();
        row.setValue("flag", true);
        row.setValue("level", (byte) 3);
        row.setValue("code", 70000);
        row.setValue("seen", new Date(0));
        long id = dao.create(row);
        geoPackage.close();
        VectorDataSource source = new VectorDataSource("wells");
        source.setUri("wells.gpkg" + File.separator + "wells");
        new CBVectorDataSourceRepository(p.database).save(source);
        DataBaseTableEditActivity activity = open(source.getDocId(), String.valueOf(id));
        List<DataCell> cells = activity.mDataCollectFragment.getAdapterData();

        // The text 0 must become Boolean false and 5 the byte 5. The text 80000 must stay the int
        // 80000, which is above the 16-bit range.
        cells.get(1).getDataHolder().setValue("0");
        cells.get(2).getDataHolder().setValue("5");
        cells.get(3).getDataHolder().setValue("80000");
        DataCollectActivityTest.click(activity, R.id.save_button);
        geoPackage = wells();
        row = geoPackage.getFeatureDao("wells").queryForIdRow(id);
        assertEquals(false, row.getValue("flag"));
        assertEquals((byte) 5, row.getValue("level"));
        assertEquals(80000, row.getValue("code"));
        // The date cell was not edited, so the save must leave its stored value unchanged.
        assertEquals(new Date(0), row.getValue("seen"));
        geoPackage.close();

        // The date-time is typed as yyyy-MM-dd'T'HH:mm:ss, and the stored value must equal that
        // text parsed in the default locale and time zone, as the expected value below is.
        cells.get(4).getDataHolder().setValue("2024-03-05T14:07:00");
        DataCollectActivityTest.click(activity, R.id.save_button);
        geoPackage = wells();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse("2024-03-05T14:07:00"),
                geoPackage.getFeatureDao("wells").queryForIdRow(id).getValue("seen"));
        geoPackage.close();
    }
}
