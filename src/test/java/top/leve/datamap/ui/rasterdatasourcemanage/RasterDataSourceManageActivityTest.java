/*
 * Checks the base-map management screen against the raster source store. setUp clears the store
 * and saves two sources: an online XYZ source at order 0 and a local tile source at order 1. The
 * screen therefore opens with a known list in a known order. The tests add a source, switch
 * sources onto the map, reorder them and delete them. Each test then reads both the store and the
 * list the fragment shows.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBRasterDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;

/**
 * Job N2: RasterDataSourceManageActivity adds, loads, reorders and deletes base maps; local tiles are announced as
 * paid before they are switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class RasterDataSourceManageActivityTest {

    private RasterDataSourceRepository mSources;
    private RasterDataSourceManageActivity mActivity;

    @Before
    public void setUp() {
        User guest = new User();
        guest.setUsername("dm_guest_");
        App.setCurrUser(guest);
        mSources = new CBRasterDataSourceRepository(DatabaseManager.getSharedInstance().getDatabase());
        // Deletes every saved source, so earlier tests cannot change the list or its order.
        for (RasterDataSource source : mSources.findAll()) {
            mSources.deleteByCBDocId(source.getDocId());
        }
        RasterDataSource online = new RasterDataSource("影像", RasterDataSourceType.XYZ, "https://tiles.example/{z}/{x}/{y}.png");
        online.setOrderNumber(0);
        mSources.save(online);
        RasterDataSource local = new RasterDataSource("本地", RasterDataSourceType.LOCAL_XYZ, "tiles");
        local.setOrderNumber(1);
        mSources.save(local);
        mActivity = Robolectric.buildActivity(RasterDataSourceManageActivity.class).setup().get();
    }

    private List<RasterDataSource> shown() {
        // The list as the fragment shows it, which may differ from the store until the screen
        // reloads.
        return mActivity.mFragment.getValues();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsANewBaseMapAtTheEnd() {
        assertEquals("影像", shown().get(0).getName());
        // The menu item with id Menu.FIRST opens the dialog for adding a source.
        shadowOf(mActivity).clickMenuItem(Menu.FIRST);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name_ev)).setText("地形");
        dialog.findViewById(R.id.xyz_rb).performClick();
        ((TextView) dialog.findViewById(R.id.uri_ev)).setText("https://terrain.example/{z}/{x}/{y}");
        click(dialog, R.id.save_tv);

        assertEquals(3, mSources.findAll().size());
        // The new source gets the next order number after 0 and 1, so it is shown third.
        assertEquals("地形", shown().get(2).getName());
        assertEquals(RasterDataSourceType.XYZ, shown().get(2).getType());
    }

    @Test
    public void localTilesAreConfirmedBeforeLoadingOnlineOnesAreNot() {
        RasterDataSource online = shown().get(0);
        // An online source is switched on at once, with no dialog.
        mActivity.onToggleLoadOnMapStateMenuClicked(online, 0);
        assertTrue(mSources.findOneByCBDocId(online.getDocId()).isAddedOnMap());

        RasterDataSource local = shown().get(1);
        mActivity.onToggleLoadOnMapStateMenuClicked(local, 1);
        // A local source stays off until the user confirms the price shown in the dialog.
        assertFalse(mSources.findOneByCBDocId(local.getDocId()).isAddedOnMap());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.message_tv)).getText().toString().contains("10数图币"));
        click(dialog, R.id.confirm_tv);
        assertTrue(mSources.findOneByCBDocId(local.getDocId()).isAddedOnMap());
    }

    @Test
    public void reorderAndDeleteAreSaved() {
        RasterDataSourceRVAdapter adapter = (RasterDataSourceRVAdapter) ((RecyclerView) mActivity.mFragment.getView()).getAdapter();
        // Moving row 1 to row 0 only changes the adapter; onItemMoveFinished saves the new order,
        // which findAllWithOrder then reads back.
        adapter.onItemMove(1, 0);
        adapter.onItemMoveFinished();
        assertEquals("本地", mSources.findAllWithOrder().get(0).getName());

        // After the move, index 0 is the local source, so deleting it leaves the online one.
        mActivity.onDeleteMenuClicked(shown().get(0), 0);
        click(ShadowDialog.getLatestDialog(), R.id.confirm_tv);
        assertEquals(1, mSources.findAll().size());
        assertEquals("影像", shown().get(0).getName());
    }
}
