/*
 * Robolectric tests that check how the map screen's presenter writes drawn point geometries into a
 * GeoPackage feature table and turns them into JavaScript calls for the map page. setUp builds a
 * fresh package file with an empty point table and registers a vector data source for it that is
 * marked as added on the map. It then swaps in a recording web view before firing the
 * page-finished callback, so every script the activity sends is captured. Each test calls
 * presenter methods directly and checks the last recorded call to a given JavaScript function,
 * plus the layer script rebuilt from the table.
 */
package top.leve.datamap.ui.olmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.GeoPackageManager;
import mil.nga.geopackage.db.GeoPackageDataType;
import mil.nga.geopackage.db.TableColumnKey;
import mil.nga.geopackage.features.columns.GeometryColumns;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureTableMetadata;
import mil.nga.sf.GeometryType;
import top.leve.datamap.App;
import top.leve.datamap.data.enums.SimpleGeometryType;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.io.DataStorageUtils;

/**
 * Job M5 on a GeoPackage layer: a point drawn on the map goes into the loaded point table of the
 * same geometry type, is shown with the table's features, and is deleted from the map again.
 */
@RunWith(RobolectricTestRunner.class)
public class OlMapGeoPackageTest {

    private ActivityController<OlMapActivity> mController;
    private OlMapActivityPresenter mPresenter;
    /**
     * Stands in for the map page and keeps every script string passed to it, so assertions can
     * fetch the most recent call of a named function.
     */
    private OlMapActivityTest.RecordingWebView mWeb;
    private VectorDataSource mWells;

    /** A new wells.gpkg in the vector folder with an empty point table wells of these columns, left open. */
    public static GeoPackage createWells(FeatureColumn... featureColumns) {
        File file = new File(DataStorageUtils.getMapVectorDataRootFolder(), "wells.gpkg");
        GeoPackageManager manager = GeoPackageFactory.getManager(App.getAppContext());
        // The data folder is fixed when first read, so another test may have left the file there.
        file.delete();
        // The file is created on disk first and then opened by its path, because the package lives
        // outside the manager's own database location.
        manager.createFile(file);
        GeoPackage geoPackage = manager.openExternal(file);
        GeometryColumns columns = new GeometryColumns();
        columns.setId(new TableColumnKey("wells", "geom"));
        columns.setGeometryType(GeometryType.POINT);
        // SRS 4326 is longitude/latitude WGS 84, so the test coordinates are given in x =
        // longitude, y = latitude order, e.g. 116.4 then 39.9.
        columns.setSrsId(4326);
        // Under the GeoPackage standard a Z or M flag of 0 prohibits those values, so stored
        // points are plain 2D.
        columns.setZ((byte) 0);
        columns.setM((byte) 0);
        geoPackage.createFeatureTable(FeatureTableMetadata.create(columns, Arrays.asList(featureColumns)));
        return geoPackage;
    }

    @Before
    public void setUp() {
        // Closed at once, so the file holds only an empty point table with a text column "name"
        // when the activity opens it.
        createWells(FeatureColumn.createColumn("name", GeoPackageDataType.TEXT)).close();

        mController = Robolectric.buildActivity(OlMapActivity.class).setup();
        OlMapActivity activity = mController.get();
        mPresenter = activity.mPresenter;
        // This name reappears as dataSourceName in the JSON the presenter sends to the map.
        mWells = new VectorDataSource("wells_wells");
        mWells.setSourceType(VectorDataSourceType.GPKG);
        mWells.setUri("wells.gpkg" + File.separator + "wells");
        mWells.setSimpleGeometryType(SimpleGeometryType.POINT);
        // Marks the source as on the map, so onMapPageFinished loads it as a layer and the
        // presenter counts it among the loaded packages.
        mWells.setAddedOnMap(true);
        ((OlMapActivityModel) mPresenter.mModel).mVectorDataSourceRepository.save(mWells);
        // The web view must be replaced before onMapPageFinished, or the layer-loading scripts
        // would go to the real view and not be recorded.
        mWeb = new OlMapActivityTest.RecordingWebView(activity);
        activity.mWebView = mWeb;
        activity.onMapPageFinished();
    }

