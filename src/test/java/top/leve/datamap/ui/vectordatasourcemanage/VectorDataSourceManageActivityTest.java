/*
 * Drives VectorDataSourceManageActivity under Robolectric, using a database taken from
 * DatabaseManager's shared instance. Each test seeds sources, geo data or files, starts the
 * screen, and triggers menu callbacks or dialog confirms. It then checks the repositories, the
 * fragment's list and the user's balance. setUp gives a guest user a balance of 30, runs RxJava IO
 * work on the calling thread and writes four small files into the vector folder; tearDown undoes
 * both. Assertions rely on start and confirm idling the main looper after each step, so posted
 * work has run.
 */
package top.leve.datamap.ui.vectordatasourcemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couchbase.lite.Database;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.io.FilePathPair;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.SimpleGeoDataGroup;
import top.leve.datamap.data.model.Track;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.datacollect.DataCollectActivityTest;

/**
 * Job N1: VectorDataSourceManageActivity registers the files of the vector folder, charges nothing itself but asks
 * before loading a paid source, deletes, restores and renames sources, and exports local geo data.
 */
@RunWith(RobolectricTestRunner.class)
public class VectorDataSourceManageActivityTest {

    /**
     * Three names carry vector extensions and should become sources; notes.txt should be ignored,
     * which is why listings count 3.
     */
    private static final String[] FILES = {"roads.geojson", "parks.kml", "zones.json", "notes.txt"};
    private VectorDataSourceRepository mSources;
    private GeoDataRepository mGeoData;
    private DepositRepository mDeposits;
    private File mFolder;

    @Before
    public void setUp() throws IOException {
        User guest = new User();
        guest.setUsername("dm_guest_");
        // 30 lets the export test see one charge of 10 bring it to 20.
        guest.setBalance(30);
        App.setCurrUser(guest);
        // Trampoline runs IO-scheduled work at once on the caller, so writes the activity triggers
        // are visible right after each call; RxJavaPlugins.reset in tearDown restores the default.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The three repositories share one Database, and the geo data repository is also given the
        // source repository.
        Database database = DatabaseManager.getSharedInstance().getDatabase();
        mSources = new CBVectorDataSourceRepository(database);
        mGeoData = new CBGeoDataRepository(database, mSources);
        mDeposits = new CBDepositRepository(database);
        mFolder = new File(DataStorageUtils.getMapVectorDataRootFolder());
        for (String name : FILES) {
            try (FileWriter writer = new FileWriter(new File(mFolder, name))) {
                // Every file holds the same two characters, so the source types asserted later can
                // differ only by file name.
                writer.write("{}");
            }
        }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        for (String name : FILES) {
            // Only the four seeded files are removed; the delete result is ignored, so a file
            // already gone is no error.
            new File(mFolder, name).delete();
        }
    }

