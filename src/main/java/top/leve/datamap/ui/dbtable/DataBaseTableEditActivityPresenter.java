/*
 * Loads one feature row from a GeoPackage table into a data-collection form and writes the edited
 * form values back to that row. prepareForm and saveData each open the GeoPackage file under the
 * vector data root, query the table for the row whose id column equals the id found in rowValues,
 * and close the package before returning. prepareForm keeps the id column and id value in fields,
 * and saveData reuses them when they are set, so a save that follows a load updates the row that
 * was loaded. createForkDataCellList turns each non-geometry column into a DataCell whose value
 * type follows the column's SQL type, and saveData converts each cell's text back to that type.
 */
package top.leve.datamap.ui.dbtable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.db.table.Constraint;
import mil.nga.geopackage.db.table.ConstraintType;
import mil.nga.geopackage.features.user.FeatureColumn;
import mil.nga.geopackage.features.user.FeatureCursor;
import mil.nga.geopackage.features.user.FeatureDao;
import mil.nga.geopackage.features.user.FeatureRow;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.utils.DateFormatUtil;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.StringUtil;

public class DataBaseTableEditActivityPresenter extends BasePresenter<DataBaseTableEditActivity> implements DataBaseTableEditActivityMVP.Presenter {
    @Inject
    public DataBaseTableEditActivityPresenter(DataBaseTableEditActivityMVP.Model model) {
        // mModel is also an @Inject field, so member injection assigns it a second time right
        // after this constructor runs.
        mModel = model;
    }

    @Inject
    public DataBaseTableEditActivityMVP.Model mModel;

    /**
     * Id column of the table, set by prepareForm or by the first saveData that runs without a
     * load; null until then.
     */
    private FeatureColumn mIdColumn;

    /**
     * Value read from rowValues under mIdColumn's name and used as the key by both queries; it is
     * null if rowValues has no entry for that name.
     */
    private String mIdValue;

    @Override
    public VectorDataSource findVectorDataSourceById(String id) {
        // Passes the call straight to the model.
        return mModel.findVectorDataSourceById(id);
    }

    /**
     * 填充表单
     *
     * @param dataSourcePath 数据源地址（xxx.gpkg + 文件分隔符 + tableName）
     * @param rowValues      行值
     */
    @Override
    public void prepareForm(String dataSourcePath, Map<String, String> rowValues) {
        // Split at the last separator: "sub/a.gpkg" + separator + "roads" gives the file
        // "sub/a.gpkg" and the table "roads". Any other count shows an error and stops.
        String[] paths = VectorDataSource.splitGpkgUri(dataSourcePath);
        if (paths.length != 2) {
            mView.showMessage("数据源错误");
            return;
        }
        // The file part is relative to the vector data root, so "sub/a.gpkg" resolves to that
        // root, a separator, then "sub/a.gpkg".
        File file = new File(DataStorageUtils.getMapVectorDataRootFolder() + File.separator + paths[0]);
        GeoPackage geoPackage = GeoPackageFactory.getExternalManager().openExternal(file.getPath());
        FeatureDao featureDao = geoPackage.getFeatureDao(paths[1]);
        // These are cached so that saveData queries with the same column and value as the load.
        mIdColumn = featureDao.getIdColumn();
        mIdValue = rowValues.get(mIdColumn.getName());
        // Only the first matching row fills the form; with no match the form is left as it is. The
        // cursor is closed before the package.
        try (FeatureCursor cursor = featureDao.queryForEq(mIdColumn.getName(), mIdValue)) {
            if (cursor.moveToNext()) {
                FeatureRow row = cursor.getRow();
                List<DataCell> dataCellList = createForkDataCellList(row);
                // Hands the cells to the view's fragment field directly.
                mView.mDataCollectFragment.populateFormData(dataCellList);
            }
        }
        geoPackage.close();
    }

