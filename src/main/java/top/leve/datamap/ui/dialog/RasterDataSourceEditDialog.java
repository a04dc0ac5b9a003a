/*
 * Shows a non-cancelable dialog for creating, editing or just viewing a raster data source with a
 * name, a type (XYZ or LOCAL_XYZ) and a URI. Two text watchers and the type radio group share a
 * two-slot flag array, and the watchers enable save only when both the name flag and the URI flag
 * are true. When an existing source is passed in, its values are loaded through setText so the
 * same watchers validate them. Saving either updates the passed object in place or builds a new
 * one, then hands it to the listener and closes the dialog.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.StringUtil;

public class RasterDataSourceEditDialog {

    public interface RasterDataSourceEditDialogListener {
        void onSaveRasterDataSource(RasterDataSource RasterDataSource);
    }

    private final static String TAG = RasterDataSourceEditDialog.class.getSimpleName();
    private static final String LABEL_TEXT_FOR_URI_WHEN_XYZ = "网址URL";
    private static final String LABEL_TEXT_FOR_URI_WHEN_LOCAL_XYZ = "文件夹相对目录，不以“/”起始";
    private static final String URI_REGEXP_WHEN_XYZ = "https?://.{10,}";
    /**
     * One or more characters with no slash anywhere, so "tiles" passes and both "/tiles" and
     * "maps/tiles" fail.
     */
    private static final String URI_REGEXP_WHEN_LOCAL_XYZ = "[^/]+";
    /**
     * One to fifteen characters, none of them whitespace; "my map" fails on the space, and a
     * sixteen-character name fails on length.
     */
    private static final String NAME_REGEXP = "[^\\s]{1,15}";

    /**
     * The listener is called on save and must not be null. When RasterDataSource is null a new
     * source is built; otherwise the given object is mutated and passed back. isEditEnable is read
     * only for an existing source, so a new source is always editable.
     */
    public static void show(Context context, RasterDataSource RasterDataSource, boolean isEditEnable, RasterDataSourceEditDialogListener listener) {

        // 涉及到的控件加载
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.dialog_rasterdatasourceedit, null, false);

        ClearableEditTextView mNameEditView = dialogView.findViewById(R.id.name_ev);
        RadioGroup group = dialogView.findViewById(R.id.type_radio_group);
        RadioButton mXYZRadioButton = dialogView.findViewById(R.id.xyz_rb);
        RadioButton mLocalXYZRadioButton = dialogView.findViewById(R.id.local_xyz_rb);
        TextView mLabelForUriTextView = dialogView.findViewById(R.id.label_for_uri);
        ClearableEditTextView mUriEditText = dialogView.findViewById(R.id.uri_ev);
        TextView cancelTextView = dialogView.findViewById(R.id.cancel_tv);
        TextView mSaveTextButton = dialogView.findViewById(R.id.save_tv);

        // 初始化
        mSaveTextButton.setEnabled(false);
        mXYZRadioButton.setChecked(true);
        mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_XYZ);

        // 名称文本输入
        mNameEditView.requestFocus();
        // Slot 0 records whether the name is valid and slot 1 whether the URI is valid; an array
        // lets the anonymous listeners update state captured from this method.
        final boolean[] validate = new boolean[]{false, false};//检查数据有效性
        mNameEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().matches(NAME_REGEXP)) {
                    validate[0] = false;
                    mNameEditView.setError("需1-15个字符");
                } else {
                    validate[0] = true;
                    mNameEditView.setError(null);
                }
                mSaveTextButton.setEnabled(validate[0] && validate[1]);
            }
        });

        // 数据源类型选择
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.xyz_rb) {
                    mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_XYZ);
                }

                if (checkedId == R.id.local_xyz_rb) {
                    mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_LOCAL_XYZ);
                }

                // Reassigning the same text fires the URI watcher again, so the URI is rechecked
                // against the pattern of the newly chosen type; setSelection puts the cursor back
                // at the end, which setText resets.
                if (mUriEditText.getText() != null && mUriEditText.getText().length() > 0) {
                    mUriEditText.setText(mUriEditText.getText().toString());
                    mUriEditText.setSelection(mUriEditText.getText().length());
                }

            }
        });
        // The group listener is already attached, so this fires it and replaces the XYZ label set
        // above; a new source therefore starts on LOCAL_XYZ with its folder label.
        mLocalXYZRadioButton.setChecked(true);


        // 数据URI文本输入
        mUriEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // 校验值有效性
                if (StringUtil.isEmpty(editable.toString())) {
                    validate[1] = false;
                    mUriEditText.setError("值不能为空！");
                    mSaveTextButton.setEnabled(validate[0] && validate[1]);
                    return;
                }

                // 根据数据源类型，分情况校验URI
                if (mLocalXYZRadioButton.isChecked()) {
                    validate[1] = false;
                    if (!editable.toString().matches(URI_REGEXP_WHEN_LOCAL_XYZ)) {
                        validate[1] = false;
                        mUriEditText.setError("格式错误");
                    } else {
                        validate[1] = true;
                        mUriEditText.setError(null);
                    }

                    mSaveTextButton.setEnabled(validate[0] && validate[1]);
                } else if (mXYZRadioButton.isChecked()) {
                    if (!editable.toString().matches(URI_REGEXP_WHEN_XYZ)) {
                        validate[1] = false;
                        mUriEditText.setError("url格式错误！");
                    } else {
                        validate[1] = true;
                        mUriEditText.setError(null);
                    }

                    mSaveTextButton.setEnabled(validate[0] && validate[1]);
                }

            }
        });

        // 根据数据填充视图
        if (RasterDataSource != null) {
            // Each setText here fires its watcher, so the loaded name and URI set their flags
            // exactly as typed input would. getName must be non-null for the length call.
            mNameEditView.setText(RasterDataSource.getName());
            mNameEditView.setSelection(RasterDataSource.getName().length());
            // The type is selected before the URI is set, so the URI watcher checks it against the
            // stored type's pattern; any other type keeps LOCAL_XYZ selected from above.
            switch (RasterDataSource.getType()) {
                case XYZ:
                    mXYZRadioButton.setChecked(true);
                    mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_XYZ);
                    break;
                case LOCAL_XYZ:
                    mLocalXYZRadioButton.setChecked(true);
                    mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_LOCAL_XYZ);
                    break;
                default:
                    break;
            }
            mUriEditText.setText(RasterDataSource.getUri());
            mNameEditView.setEditMode(isEditEnable);
            mUriEditText.setEditMode(isEditEnable);
            // Read-only mode also disables the type buttons and save, leaving only the relabeled
            // cancel button to close the dialog.
            if (!isEditEnable) {
                mXYZRadioButton.setEnabled(false);
                mLocalXYZRadioButton.setEnabled(false);
                mSaveTextButton.setEnabled(false);
                cancelTextView.setText("关闭");
            } else {
                // In edit mode save is enabled outright, replacing the state the watchers derived
                // from the loaded values.
                mSaveTextButton.setEnabled(true);
            }
        }

        // 对话框
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(dialogView)
                .setCancelable(false).create();
        alertDialog.show();

        // 保存数据源
        mSaveTextButton.setOnClickListener(v -> {
            String name = "";
            if (mNameEditView.getText() != null) {
                name = mNameEditView.getText().toString().trim();
            } else {
                Log.e(TAG, "数据源名称不应为null，业务逻辑有误。");
            }

            // The type defaults to XYZ and changes only when the local button is checked; the
            // label updates below do not affect what is saved.
            RasterDataSourceType type = RasterDataSourceType.XYZ;
            int checkedId = group.getCheckedRadioButtonId();
            if (checkedId == R.id.xyz_rb) {
                mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_XYZ);
            }
            if (checkedId == R.id.local_xyz_rb) {
                mLabelForUriTextView.setText(LABEL_TEXT_FOR_URI_WHEN_LOCAL_XYZ);
                type = RasterDataSourceType.LOCAL_XYZ;
            }

            String uri = "";
            if (mUriEditText.getText() != null) {
                uri = mUriEditText.getText().toString().trim();
            } else {
                Log.e(TAG, "URI取值不应为null，请检查逻辑");
            }

            // 如果是旧的设置
            if (RasterDataSource != null) {
                RasterDataSource.setName(name);
                RasterDataSource.setType(type);
                RasterDataSource.setUri(uri);
                listener.onSaveRasterDataSource(RasterDataSource);
                alertDialog.dismiss();
                return;
            }

            // Name and URI were trimmed above, so leading or trailing spaces are not stored.
            listener.onSaveRasterDataSource(new RasterDataSource(name, type, uri));
            alertDialog.dismiss();
        });

        // 取消操作
        cancelTextView.setOnClickListener(v -> alertDialog.dismiss());
    }
}