    @After
    public void tearDown() {
        mController.pause().stop().destroy();
    }

    @Test
    public void aDrawnPointIsStoredInTheLoadedTableOfItsTypeAndCanBeDeleted() {
        GeometryFactory factory = new GeometryFactory();
        // One loaded package has a point table and none has a line table, so the lookup filters
        // the loaded packages by geometry class.
        assertEquals(1, mPresenter.getLoadedGpkgByGeometryClazz(Point.class).size());
        assertTrue(mPresenter.getLoadedGpkgByGeometryClazz(LineString.class).isEmpty());

        Point point = factory.createPoint(new Coordinate(116.4, 39.9));
        // The table is empty, so the new row gets id 1, which appears as the string "1" in the
        // scripts below.
        mPresenter.saveGpkgFeature(point, Collections.singletonMap("name", "一号井"), mWells);

        assertEquals("addGeoFeatureToMap({\"wkt\":\"POINT (116.4 39.9)\",\"properties\":{\"name\":\"一号井\"},"
                + "\"dataSourceName\":\"wells_wells\",\"tableName\":\"wells\",\"id\":\"1\"})", mWeb.last("addGeoFeatureToMap"));
        // The rebuilt layer script carries the coordinates as a JSON array and the row id among
        // the properties, alongside the stored name.
        String layer = mPresenter.getJsForLoadGpkg(mWells);
        assertTrue(layer, layer.startsWith("addGpkgLayer(\"" + mWells.getVectorDataSourceId() + "\",\"wells_wells\","));
        assertTrue(layer, layer.contains("\"coordinates\":[116.4,39.9]"));
        assertTrue(layer, layer.contains("\"properties\":{\"id\":\"1\",\"name\":\"一号井\"}"));

        // Selecting the feature opens a list dialog; clicking position 1 there makes the activity
        // send removeFeatureCallback with the source id and row id.
        mController.get().onFeatureSelected(mWells.getVectorDataSourceId(), "1");
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);

        assertEquals("removeFeatureCallback(\"" + mWells.getVectorDataSourceId() + "\",\"1\")", mWeb.last("removeFeatureCallback"));
        // Reloading the layer after the delete no longer shows the name, which shows the row was
        // removed from the table.
        assertFalse(mPresenter.getJsForLoadGpkg(mWells).contains("一号井"));
    }

    @Test
    public void aPackageInASubFolderIsLoadedOnTheMap() {
        File sub = new File(DataStorageUtils.getMapVectorDataRootFolder(), "sub2");
        sub.mkdirs();
        new File(DataStorageUtils.getMapVectorDataRootFolder(), "wells.gpkg").renameTo(new File(sub, "wells.gpkg"));
        // The uri now has three segments, a sub folder, the file and the table, so the path is
        // resolved relative to the vector root and not just split once.
        mWells.setUri("sub2" + File.separator + "wells.gpkg" + File.separator + "wells");
        ((OlMapActivityModel) mPresenter.mModel).mVectorDataSourceRepository.save(mWells);
        mPresenter.saveGpkgFeature(new GeometryFactory().createPoint(new Coordinate(116.5, 40.0)),
                Collections.singletonMap("name", "二号井"), mWells);
        // Clears earlier recordings so last() can only return the addGpkgLayer call made by the
        // reload below.
        mWeb.mJs.clear();
        mController.get().onMapPageFinished();
        // The files are removed before the assertions, so the sub folder does not stay behind when
        // an assertion fails.
        new File(sub, "wells.gpkg").delete();
        sub.delete();

        String layer = mWeb.last("addGpkgLayer");
        assertTrue(layer, layer.startsWith("addGpkgLayer(\"" + mWells.getVectorDataSourceId() + "\"") && layer.contains("二号井"));
    }
}
