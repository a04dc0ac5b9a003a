package top.leve.datamap.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.couchbase.lite.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.io.WKTReader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * POIs and their groups as the geo data screens keep them: a default group, new groups and
 * moving items between them.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoDataGroupTest {

    @Test
    public void poiMovedIntoANewGroupIsListedThereWithItsGeometryAndAttributes() throws Exception {
        User user = new User();
        user.setUsername("surveyor");
        App.setCurrUser(user);
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        manager.initCouchbaseLite(RuntimeEnvironment.getApplication());
        manager.openDatabase();
        Database database = manager.getDatabase();
        VectorDataSourceRepository groups = new CBVectorDataSourceRepository(database);
        GeoDataRepository geoData = new CBGeoDataRepository(database, groups);

        groups.save(POIGroup.getDefaultPOIGroup());
        assertNotNull(groups.findOneByCBDocId(POIGroup.getDefaultPoiGroupId()));
        GeoData well = new GeoData();
        well.setName("well");
        well.setFlag("poi");
        well.setGeometry(new WKTReader().read("POINT (116.4 39.9)"));
        well.setAttribute("depth", "12 m");
        well.setDataSourceId(POIGroup.getDefaultPoiGroupId());
        geoData.save(well);

        POIGroup wells = new POIGroup("wells");
        String groupId = wells.getVectorDataSourceId();
        groups.save(wells);
        well.setDataSourceId(groupId);
        geoData.save(well);

        assertTrue(geoData.findAllPOI(POIGroup.getDefaultPoiGroupId()).isEmpty());
        List<POI> pois = geoData.findAllPOI(groupId);
        assertEquals(1, pois.size());
        assertEquals("well", pois.get(0).getName());
        assertEquals("wells", pois.get(0).getDataSourceName());
        assertEquals("12 m", ((Map<?, ?>) pois.get(0).toMap().get("attributes")).get("depth"));
        assertEquals(1, geoData.findAllSimpleGeoDataByDataSourceIdAndGeometryTypeRegex(groupId, "^POINT").size());
        assertEquals(2, groups.findAllPOIGroups().size());
    }
}
