/*
 * Imports rows from a CSV file into a project. The user picks a file through the system picker,
 * and readCsv parses it with the current separator into CsvField entries from the header plus data
 * rows. These feed the field list fragment and the link fragment, where attributes are linked to
 * fields. Changing the separator re-reads the chosen file. Confirm passes the links and rows to
 * the presenter, and the two summary lines are recounted after every change.
 */
package top.leve.datamap.ui.fieldbind;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import dagger.android.AndroidInjection;
import top.leve.datamap.R;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.dialog.CsvSeparatorDialog;

/**
 * 从CSV表格导入项目数据：选择文件和分隔符，把表格字段关联到项目的实体属性，确认后导入。
 * 启动参数：projectTemplateId。
 */
public class FieldBindActivity extends BaseMvpActivity implements FieldBindActivityMVP.View,
        AttributeAndCsvFieldLinkFragment.OnAttributeAndCsvFieldLinkFragmentInteractionListener {

    /**
     * Request code for the file picker, checked in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_CSV = 7201;

    @Inject
    FieldBindActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.file_name_view)
    TextView mFileNameView;
    @BindView(R.id.choose_file_view)
    TextView mChooseFileTextView;
    @BindView(R.id.csv_field_bind_summary_view)
    TextView mCsvFieldBindSummaryView;
    @BindView(R.id.attribute_bind_summary_view)
    TextView mAttributeBindSummaryView;

    private CsvFieldFragment mCsvFieldFragment;
    AttributeAndCsvFieldLinkFragment mLinkFragment;
    private String mProjectTemplateId;
    /**
     * Used by every readCsv call; a new separator from the dialog re-parses the chosen file.
     */
    private char mSeparator = ',';
    /**
     * Set only after a file was read and found non-empty; confirm refuses to import while it is
     * null.
     */
    private Uri mCsvUri;
    private final List<CsvField> mCsvFields = new ArrayList<>();
    /**
     * Every line after the header, including the one whose values also serve as samples.
     */
    private final List<String[]> mRows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fieldbind);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        mProjectTemplateId = getIntent().getStringExtra(AppConstants.PROJECT_TEMPLATE_ID);
        if (mProjectTemplateId == null) {
            showMessage("缺少项目");
            finish();
            return;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    private void initView() {
        setUpToolbar(mToolbar, "导入表格数据");
        mCsvFieldFragment = new CsvFieldFragment();
        mLinkFragment = new AttributeAndCsvFieldLinkFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.csv_field_fragment_container, mCsvFieldFragment)
                .replace(R.id.attribute_link_fragment_container, mLinkFragment)
                .commitNow();
        // Links load before any file is chosen, so the first summary shows no linked fields.
        mLinkFragment.populateData(mPresenter.getAllAttributeAndFieldLinks(mProjectTemplateId));
        updateSummary();
    }

    @OnClick(R.id.choose_file_view)
    void choseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker offers any type; readCsv parses whatever file is chosen as text.
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CHOOSE_CSV);
    }

    @OnClick(R.id.separator_setting_view)
    void onSeparatorSettingViewClicked() {
        CsvSeparatorDialog.show(this, new CsvSeparatorDialog.CallBack() {
            @Override
            public void onConfirmed(char separator) {
                mSeparator = separator;
                // With no file chosen yet, only the separator is stored for the next read.
                if (mCsvUri != null) {
                    readCsv(mCsvUri);
                }
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    @OnClick(R.id.confirm_view)
    void onConfirmViewClicked() {
        if (mCsvUri == null) {
            showMessage("请选择表格文件");
            return;
        }
        showLoading();
        // The presenter call runs here and returns the imported count; the screen closes only when
        // it is positive.
        int amount = mPresenter.importCsvRows(mProjectTemplateId, mLinkFragment.getAdapterData(), mRows);
        hideLoading();
        if (amount > 0) {
            showMessage("已导入" + amount + "行数据");
            finish();
        }
    }

    @OnClick(R.id.cancel_view)
    void onCancelViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == REQUEST_CHOOSE_CSV && resultCode == RESULT_OK && data != null && data.getData() != null) {
            readCsv(data.getData());
        }
    }

    /**
     * 读取表格：首行为字段名，第二行的取值作为样例，其后各行为数据
     */
    void readCsv(Uri uri) {
        List<String[]> lines = new ArrayList<>();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                showMessage("无法读取文件");
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Removes a UTF-8 byte order mark from the first line so it does not stick to the
                // first header name.
                if (lines.isEmpty() && line.startsWith("\uFEFF")) {
                    line = line.substring(1);
                }
                // Blank or whitespace-only lines are dropped, so they never count as header,
                // sample or row.
                if (!line.trim().isEmpty()) {
                    lines.add(parseLine(line, mSeparator));
                }
            }
        } catch (IOException e) {
            showMessage("无法读取文件");
            return;
        }
        // On a read failure or an empty file, the earlier URI, fields and rows stay as they were.
        if (lines.isEmpty()) {
            showMessage("文件为空");
            return;
        }
        mCsvUri = uri;
        mFileNameView.setText(getDisplayName(uri));
        String[] header = lines.get(0);
        mCsvFields.clear();
        for (int i = 0; i < header.length; i++) {
            // The sample comes from the second line in the same column, or null when there is no
            // second line or it is shorter; e.g. with 4 headers and 3 values on the second line,
            // column 3 gets null.
            String sample = lines.size() > 1 && i < lines.get(1).length ? lines.get(1)[i] : null;
            // Names are trimmed, and the column index is kept so row values can be found by
            // position.
            mCsvFields.add(new CsvField(header[i].trim(), i, sample));
        }
        mRows.clear();
        mRows.addAll(lines.subList(1, lines.size()));
        mCsvFieldFragment.populateData(mCsvFields);
        mLinkFragment.populateCsvFields(mCsvFields);
        updateSummary();
    }

    /**
     * 拆分一行：分隔符分开各个取值，双引号中的分隔符不拆分，两个双引号表示一个双引号
     */
    static String[] parseLine(String line, char separator) {
        // With a comma, a,"b,c","say ""hi""" gives a, b,c and say "hi". Quotes can open mid-value:
        // x"y,z"w gives the single value xy,zw. A trailing separator gives an empty last value, an
        // empty line gives one empty value, and an unclosed quote keeps the rest of the line,
        // separators included.
        List<String> values = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    current.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    current.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == separator) {
                values.add(current.toString());
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        values.add(current.toString());
        return values.toArray(new String[0]);
    }

    @Override
    public void onCsvFieldStateChanged(List<CsvField> csvFields) {
        // Refreshes the field list with the states reported by the link fragment, then recounts.
        mCsvFieldFragment.populateData(csvFields);
        updateSummary();
    }

    /**
     * A field counts as linked when isMatched is true, and an attribute when its link has a CSV
     * field.
     */
    private void updateSummary() {
        int matchedFields = 0;
        for (CsvField field : mCsvFields) {
            if (field.isMatched()) {
                matchedFields++;
            }
        }
        int linkedAttributes = 0;
        for (AttributeAndFieldLink link : mLinkFragment.getAdapterData()) {
            if (link.getCsvField() != null) {
                linkedAttributes++;
            }
        }
        mCsvFieldBindSummaryView.setText(String.format("表格字段：已关联%d / 共%d", matchedFields, mCsvFields.size()));
        mAttributeBindSummaryView.setText(String.format("实体属性：已关联%d / 共%d", linkedAttributes, mLinkFragment.getAdapterData().size()));
    }
}
