/*
 * Manages the list of raster base maps. The presenter loads data into a RasterDataSourceFragment
 * added on creation, and the fragment's menu callbacks and reorders come back here to be saved
 * through the presenter. New sources are appended to the end of the order. Switching a local XYZ
 * tile source onto the map asks the user to confirm the daily price unless it was already charged
 * today.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.RasterDataSourceEditDialog;

/**
 * 栅格底图管理：新增、编辑、删除、排序，以及是否在地图上加载；本地瓦片在地图上加载时按天收费。
 */
public class RasterDataSourceManageActivity extends BaseMvpActivity implements RasterDataSourceManageActivityMVP.View,
        RasterDataSourceFragment.OnRasterDataSourceFragmentInteractionListener {

    private static final int MENU_ADD = Menu.FIRST;
    private static final int MENU_SORT = Menu.FIRST + 1;

    Toolbar mToolbar;

    @Inject
    RasterDataSourceManageActivityPresenter mPresenter;

    RasterDataSourceFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasterdatasource_manage);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar, "底图");
        mFragment = new RasterDataSourceFragment();
        // commitNow adds the fragment synchronously, so it is in place before the presenter
        // populates it on the next line.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragment).commitNow();
        mPresenter.populateDataIntoFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ADD, 0, "新增").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_SORT, 1, "排序").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ADD:
                RasterDataSourceEditDialog.show(this, null, true, rds -> {
                    // The new source's order number is the current list size, so with three
                    // sources numbered 0, 1 and 2 it gets 3 and sorts last.
                    rds.setOrderNumber(mFragment.getValues().size());
                    mPresenter.saveRasterDataSource(rds);
                });
                return true;
            case MENU_SORT:
                mFragment.switchInteractionModeDrag();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 加载本地瓦片前，若今天尚未扣费，先说明价格并请用户确认
     */
    @Override
    public void onToggleLoadOnMapStateMenuClicked(RasterDataSource source, int position) {
        ConsumeEvent event = ConsumeEventUtil.getConsumeEvent(ConsumeEventUtil.CEC_USE_LOCAL_TILE);
        // No confirmation is needed when switching a source off, for sources other than LOCAL_XYZ,
        // when no consume event is configured for local tiles, or when today's charge has already
        // been made.
        if (source.isAddedOnMap() || source.getType() != RasterDataSourceType.LOCAL_XYZ
                || event == null || mPresenter.hasConsumeToday(ConsumeEventUtil.CEC_USE_LOCAL_TILE)) {
            toggleLoadOnMap(source);
            return;
        }
        ConfirmDialog.show(this, "在地图上加载本地瓦片每天消耗" + event.getPrice() + "数图币，确定加载吗？",
                whenConfirmed(() -> {
                    toggleLoadOnMap(source);
                }));
    }

    private void toggleLoadOnMap(RasterDataSource source) {
        // Flips the map flag on the same object and saves it.
        source.setAddedOnMap(!source.isAddedOnMap());
        mPresenter.saveRasterDataSource(source);
    }

    @Override
    public void onEditMenuClicked(RasterDataSource source, int position) {
        // Whether fields can be changed follows the source's own isEditable flag.
        RasterDataSourceEditDialog.show(this, source, source.isEditable(), rds -> mPresenter.saveRasterDataSource(rds));
    }

    @Override
    public void onDeleteMenuClicked(RasterDataSource source, int position) {
        ConfirmDialog.show(this, "确定删除底图" + source.getName() + "吗？", whenConfirmed(() -> {
            // The list is reloaded after deletion so the fragment drops the removed item.
            mPresenter.deleteRasterDataSource(source);
            mPresenter.populateDataIntoFragment();
        }));
    }

    @Override
    public void onRasterDataSourceFragmentItemListOrderModified(List<RasterDataSource> sources) {
        // The whole reordered list is saved in one call.
        mPresenter.saveRasterDataSources(sources);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
