/*
 * Robolectric tests cover GeoDataActivity's POI list. setUp sets a user, makes RxJava's io work
 * run inline, saves the default POI group and three POIs in it through repositories on the shared
 * database, and opens the activity with the POI data flag. shownNames() idles the main looper and
 * binds view holders itself to read the names the adapter shows. The tests search by name, filter
 * by group and reset, move every selected POI into a new group and then delete them, send one POI
 * to the map through a sticky EventBus event, and check the fragments after a recreate.
 */
package top.leve.datamap.ui.geodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couchbase.lite.Database;

import org.greenrobot.eventbus.EventBus;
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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.GeoDataRepository;
import top.leve.datamap.data.repository.VectorDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.ShowPoiEvent;

/**
 * Job N3: the POI list of GeoDataActivity - search by name, group filter, regroup, delete, show on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoDataActivityTest {

    private GeoDataRepository mGeoData;
    private VectorDataSourceRepository mSources;
    private GeoDataActivity mActivity;

    @Before
    public void setUp() {
        User user = new User();
        user.setUsername("surveyor");
        App.setCurrUser(user);
        // The trampoline scheduler makes background work run on the calling thread, so queries and
        // writes are done before the assertions.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Database database = DatabaseManager.getSharedInstance().getDatabase();
        mSources = new CBVectorDataSourceRepository(database);
        mGeoData = new CBGeoDataRepository(database, mSources);
        // The default group is saved first so the POIs' data source id points at a stored group.
        mSources.save(POIGroup.getDefaultPOIGroup());
        for (String name : new String[]{"古树甲", "古树乙", "水井"}) {
            GeoData poi = new GeoData();
            poi.setName(name);
            poi.setFlag("poi");
            poi.setDataSourceId(POIGroup.getDefaultPoiGroupId());
            // All three POIs share one point, so the tests only tell them apart by name.
            poi.setGeometry(new GeometryFactory().createPoint(new Coordinate(116.4, 39.9)));
            mGeoData.save(poi);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeoDataActivity.class)
                .putExtra("dataFlag", "dataFlagPoi");
        mActivity = Robolectric.buildActivity(GeoDataActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Sticky events outlive the test, so removing them keeps one test's ShowPoiEvent from
        // being read by another.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private List<String> shownNames() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) mActivity.mGoeDataFragment.getView();
        // Holders are created and bound by hand, so the names are read without depending on which
        // rows the layout attached.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> names = new ArrayList<>();
        // Stops one short of the adapter's item count, so the last position is never read as a
        // name.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    private void confirmLatestDialog(String input) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirmations without an input field, such as the delete dialog, pass null.
        if (input != null) {
            ((TextView) dialog.findViewById(R.id.input_et)).setText(input);
        }
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSearchesAndFiltersByGroup() {
        assertEquals(3, shownNames().size());

        mActivity.mSearchEditText.setText("古树");
        // The search is triggered through the editor's search action after the text is set.
        mActivity.mSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = shownNames();
        assertEquals(2, found.size());
        assertTrue(found.contains("古树甲") && found.contains("古树乙"));

        POIGroup wells = new POIGroup("水源");
        mSources.save(wells);
        shadowOf(mActivity).clickMenuItem(android.view.Menu.FIRST + 1);
        mActivity.onVectorDataSourcePopupFragmentItemClicked(wells);
        // Filtering by the new group 水源, which has no POIs, leaves the list empty; reset brings
        // back all three.
        assertTrue(shownNames().isEmpty());
        mActivity.onResetClicked();
        assertEquals(3, shownNames().size());
    }

    @Test
    public void selectedItemsMoveIntoANewGroupAndAreDeleted() {
        // Menu.FIRST puts the list into selection mode before select-all is used.
        shadowOf(mActivity).clickMenuItem(android.view.Menu.FIRST);
        mActivity.onSelectAllButtonClicked();
        mActivity.onCreateGroupAndMoveIntoButtonClicked();
        confirmLatestDialog("古树分组");

        VectorDataSource group = null;
        for (VectorDataSource source : mSources.findAllPOIGroups()) {
            if ("古树分组".equals(source.getName())) {
                group = source;
            }
        }
        // All three POIs now carry the new group's id as their data source.
        assertEquals(3, mGeoData.findAllByDataSourceId(group.getVectorDataSourceId()).size());

        mActivity.onSelectAllButtonClicked();
        mActivity.onDeleteButtonClicked();
        confirmLatestDialog(null);
        // Deleting clears the repository as well as the list.
        assertTrue(mGeoData.findAll().isEmpty());
        assertTrue(shownNames().isEmpty());
    }

    @Test
    public void goToIconShowsThePoiOnTheMap() {
        shownNames();
        RecyclerView list = (RecyclerView) mActivity.mGoeDataFragment.getView();
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, 0);
        String name = ((TextView) holder.itemView.findViewById(R.id.name_tv)).getText().toString();
        holder.itemView.findViewById(R.id.right_iv).performClick();

        // The POI reaches the map as a sticky ShowPoiEvent, which the started activity can still
        // read after it opens.
        assertEquals(name, EventBus.getDefault().getStickyEvent(ShowPoiEvent.class).getPOI().getName());
        assertEquals("top.leve.datamap.ui.olmap.OlMapActivity",
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenKeepsOneListAndOnePopup() {
        mActivity = Robolectric.buildActivity(GeoDataActivity.class, mActivity.getIntent()).setup().recreate().get();

        // After a recreate the manager holds exactly two fragments, the list and its popup, and
        // the list is the one in fragment_container, so nothing is added twice.
        assertEquals(2, mActivity.getSupportFragmentManager().getFragments().size());
        assertSame(mActivity.mGoeDataFragment, mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(3, shownNames().size());
    }
}
