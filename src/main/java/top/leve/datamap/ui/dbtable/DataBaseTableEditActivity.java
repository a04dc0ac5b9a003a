/*
 * Edits the attributes of one feature in a GeoPackage table by reusing the data collect form.
 * onCreate resolves the vector data source and the feature id, then opens the gpkg file once to
 * find the table's id column. It seeds mFeaturePropsMap with that column and the feature id and
 * asks the presenter to build the form. Cell edits are not saved one at a time: the save button
 * validates the whole form and passes the path, the map and every form cell to the presenter.
 */
package top.leve.datamap.ui.dbtable;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.android.AndroidInjection;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageException;
import mil.nga.geopackage.GeoPackageFactory;
import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.datacollect.DataCollectPanelActivity;
import top.leve.datamap.ui.fragment.DataCollectFragment;

/**
 * 编辑GeoPackage图层中一个要素的属性值：每个非几何字段为表单的一项，保存时按字段类型写回该行。
 * 启动参数：vectorDataSourceId（矢量数据源，其地址为“gpkg文件/表名”）、featureId（要素的id）。
 */
public class DataBaseTableEditActivity extends DataCollectPanelActivity implements DataBaseTableEditActivityMVP.View {

    public static final String VECTOR_DATA_SOURCE_ID = "vectorDataSourceId";
    public static final String FEATURE_ID = "featureId";

    @Inject
    DataBaseTableEditActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    DataCollectFragment mDataCollectFragment;
    /**
     * 要素的字段取值：打开时为id字段，保存后含各字段写入的值
     */
    final Map<String, String> mFeaturePropsMap = new HashMap<>();
    /**
     * The data source address in the "gpkg file/table" form. It is used for both the form and the
     * save.
     */
    private String mDataSourcePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbtable_edit);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        setUpToolbar(mToolbar, "编辑要素属性");
        mDataCollectFragment = new DataCollectFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.data_collect_fragment_container, mDataCollectFragment).commitNow();
        // The memo and data helper buttons are turned off for this form.
        mDataCollectFragment.setMemoButtonAvailable(false);
        mDataCollectFragment.setDataHelperButtonAvailable(false);

        VectorDataSource dataSource = mPresenter.findVectorDataSourceById(getIntent().getStringExtra(VECTOR_DATA_SOURCE_ID));
        String featureId = getIntent().getStringExtra(FEATURE_ID);
        // A missing data source or feature id ends the page before any file is opened.
        if (dataSource == null || featureId == null) {
            showMessage("数据源错误");
            finish();
            return;
        }
        mDataSourcePath = dataSource.getUri();
        // Null when the address is malformed, the file is missing, or the table has no feature
        // DAO.
        String idColumnName = findIdColumnName(mDataSourcePath);
        if (idColumnName == null) {
            showMessage("数据源错误");
            finish();
            return;
        }
        // The id column and its value are what the presenter has to locate the row, both when
        // building the form and when saving.
        mFeaturePropsMap.put(idColumnName, featureId);
        mPresenter.prepareForm(mDataSourcePath, mFeaturePropsMap);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    /**
     * 数据源（gpkg文件/表名）中要素表的id字段名，数据源无效时为null
     */
    private static String findIdColumnName(String dataSourcePath) {
        // A null path becomes an empty array. Any result that is not exactly two parts, file and
        // table, is rejected.
        String[] paths = dataSourcePath == null ? new String[0] : VectorDataSource.splitGpkgUri(dataSourcePath);
        if (paths.length != 2) {
            return null;
        }
        // The file part is relative to the app's vector data root folder.
        File file = new File(DataStorageUtils.getMapVectorDataRootFolder() + File.separator + paths[0]);
        if (!file.exists()) {
            return null;
        }
        // Opened only to read the id column name, and closed in finally whether the lookup
        // succeeds or throws GeoPackageException.
        GeoPackage geoPackage = GeoPackageFactory.getExternalManager().openExternal(file.getPath());
        try {
            return geoPackage.getFeatureDao(paths[1]).getIdColumn().getName();
        } catch (GeoPackageException e) {
            return null;
        } finally {
            geoPackage.close();
        }
    }

    @Override
    protected DataCollectFragment getDataCollectFragment() {
        return mDataCollectFragment;
    }

    /**
     * 取值在保存时一并写入
     */
    @Override
    protected void onDataCellChanged(DataCell dataCell, boolean save) {
    }

    @OnClick(R.id.save_button)
    void onSaveButtonClicked() {
        // A non-null message means some cell failed validation. It is shown and nothing is
        // written.
        String invalidMessage = mDataCollectFragment.checkValidation();
        if (invalidMessage != null) {
            showMessageDialog(invalidMessage);
            return;
        }
        // Every form cell is written to the row in one save, matching the empty onDataCellChanged.
        mPresenter.saveData(mDataSourcePath, mFeaturePropsMap, mDataCollectFragment.getAdapterData());
        // The result is set without finishing, so the form stays on screen and the caller gets
        // RESULT_OK whenever the user leaves.
        setResult(RESULT_OK);
    }
}
