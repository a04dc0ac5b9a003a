package top.leve.datamap.ui.styleedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import butterknife.ButterKnife;
import top.leve.datamap.R;
import top.leve.datamap.config.HelpArticleFlagConstants;
import top.leve.datamap.data.model.style.Color;
import top.leve.datamap.data.model.style.Style;
import top.leve.datamap.data.model.style.StyleCondition;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.FillPreviewView;
import top.leve.datamap.ui.custom.PointPreviewView;
import top.leve.datamap.ui.custom.StrokePreviewView;
import top.leve.datamap.ui.custom.TextPreview;
import top.leve.datamap.ui.dialog.ColorPickerDialog;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.NumberInputDialog;
import top.leve.datamap.ui.dialog.SingleInputDialog;

/**
 * 编辑一条样式（extra "style" 为其 JSON）：分类字段（extra "fieldName"，为 null 时是默认样式，没有条件）的取值，
 * 点的半径和颜色、线的宽度和颜色、面的填充色、文字的大小和颜色；完成时以同一 extra 返回。
 */
public class StyleEditActivity extends BaseMvpActivity
        implements SimpleStringGridFragment.OnSimpleStringGridFragmentInteractionListener {

    public static final String STYLE = "style";
    public static final String FIELD_NAME = "fieldName";
    static final int MAX_POINT_RADIUS = 30;
    static final int MAX_STROKE_WIDTH = 20;
    static final int MAX_TEXT_SIZE = 40;
    private static final int MENU_DONE = Menu.FIRST;
    private static final int MENU_HELP = Menu.FIRST + 1;

    Toolbar mToolbar;
    ViewGroup mStyleConditionViewGroup;
    TextView mFieldNameTextView;
    ImageView mAddFieldValueImageView;
    PointPreviewView mPointPreviewView;
    TextView mPointRadiusTextView;
    FillPreviewView mPointColorPreview;
    TextView mPointColorTextView;
    SeekBar mPointRadiusSeekBar;
    StrokePreviewView mStrokePreviewView;
    TextView mStrokeWidthTextView;
    FillPreviewView mStrokeColorPreview;
    TextView mStrokeColorTextView;
    SeekBar mStrokeWidthSeekBar;
    FillPreviewView mFillPreviewView;
    FillPreviewView mFillColorPreview;
    TextView mFillColorTextView;
    TextPreview mTextPreview;
    TextView mTextSizeTextView;
    FillPreviewView mTextColorPreview;
    TextView mTextColorTextView;
    SeekBar mTextSizeSeekBar;

    private Style mStyle;
    private SimpleStringGridFragment mValueGridFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_edit);
        ButterKnife.bind(this);
        if (savedInstanceState != null && savedInstanceState.getString(STYLE) != null) {
            getIntent().putExtra(STYLE, savedInstanceState.getString(STYLE));
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mStyle != null) {
            outState.putString(STYLE, new Gson().toJson(mStyle));
        }
    }

    private void initView() {
        setUpToolbar(mToolbar, "编辑样式");
        String json = getIntent().getStringExtra(STYLE);
        mStyle = json == null ? Style.createDefault() : new Gson().fromJson(json, Style.class);
        Style defaults = Style.createDefault();
        if (mStyle.getStyleCondition() == null) {
            mStyle.setStyleCondition(new StyleCondition());
        }
        if (mStyle.getCircle() == null) {
            mStyle.setCircle(defaults.getCircle());
        }
        if (mStyle.getStroke() == null) {
            mStyle.setStroke(defaults.getStroke());
        }
        if (mStyle.getFillColor() == null) {
            mStyle.setFillColor(defaults.getFillColor());
        }
        if (mStyle.getTextStyle() == null) {
            mStyle.setTextStyle(defaults.getTextStyle());
        }

        String fieldName = getIntent().getStringExtra(FIELD_NAME);
        if (fieldName == null) {
            mStyleConditionViewGroup.setVisibility(View.GONE);
        } else {
            mFieldNameTextView.setText(fieldName);
            mValueGridFragment = (SimpleStringGridFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.field_value_container);
            if (mValueGridFragment == null) {
                mValueGridFragment = new SimpleStringGridFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.field_value_container, mValueGridFragment).commitNow();
            }
            mValueGridFragment.populateData(mStyle.getStyleCondition().getValues());
        }

        initSeekBar(mPointRadiusSeekBar, MAX_POINT_RADIUS, mStyle.getCircle().getRadius(), value -> {
            mStyle.getCircle().setRadius(value);
            showStyle();
        });
        initSeekBar(mStrokeWidthSeekBar, MAX_STROKE_WIDTH, Math.round(mStyle.getStroke().getWidth()), value -> {
            mStyle.getStroke().setWidth(value);
            showStyle();
        });
        initSeekBar(mTextSizeSeekBar, MAX_TEXT_SIZE, mStyle.getTextStyle().getSize(), value -> {
            mStyle.getTextStyle().setSize(Math.max(value, 1));
            showStyle();
        });
        showStyle();
    }

    private void initSeekBar(SeekBar seekBar, int max, int progress, IntConsumer onUserChange) {
        seekBar.setMax(max);
        seekBar.setProgress(Math.min(progress, max));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) {
                    onUserChange.accept(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    private void showStyle() {
        mPointPreviewView.setCircle(mStyle.getCircle());
        mPointRadiusTextView.setText(String.valueOf(mStyle.getCircle().getRadius()));
        showColor(mStyle.getCircle().getFillColor(), mPointColorPreview, mPointColorTextView);
        mStrokePreviewView.setStroke(mStyle.getStroke());
        mStrokeWidthTextView.setText(String.valueOf(mStyle.getStroke().getWidth()));
        showColor(mStyle.getStroke().getColor(), mStrokeColorPreview, mStrokeColorTextView);
        mFillPreviewView.setColor(mStyle.getFillColor());
        showColor(mStyle.getFillColor(), mFillColorPreview, mFillColorTextView);
        mTextPreview.setTextStyle(mStyle.getTextStyle());
        mTextSizeTextView.setText(String.valueOf(mStyle.getTextStyle().getSize()));
        showColor(mStyle.getTextStyle().getColor(), mTextColorPreview, mTextColorTextView);
    }

    private static void showColor(Color color, FillPreviewView preview, TextView textView) {
        preview.setColor(color);
        textView.setText(color == null ? "" : color.toArgbHex());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_DONE, 0, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, MENU_HELP, 1, "帮助").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_DONE:
                setResult(Activity.RESULT_OK, new Intent().putExtra(STYLE, new Gson().toJson(mStyle)));
                finish();
                return true;
            case MENU_HELP:
                navigateToHelp(HelpArticleFlagConstants.HELP_STYLE_EDIT);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ------------------------------ 条件取值 ------------------------------

    void onAddFieldValue() {
        SingleInputDialog.show(this, "添加字段值", mFieldNameTextView.getText().toString(), "", null, false, false,
                new SingleInputDialog.CallBack() {
                    @Override
                    public void onConfirmed(String value) {
                        if (mStyle.getStyleCondition().getValues().contains(value)) {
                            showMessage("该值已存在！");
                            return;
                        }
                        mStyle.getStyleCondition().getValues().add(value);
                        mValueGridFragment.populateData(mStyle.getStyleCondition().getValues());
                    }

                    @Override
                    public void onDelete() {
                    }

                    @Override
                    public void onCanceled() {
                    }
                });
    }

    @Override
    public void onSimpleStringGridItemClicked(String value, int position) {
        ConfirmDialog.show(this, "移除字段值“" + value + "”吗？", whenConfirmed(() -> {
            mStyle.getStyleCondition().getValues().remove(position);
            mValueGridFragment.populateData(mStyle.getStyleCondition().getValues());
        }));
    }

    // ------------------------------ 数值 ------------------------------

    void onPickPointRadius() {
        pickNumber("点半径（0-" + MAX_POINT_RADIUS + "）", MAX_POINT_RADIUS, value -> {
            mStyle.getCircle().setRadius(value);
            mPointRadiusSeekBar.setProgress(value);
        });
    }

    void onPickStrokeWidth() {
        pickNumber("线宽（0-" + MAX_STROKE_WIDTH + "）", MAX_STROKE_WIDTH, value -> {
            mStyle.getStroke().setWidth(value);
            mStrokeWidthSeekBar.setProgress(value);
        });
    }

    void onPickTextSize() {
        pickNumber("字号（1-" + MAX_TEXT_SIZE + "）", MAX_TEXT_SIZE, value -> {
            mStyle.getTextStyle().setSize(Math.max(value, 1));
            mTextSizeSeekBar.setProgress(value);
        });
    }

    private void pickNumber(String name, int max, IntConsumer consumer) {
        NumberInputDialog.show(this, name, new NumberInputDialog.Callback() {
            @Override
            public void onGotValue(double value) {
                if (value < 0 || value > max) {
                    showMessage("取值应在0到" + max + "之间！");
                    return;
                }
                consumer.accept((int) Math.round(value));
                showStyle();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // ------------------------------ 颜色 ------------------------------

    void onPickPointColor() {
        pickColor(mStyle.getCircle().getFillColor(), color -> mStyle.getCircle().setFillColor(color));
    }

    void onPickStrokeColor() {
        pickColor(mStyle.getStroke().getColor(), color -> mStyle.getStroke().setColor(color));
    }

    void onPickFillColor() {
        pickColor(mStyle.getFillColor(), color -> mStyle.setFillColor(color));
    }

    void onPickTextColor() {
        pickColor(mStyle.getTextStyle().getColor(), color -> mStyle.getTextStyle().setColor(color));
    }

    private void pickColor(Color current, Consumer<Color> consumer) {
        ColorPickerDialog.show(this, current == null ? new Color() : current, new ColorPickerDialog.Callback() {
            @Override
            public void onConfirm(String argbHex) {
                consumer.accept(Color.fromArgbHex(argbHex));
                showStyle();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