    /**
     * Builds the activity through setup and idles the main looper so posted work has run. A null
     * flag adds no extra; the track test passes "track".
     */
    private VectorDataSourceManageActivity start(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VectorDataSourceManageActivity.class);
        if (flag != null) {
            intent.putExtra("vectorDataSourceFlag", flag);
        }
        VectorDataSourceManageActivity activity = Robolectric.buildActivity(VectorDataSourceManageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Acts on the latest shown dialog: it types into the input field when text is given, clicks
     * confirm and idles the looper. It returns the dialog so a caller can still read its message
     * view.
     */
    private static Dialog confirm(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (input != null) {
            ((TextView) dialog.findViewById(R.id.input_et)).setText(input);
        }
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void scanRegistersVectorFilesAndDropsSourcesWithoutFile() {
        // A source saved before start whose file was never written, so the scan should drop it.
        VectorDataSource gone = new VectorDataSource("gone");
        gone.setUri("gone.kml");
        gone.setSourceType(VectorDataSourceType.KML);
        mSources.save(gone);

        VectorDataSourceManageActivity activity = start(null);

        assertEquals(VectorDataSourceType.GEOJSON, mSources.findOneByUri("roads.geojson").getSourceType());
        assertEquals(VectorDataSourceType.KML, mSources.findOneByUri("parks.kml").getSourceType());
        // .json maps to ESRIJSON, while .geojson maps to GEOJSON.
        assertEquals(VectorDataSourceType.ESRIJSON, mSources.findOneByUri("zones.json").getSourceType());
        // The name is the file name without its extension: roads.geojson gives roads.
        assertEquals("roads", mSources.findOneByUri("roads.geojson").getName());
        assertNull(mSources.findOneByUri("notes.txt"));
        assertNull(mSources.findOneByUri("gone.kml"));
        // 3 = the three vector files; the stale kml source and the txt file are both absent.
        assertEquals(3, activity.mVectorDataSourceFragment.getValues().size());
    }

    @Test
    public void anAddedFileIsCopiedIntoTheVectorFolderUnderItsOwnName() {
        VectorDataSourceManageActivity activity = start(null);
        // Item id Menu.FIRST + 1 starts a picker for a result; its intent is captured and answered
        // below.
        shadowOf(activity).clickMenuItem(Menu.FIRST + 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri document = Uri.parse("content://documents/roads");
        // The document's display name carries ../../ segments; the assertion expects only the last
        // segment, roads.kml, so the copy cannot land outside the vector folder.
        shadowOf(activity.getContentResolver()).setCursor(document, DataCollectActivityTest.namedDocument("../../roads.kml"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(document));

        // The copy is handed to a started service as FilePathPair entries; the first pair's target
        // is the vector folder plus the bare name.
        List<FilePathPair> pairs = shadowOf(activity).getNextStartedService()
                .getParcelableArrayListExtra(AppConstants.FILE_PAIRS_FOR_COPY);
        assertEquals(new File(mFolder, "roads.kml").getPath(), pairs.get(0).getTargetPath());
    }

    @Test
    public void aPackageDeletedFromASubFolderIsDropped() {
        // A GPKG layer uri joins a subfolder, the package file and a layer name with the platform
        // separator.
        VectorDataSource gone = new VectorDataSource("wells_wells");
        gone.setUri("sub2" + File.separator + "wells.gpkg" + File.separator + "wells");
        gone.setSourceType(VectorDataSourceType.GPKG);
        mSources.save(gone);
        File sub = new File(mFolder, "sub2");
        // The subfolder exists during the scan but the package file inside it does not, so the
        // entry is expected to be dropped.
        sub.mkdirs();
        start(null);
        // The folder is removed only after start, so the assertion reflects the scan made while it
        // existed.
        sub.delete();

        assertNull(mSources.findOneByUri(gone.getUri()));
    }

    @Test
    public void aRecreatedScreenKeepsOneListAndOnePopup() {
        // recreate destroys and rebuilds the activity after setup; fragments the manager restores
        // must not be added a second time.
        VectorDataSourceManageActivity activity = Robolectric.buildActivity(VectorDataSourceManageActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // 2 = one list fragment plus one popup fragment.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        // The activity field must point at the fragment in the container, not at a second,
        // detached one.
        assertSame(activity.mVectorDataSourceFragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(3, activity.mVectorDataSourceFragment.getValues().size());
    }

    @Test
    public void loadingAPaidSourceAsksFirstUntilChargedToday() {
        VectorDataSourceManageActivity activity = start(null);
        VectorDataSource roads = mSources.findOneByUri("roads.geojson");

        // The load is not applied at once: the flag stays off until the dialog is confirmed.
        activity.onToggleLoadOnMapStateMenuClicked(roads, 0);
        assertFalse(mSources.findOneByUri("roads.geojson").isAddedOnMap());
        TextView message = confirm(null).findViewById(R.id.message_tv);
        // The confirm message states the price of 10.
        assertTrue(message.getText().toString().contains("10数图币"));
        assertTrue(mSources.findOneByUri("roads.geojson").isAddedOnMap());
        // Confirming writes no deposit row.
        assertTrue(mDeposits.findAll().isEmpty());

        // Reporting CEC_USE_KML as consumed lets the next load skip the dialog: parks goes on the
        // map at once.
        activity.onConsumeEvent(ConsumeEventUtil.CEC_USE_KML);
        Dialog before = ShadowDialog.getLatestDialog();
        activity.onToggleLoadOnMapStateMenuClicked(mSources.findOneByUri("parks.kml"), 1);
        assertTrue(mSources.findOneByUri("parks.kml").isAddedOnMap());
        // The latest dialog is still the one captured before the load, so no new dialog opened.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fileSourcesAreRestorableGroupsAreDeletedWithTheirData() {
        VectorDataSourceManageActivity activity = start(null);
        VectorDataSource parks = mSources.findOneByUri("parks.kml");
        // A file source is soft-deleted: the list drops from 3 to 2 and the source joins the
        // soft-deleted set, from which the popup click restores it.
        activity.onDeleteMenuClicked(parks, 0);
        confirm(null);
        assertEquals(1, mSources.findAllSoftDeleted().size());
        assertEquals(2, activity.mVectorDataSourceFragment.getValues().size());
        activity.onVectorDataSourcePopupFragmentItemClicked(mSources.findAllSoftDeleted().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mSources.findAllSoftDeleted().isEmpty());
        assertEquals(3, activity.mVectorDataSourceFragment.getValues().size());

        // A group is deleted outright, with every GeoData whose data source id points to it.
        POIGroup group = new POIGroup("古树");
        mSources.save(group);
        GeoData poi = new GeoData();
        poi.setFlag("poi");
        poi.setDataSourceId(group.getVectorDataSourceId());
        mGeoData.save(poi);
        activity.onDeleteMenuClicked(group, 0);
        confirm(null);
        assertNull(mSources.findOneByCBDocId(group.getVectorDataSourceId()));
        assertTrue(mGeoData.findAll().isEmpty());

        // No confirm is clicked here, and the default POI group must still exist after the call.
        mSources.save(POIGroup.getDefaultPOIGroup());
        activity.onDeleteMenuClicked(POIGroup.getDefaultPOIGroup(), 0);
        assertNotNull(mSources.findOneByCBDocId(POIGroup.getDefaultPoiGroupId()));
    }

    @Test
    public void trackFlagListsTracksAndRenameAndReorderAreSaved() {
        for (String name : new String[]{"早上", "下午"}) {
            Track track = new Track(new VectorDataSource(name));
            // Each track gets an endTime attribute holding the current time, in a mutable map.
            track.setAttributes(new HashMap<>(Collections.singletonMap("endTime", System.currentTimeMillis())));
            mSources.save(track);
        }
        // The track flag lists only the two tracks saved above, not the three file sources scanned
        // from the folder.
        VectorDataSourceManageActivity activity = start("track");
        List<VectorDataSource> shown = activity.mVectorDataSourceFragment.getValues();
        assertEquals(2, shown.size());

        activity.onEditNameMenuClicked(shown.get(0), 0);
        confirm("晨练");
        // The name is read back by document id, so the rename must have been saved, not only
        // shown.
        assertEquals("晨练", mSources.findOneByCBDocId(shown.get(0).getVectorDataSourceId()).getName());

        String lastId = shown.get(1).getVectorDataSourceId();
        VectorDataSourceRVAdapter adapter = (VectorDataSourceRVAdapter)
                ((RecyclerView) activity.mVectorDataSourceFragment.getView()).getAdapter();
        // Moving item 1 to 0 and finishing the move must persist the order: the last-shown track
        // becomes first in the ordered page of tracks (page 0, size 20).
        adapter.onItemMove(1, 0);
        adapter.onItemMoveFinished();
        assertEquals(lastId, mSources.findAllByFlagWithOrder("track", new Pageable(0, 20)).getContent().get(0).getVectorDataSourceId());
    }

    @Test
    public void exportsGeoDataToEsriJsonChargingAllButTracksAndPois() throws IOException {
        SimpleGeoDataGroup group = new SimpleGeoDataGroup("样地");
        mSources.save(group);
        GeometryFactory factory = new GeometryFactory();
        GeoData point = new GeoData();
        // A name with embedded quotes checks that JSON escaping survives export.
        point.setName("样点\"1\"");
        point.setFlag("simpleGeoData");
        point.setDataSourceId(group.getVectorDataSourceId());
        point.setGeometry(factory.createPoint(new Coordinate(116.5, 40.0)));
        mGeoData.save(point);
        GeoData plot = new GeoData();
        plot.setName("样方");
        plot.setFlag("simpleGeoData");
        plot.setDataSourceId(group.getVectorDataSourceId());
        // The ring repeats its first coordinate to close, as JTS requires for a polygon.
        plot.setGeometry(factory.createPolygon(new Coordinate[]{new Coordinate(0, 0), new Coordinate(1, 0),
                new Coordinate(1, 1), new Coordinate(0, 0)}));
        mGeoData.save(plot);
        VectorDataSourceManageActivity activity = start(null);

        activity.onExportToEsriJsonMenuClicked(group);
        confirm(null);

        // One charge of 10 is recorded as a deposit of -10 under the export event code, taking the
        // balance from 30 to 20.
        assertEquals(-10, mDeposits.findLastOneByEventCode(ConsumeEventUtil.CEC_EXPORT_ESRIJSON).getAmount());
        assertEquals(20, App.getCurrUser().getBalance());
        // One point and one polygon are expected to yield two .json files.
        File[] files = new File(DataStorageUtils.getVectorDataExportAbsolutePath()).listFiles((d, n) -> n.endsWith(".json"));
        assertEquals(2, files.length);
        StringBuilder all = new StringBuilder();
        for (File file : files) {
            all.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // Exported files are deleted here, since tearDown removes only the seeded ones.
            file.delete();
        }
        assertTrue(all.toString().contains("\"geometryType\":\"esriGeometryPoint\""));
        assertTrue(all.toString().contains("{\"x\":116.5,\"y\":40.0}"));
        // The quotes in the name come back escaped as backslash-quote in the JSON text.
        assertTrue(all.toString().contains("\"name\":\"样点\\\"1\\\"\""));
        assertTrue(all.toString().contains("\"rings\""));

        // A POI group exports with no dialog confirmed and no charge: the balance stays 20 and the
        // earlier export deposit remains the only one.
        POIGroup pois = new POIGroup("兴趣点");
        mSources.save(pois);
        activity.onExportToEsriJsonMenuClicked(pois);
        assertEquals(20, App.getCurrUser().getBalance());
        assertEquals(1, mDeposits.findAll().size());
    }
}
