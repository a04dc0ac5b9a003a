package top.leve.datamap.ui.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import mil.nga.geopackage.GeoPackage;
import mil.nga.geopackage.GeoPackageFactory;
import mil.nga.geopackage.features.user.FeatureDao;
import top.leve.datamap.R;
import top.leve.datamap.data.enums.VectorDataSourceType;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.model.style.Presentation;
import top.leve.datamap.data.model.style.Style;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.FillPreviewView;
import top.leve.datamap.ui.custom.PointPreviewView;
import top.leve.datamap.ui.custom.StrokePreviewView;
import top.leve.datamap.ui.custom.TextPreview;
import top.leve.datamap.ui.styleedit.StyleEditActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourcePresentationChangedEvent;
import top.leve.datamap.utils.StringUtil;

/**
 * 矢量数据源（extra "vectorDataSourceId"）的显示方案：标注表达式、分类字段、默认样式和各分类的样式；保存后发出
 * VectorDataSourcePresentationChangedEvent。
 */
public class PresentationActivity extends BaseMvpActivity implements PresentationActivityMVP.View,
        StyleListFragment.OnStyleListFragmentInteractionListener {

    public static final String VECTOR_DATA_SOURCE_ID = "vectorDataSourceId";
    private static final int REQUEST_EDIT_DEFAULT_STYLE = 1;
    private static final int REQUEST_EDIT_STYLE = 2;
    private static final int REQUEST_ADD_STYLE = 3;
    private static final int MENU_SAVE = Menu.FIRST;

    Toolbar mToolbar;
    EditText mLabelExpressionEditText;
    CheckBox mLabelCheckBox;
    EditText mStyleCategoryFieldEditText;
    CheckBox mStyleCategoryFiledCheckBox;
    PointPreviewView mPointPreviewView;
    StrokePreviewView mStrokePreviewView;
    FillPreviewView mFillPreviewView;
    TextPreview mTextPreview;

    @Inject
    PresentationActivityPresenter mPresenter;

    StyleListFragment mStyleListFragment;
    private VectorDataSource mVectorDataSource;
    private Presentation mPresentation;
    private int mEditingPosition = -1;
    private final Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentation);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar);
        String id = getIntent().getStringExtra(VECTOR_DATA_SOURCE_ID);
        mVectorDataSource = id == null ? null : mPresenter.getVectorDataSource(id);
        if (mVectorDataSource == null) {
            showMessage("矢量数据源不存在！");
            finish();
            return;
        }
        setTitle("显示样式：" + mVectorDataSource.getName());
        mPresentation = mVectorDataSource.getPresentation() == null ? new Presentation() : mVectorDataSource.getPresentation();
        mLabelExpressionEditText.setText(mPresentation.getLabelExpression());
        mLabelCheckBox.setChecked(mPresentation.isLabelEnabled());
        mStyleCategoryFieldEditText.setText(mPresentation.getStyleCategoryField());
        mStyleCategoryFiledCheckBox.setChecked(mPresentation.isStyleCategoryEnabled());
        showDefaultStyle();

        mStyleListFragment = new StyleListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.style_list_container, mStyleListFragment).commitNow();
        mStyleListFragment.setStyles(mPresentation.getStyles());
    }

    private void showDefaultStyle() {
        Style style = mPresentation.getDefaultStyle();
        mPointPreviewView.setCircle(style.getCircle());
        mStrokePreviewView.setStroke(style.getStroke());
        mFillPreviewView.setColor(style.getFillColor());
        mTextPreview.setTextStyle(style.getTextStyle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 启用分类时须有分类字段；保存后通知其他页面并关闭
     */
    void save() {
        String labelExpression = mLabelExpressionEditText.getText().toString().trim();
        String categoryField = mStyleCategoryFieldEditText.getText().toString().trim();
        if (mLabelCheckBox.isChecked() && labelExpression.isEmpty()) {
            showMessage("请填写标注表达式！");
            return;
        }
        if (mStyleCategoryFiledCheckBox.isChecked() && categoryField.isEmpty()) {
            showMessage("请填写分类字段！");
            return;
        }
        mPresentation.setLabelExpression(labelExpression);
        mPresentation.setLabelEnabled(mLabelCheckBox.isChecked());
        mPresentation.setStyleCategoryField(categoryField);
        mPresentation.setStyleCategoryEnabled(mStyleCategoryFiledCheckBox.isChecked());
        for (Style style : mPresentation.getStyles()) {
            style.getStyleCondition().setKey(categoryField);
        }
        mVectorDataSource.setPresentation(mPresentation);
        mVectorDataSource.updateEditAt();
        mPresenter.save(mVectorDataSource);
        EventBus.getDefault().post(new VectorDataSourcePresentationChangedEvent(mVectorDataSource));
        showMessage("显示样式已保存");
        finish();
    }

    // ------------------------------ 字段 ------------------------------

    /**
     * 选择字段，以 {字段名} 插入标注表达式的光标处
     */
    void onFieldListIconClicked() {
        pickField(field -> {
            int start = Math.max(mLabelExpressionEditText.getSelectionStart(), 0);
            mLabelExpressionEditText.getText().insert(start, "{" + field + "}");
        });
    }

    void onStyleCategoryFiledListIconClicked() {
        pickField(field -> mStyleCategoryFieldEditText.setText(field));
    }

    private void pickField(Consumer<String> consumer) {
        List<String> fields = getFieldNames();
        if (fields.isEmpty()) {
            showMessageDialog("无法读取该数据源的字段，请直接输入字段名。");
            return;
        }
        String[] items = fields.toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle("选择字段")
                .setItems(items, (dialog, which) -> consumer.accept(items[which])).show();
    }

    /**
     * GeoPackage 取要素表除几何列外的列；本地数据库中的地理数据有名称字段
     */
    List<String> getFieldNames() {
        List<String> fields = new ArrayList<>();
        if (mVectorDataSource.getSourceType() == VectorDataSourceType.LOCAL_DATABASE) {
            fields.add("name");
        } else if (mVectorDataSource.getSourceType() == VectorDataSourceType.GPKG
                && !StringUtil.isEmpty(mVectorDataSource.getUri())) {
            String uri = mVectorDataSource.getUri();
            int split = uri.lastIndexOf(File.separator);
            if (split <= 0) {
                return fields;
            }
            String path = DataStorageUtils.getMapVectorDataRootFolder() + File.separator + uri.substring(0, split);
            try {
                GeoPackage geoPackage = GeoPackageFactory.getExternalManager().openExternal(path);
                try {
                    FeatureDao featureDao = geoPackage.getFeatureDao(uri.substring(split + 1));
                    fields.addAll(Arrays.asList(featureDao.getColumnNames()));
                    fields.remove(featureDao.getGeometryColumnName());
                } finally {
                    geoPackage.close();
                }
            } catch (Exception e) {
                fields.clear();
            }
        }
        return fields;
    }

    // ------------------------------ 样式 ------------------------------

    void onDefaultStyleClicked() {
        startStyleEdit(mPresentation.getDefaultStyle(), null, REQUEST_EDIT_DEFAULT_STYLE);
    }

    @Override
    public void onStyleItemClicked(Style style, int position) {
        mEditingPosition = position;
        startStyleEdit(style, categoryFieldForEdit(), REQUEST_EDIT_STYLE);
    }

    @Override
    public void onAddStyleClicked() {
        startStyleEdit(Style.createDefault(), categoryFieldForEdit(), REQUEST_ADD_STYLE);
    }

    @Override
    public void onSelectedStyleItemsChanged(List<Style> selectedStyles) {
    }

    private String categoryFieldForEdit() {
        String field = mStyleCategoryFieldEditText.getText().toString().trim();
        return field.isEmpty() ? "未设置分类字段" : field;
    }

    private void startStyleEdit(Style style, String fieldName, int requestCode) {
        Intent intent = new Intent(this, StyleEditActivity.class);
        intent.putExtra(StyleEditActivity.STYLE, mGson.toJson(style));
        intent.putExtra(StyleEditActivity.FIELD_NAME, fieldName);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(StyleEditActivity.STYLE) == null) {
            return;
        }
        Style style = mGson.fromJson(data.getStringExtra(StyleEditActivity.STYLE), Style.class);
        switch (requestCode) {
            case REQUEST_EDIT_DEFAULT_STYLE:
                mPresentation.setDefaultStyle(style);
                showDefaultStyle();
                break;
            case REQUEST_EDIT_STYLE:
                if (mEditingPosition >= 0 && mEditingPosition < mPresentation.getStyles().size()) {
                    mPresentation.getStyles().set(mEditingPosition, style);
                    mStyleListFragment.notifyStylesChanged();
                }
                break;
            case REQUEST_ADD_STYLE:
                mPresentation.getStyles().add(style);
                mStyleListFragment.notifyStylesChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