    @Override
    public void saveData(String dataSourcePath, Map<String, String> rowValues, List<DataCell> dataCellList) {
        String[] paths = VectorDataSource.splitGpkgUri(dataSourcePath);
        if (paths.length != 2) {
            mView.showMessage("数据源错误");
            return;
        }
        File file = new File(DataStorageUtils.getMapVectorDataRootFolder() + File.separator + paths[0]);
        GeoPackage geoPackage = GeoPackageFactory.getExternalManager().openExternal(file.getPath());
        FeatureDao featureDao = geoPackage.getFeatureDao(paths[1]);
        // Without a prior prepareForm, the id comes from this call's rowValues; once the fields
        // are set, rowValues is not read again.
        if (mIdColumn == null) {
            mIdColumn = featureDao.getIdColumn();
            mIdValue = rowValues.get(mIdColumn.getName());
        }
        try {

            // Only the first row matching the id is updated. With no match nothing is written, yet
            // the saved message is still shown.
            try (FeatureCursor cursor = featureDao.queryForEq(mIdColumn.getName(), mIdValue)) {
                if (cursor.moveToNext()) {
                    FeatureRow row = cursor.getRow();
                    for (int i = 0; i < dataCellList.size(); i++) {
                        DataCell dataCell = dataCellList.get(i);
                        String name = dataCell.getDataDescriptor().getName();
                        String value = dataCell.getDataHolder().getValue();
                        // 主键只显示，不可修改
                        if (row.getColumn(name).isPrimaryKey()) continue;
                        // Each value is the form's text, converted to the column's SQL type. For
                        // the numeric and boolean types an empty text stores NULL, while TEXT
                        // stores the text as it is. A text that fails to parse, e.g. "1.5" in an
                        // INTEGER column, throws NumberFormatException, which the outer catch
                        // turns into the error message, and then the update for the whole row is
                        // skipped.
                        switch (row.getColumn(name).getDataType()) {
                            case TEXT: {
                                row.setValue(name, value);
                                break;
                            }
                            case DOUBLE:
                            case REAL: {
                                if (StringUtil.isEmpty(value)) {
                                    row.setValue(name, null);
                                } else {
                                    row.setValue(name, Double.parseDouble(value));
                                }
                                break;
                            }
                            case FLOAT: {
                                if (StringUtil.isEmpty(value)) {
                                    row.setValue(name, null);
                                } else {
                                    row.setValue(name, Float.parseFloat(value));
                                }
                                break;
                            }
                            case INTEGER:
                            case MEDIUMINT:
                            case INT: {
                                if (StringUtil.isEmpty(value)) {
                                    row.setValue(name, null);
                                } else {
                                    row.setValue(name, Integer.parseInt(value));
                                }
                                break;
                            }
                            case SMALLINT: {
                                if (StringUtil.isEmpty(value)) {
                                    row.setValue(name, null);
                                } else {
                                    row.setValue(name, Short.parseShort(value));
                                }
                                break;
                            }
                            case TINYINT: {
                                if (StringUtil.isEmpty(value)) {
                                    row.setValue(name, null);
                                } else {
                                    row.setValue(name, Byte.parseByte(value));
                                }
                                break;
                            }
                            case BOOLEAN: {
                                if (StringUtil.isEmpty(value)) {
                                    row.setValue(name, null);
                                } else {
                                    // BOOLEAN columns are edited as integers, so "0" stores false
                                    // and any other integer, e.g. "2", stores true.
                                    row.setValue(name, Integer.parseInt(value) != 0);
                                }
                                break;
                            }
                            case DATE:
                                try {
                                    // A DATE text that fails to parse is printed and skipped; the
                                    // column keeps its old value and the loop goes on.
                                    row.setValue(name, DateFormatUtil.fromFormatString(value));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case DATETIME:
                                // The picker gives yyyy-MM-ddTHH:mm:ss. The stored value is shown
                                // in another form; unchanged, it fails to parse and is kept.
                                try {
                                    row.setValue(name, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(value));
                                } catch (ParseException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                        // The view's map gets the form text of every non-key cell, a date text
                        // that failed to parse included, and it is filled before update runs, so
                        // it changes even if the update later throws.
                        mView.mFeaturePropsMap.put(name, value);
                        // update data holder's modify time
                        dataCell.getDataHolder().syncTimes();

                    }
                    // A single update writes all of the row's changed columns at once.
                    featureDao.update(row);
                }
            }
            mView.showMessage("已保存！");

        } catch (Exception e) {
            // Catches parse and update failures alike; it does not rethrow, so the package is
            // still closed below.
            mView.showMessage("保存数据出错。请检查数据有效性。");
        }
        geoPackage.close();

    }

    /**
     * Builds one DataCell per non-geometry column, in the row's column order, each pairing a
     * descriptor made from an Attribute with a holder that carries the column's value as a string.
     */
    private List<DataCell> createForkDataCellList(FeatureRow row) {
        List<DataCell> dataCellList = new ArrayList<>();
        for (String name : row.getColumnNames()) {
            FeatureColumn column = row.getColumn(name);
            if (column.isGeometry()) continue;
            String value = row.getValueString(name);
            //create descriptor
            Attribute attribute = new Attribute();
            attribute.setName(name);
            List<Constraint> constraintList = column.getConstraints(ConstraintType.NOT_NULL);
            // A NOT NULL constraint on the column marks the field as essential.
            if (!constraintList.isEmpty()) {
                attribute.setEssential(true);
            }
            // The primary key becomes a NOTE field whose question text is the key value, so it is
            // shown but never written, since saveData skips key columns.
            if (column.isPrimaryKey()) {
                attribute.setValueType(ValueType.NOTE);
                attribute.setQuestion(value);
            } else {
                switch (column.getDataType()) {
                    // BOOLEAN is mapped to INTEGER here, so booleans are entered as numbers and
                    // saveData turns any nonzero value into true.
                    case TINYINT:
                    case INTEGER:
                    case SMALLINT:
                    case BOOLEAN:
                    case INT:
                    case MEDIUMINT:
                        attribute.setValueType(ValueType.INTEGER);
                        break;
                    case FLOAT:
                    case DOUBLE:
                    case REAL:
                        attribute.setValueType(ValueType.DECIMAL);
                        break;
                    case DATE:
                        attribute.setValueType(ValueType.DATE);
                        break;
                    case DATETIME:
                        attribute.setValueType(ValueType.DATETIME);
                        break;
                    // TEXT and any other type keep the attribute's default value type; a column
                    // max, when set, becomes the upper bound on text length.
                    default:
                        if (column.getMax() != null) {
                            attribute.getInputRuleHolder().setTextValueLengthUpper(column.getMax().intValue());
                        }
                        break;
                }
            }

            ProjectTemplateEle descriptor = ProjectTemplateEle.fromAttribute(attribute, "000000000", null, null);
            //create data holder
            ProjectDataEle dataHolder = new ProjectDataEle();
            dataHolder.setValue(value);
            //create data cell
            DataCell dataCell = new DataCell();
            dataCell.setDataDescriptor(descriptor);
            dataCell.setDataHolder(dataHolder);

            dataCellList.add(dataCell);

        }
        return dataCellList;
    }
}
