package top.leve.datamap.ui.datacollect;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.Memo;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.ToolBoxConstant;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.dcpanel.DCPanelListViewContentProvider;
import top.leve.datamap.ui.custom.dcpanel.DCPanelOneAndButtonViewContentProvider;
import top.leve.datamap.ui.custom.dcpanel.DCPanelSelectViewContentProvider;
import top.leve.datamap.ui.custom.dcpanel.InputProvider;
import top.leve.datamap.ui.dialog.CoordinateInputDialog;
import top.leve.datamap.ui.dialog.DataHelperToolDialog;
import top.leve.datamap.ui.dialog.DateTimePickerDialog;
import top.leve.datamap.ui.dialog.ObtainValueDialog;
import top.leve.datamap.ui.dialog.TextValueDialog;
import top.leve.datamap.ui.fragment.DataCollectFragment;
import top.leve.datamap.ui.fragment.DataCollectPanelListener;
import top.leve.datamap.utils.StringUtil;

/**
 * 以DataCollectFragment表单采集数据的页面的共同部分：为各DCPanel取值（选项、日期时间、坐标、文件、
 * 数据助手工具、地图）、查看或删除取值、备忘录。取得的值交回发出请求的DCPanel。
 */
public abstract class DataCollectPanelActivity extends BaseMvpActivity implements DataCollectPanelListener {

    static final int REQUEST_MEMO = 7001;
    static final int REQUEST_DATA_HELPER = 7002;
    static final int REQUEST_PICK_FILE = 7003;
    static final int REQUEST_PICK_ON_MAP = 7004;

    /**
     * 其他页面的类名：备忘录、数据助手、地图
     */
    static final String MEMO_ACTIVITY = "top.leve.datamap.ui.memo.MemoActivity";
    static final String DATA_HELPER_ACTIVITY = "top.leve.datamap.ui.datahelper.DataHelperActivity";
    static final String OL_MAP_ACTIVITY = "top.leve.datamap.ui.olmap.OlMapActivity";
    /**
     * 数据助手的工具标识（与工具箱相同的拼写）及各页面返回的取值
     */
    static final String EXTRA_TOOL_FLAG = "too_flag";
    static final String EXTRA_VALUE = "value";
    static final String EXTRA_MEMO = "memo";
    static final String EXTRA_ATTRIBUTE_NAME = "attributeName";
    static final String EXTRA_FOR_PICK_DATA = "forPickData";
    static final String EXTRA_VALUE_TYPE = "valueType";

    /**
     * 等待其他页面返回取值的DCPanel及其数据单元
     */
    private InputProvider mPendingInputProvider;
    private DataCell mPendingDataCell;

    /**
     * 表单所在的Fragment
     */
    protected abstract DataCollectFragment getDataCollectFragment();

    /**
     * 数据单元的取值已改变；save为true时应立即保存
     */
    protected abstract void onDataCellChanged(DataCell dataCell, boolean save);

    /**
     * 保存采集的文件时所在项目的名称，为null时存入临时目录
     */
    protected String getProjectNameForFileStorage() {
        return null;
    }

    @Override
    public void onValueChanged(DataCell dataCell, boolean save) {
        onDataCellChanged(dataCell, save);
    }

    @Override
    public void onRequestCalculate(DataCell dataCell) {
        showMessage("此处不支持计算");
    }

    @Override
    public void receiveMessage(String message, boolean longTime) {
        Toast.makeText(this, message, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttributeNameLongClicked(DataCell dataCell) {
        DataDescriptor descriptor = dataCell.getDataDescriptor();
        showMessageDialog(descriptor.getName() + "：" + StringUtil.ifEmpty(descriptor.getIntroduction(), "暂无说明"));
    }

    @Override
    public void setMemoButtonAvailable(boolean available) {
        getDataCollectFragment().setMemoButtonAvailable(available);
    }

    @Override
    public void setDataHelperButtonAvailable(boolean available) {
        getDataCollectFragment().setDataHelperButtonAvailable(available);
    }

    // ------------------------------ 备忘录与数据助手 ------------------------------

    @Override
    public void onMemoButtonClicked(InputProvider dcPanelView, DataCell dataCell) {
        mPendingInputProvider = dcPanelView;
        mPendingDataCell = dataCell;
        Intent intent = new Intent().setClassName(this, MEMO_ACTIVITY);
        intent.putExtra(EXTRA_ATTRIBUTE_NAME, dataCell.getDataDescriptor().getName());
        if (dataCell.getDataHolder().getMemo() != null) {
            intent.putExtra(EXTRA_MEMO, new Gson().toJson(dataCell.getDataHolder().getMemo()));
        }
        startActivityForResult(intent, REQUEST_MEMO);
    }

    /**
     * 选择一个数据助手工具，其取值交回该DCPanel。地图测量在地图页面进行。
     */
    @Override
    public void onDataHelper(InputProvider dcPanelView, DataCell dataCell) {
        DataHelperToolDialog.show(this, toolItem -> {
            int flag = toolItem.getId();
            mPendingInputProvider = dcPanelView;
            mPendingDataCell = dataCell;
            Intent intent;
            if (flag == ToolBoxConstant.FLAG_MEASURE_ON_MAP) {
                intent = new Intent().setClassName(this, OL_MAP_ACTIVITY);
                intent.putExtra("forMeasure", true);
                startActivityForResult(intent, REQUEST_PICK_ON_MAP);
                return;
            }
            intent = new Intent().setClassName(this, DATA_HELPER_ACTIVITY);
            intent.putExtra(EXTRA_TOOL_FLAG, flag);
            startActivityForResult(intent, REQUEST_DATA_HELPER);
        });
    }

    // ------------------------------ 取值 ------------------------------

    @Override
    public void onDCPanelListViewOperationButtonClicked(DCPanelListViewContentProvider provider, DataCell dataCell) {
        obtainValue(provider, dataCell);
    }

    @Override
    public void onDCPanelOneAndButtonViewOperationButtonClicked(DCPanelOneAndButtonViewContentProvider provider, DataCell dataCell) {
        obtainValue(provider, dataCell);
    }

    /**
     * 有选项的属性从选项中选取；否则按取值类型：日期时间用选择器，坐标点手工输入，线和面在地图上采集，
     * 图像、视频、音频和文件从设备选取，其余（文本与数值）用输入框。
     */
    void obtainValue(InputProvider provider, DataCell dataCell) {
        DataDescriptor descriptor = dataCell.getDataDescriptor();
        if (descriptor.needsSelection()) {
            List<OptionItem> options = new CBOptionItemRepository(DatabaseManager.getSharedInstance().getDatabase())
                    .findAllByOptionProfileId(descriptor.getOptionProfile().getOptionProfileId());
            if (options.isEmpty()) {
                showMessage("选项列表为空");
                return;
            }
            String[] faces = new String[options.size()];
            for (int i = 0; i < faces.length; i++) {
                faces[i] = options.get(i).getFaceValue();
            }
            new AlertDialog.Builder(this).setTitle(descriptor.getName())
                    .setItems(faces, (dialog, which) -> applyOptionItem(provider, dataCell, options.get(which)))
                    .setNegativeButton("取消", null).show();
            return;
        }
        ValueType valueType = descriptor.getValueType();
        switch (valueType) {
            case DATE:
                DateTimePickerDialog.pickDate(getSupportFragmentManager(), data -> applyValue(provider, dataCell, data));
                break;
            case TIME:
                DateTimePickerDialog.pickTime(getSupportFragmentManager(), data -> applyValue(provider, dataCell, data));
                break;
            case DATETIME:
                DateTimePickerDialog.pickDateTime(getSupportFragmentManager(), data -> applyValue(provider, dataCell, data));
                break;
            case POINT:
                CoordinateInputDialog.show(this, descriptor.getName(), (coordinate, name) ->
                        applyValue(provider, dataCell, "POINT (" + coordinate[0] + " " + coordinate[1] + ")"), "确定", false);
                break;
            case POLYLINE:
            case POLYGON: {
                mPendingInputProvider = provider;
                mPendingDataCell = dataCell;
                Intent intent = new Intent().setClassName(this, OL_MAP_ACTIVITY);
                intent.putExtra(EXTRA_FOR_PICK_DATA, true);
                intent.putExtra(EXTRA_VALUE_TYPE, valueType.name());
                startActivityForResult(intent, REQUEST_PICK_ON_MAP);
                break;
            }
            case IMAGE:
            case VIDEO:
            case AUDIO:
            case FILE: {
                mPendingInputProvider = provider;
                mPendingDataCell = dataCell;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(valueType == ValueType.IMAGE ? "image/*"
                        : valueType == ValueType.VIDEO ? "video/*"
                        : valueType == ValueType.AUDIO ? "audio/*" : "*/*");
                startActivityForResult(intent, REQUEST_PICK_FILE);
                break;
            }
            default:
                ObtainValueDialog.show(this, dataCell, new ObtainValueDialog.CallBack() {
                    @Override
                    public void onSave(String value) {
                        applyValue(provider, dataCell, value);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        }
    }

    /**
     * 把取得的值交回DCPanel：列表中增加一项，单值面板替换其值，其余面板直接写入数据单元并保存。
     */
    void applyValue(InputProvider provider, DataCell dataCell, String value) {
        if (StringUtil.isEmpty(value)) {
            return;
        }
        OptionItem item = new OptionItem(value);
        item.setFaceValueType(dataCell.getDataDescriptor().getValueType());
        applyOptionItem(provider, dataCell, item);
    }

    private void applyOptionItem(InputProvider provider, DataCell dataCell, OptionItem item) {
        if (provider instanceof DCPanelListViewContentProvider) {
            ((DCPanelListViewContentProvider) provider).addItem(item);
        } else if (provider instanceof DCPanelOneAndButtonViewContentProvider) {
            ((DCPanelOneAndButtonViewContentProvider) provider).editValue(item);
        } else {
            String value = item.getRealValue() != null ? item.getRealValue() : item.getFaceValue();
            if (dataCell.getDataDescriptor().isMultiple()) {
                List<String> values = StringUtil.parseStringToList(dataCell.getDataHolder().getValue());
                values.add(value);
                value = new Gson().toJson(values);
            }
            dataCell.getDataHolder().setValue(value);
            onDataCellChanged(dataCell, true);
            getDataCollectFragment().refreshDataCell(dataCell);
        }
    }

    // ------------------------------ 查看取值 ------------------------------

    @Override
    public void onDCPanelListViewItemClicked(DCPanelListViewContentProvider provider, DataCell dataCell,
                                             OptionItem optionItem, boolean invokesShowTextFragmentDialog) {
        showValue(optionItem, provider.isEditable() ? () -> provider.deleteItem(optionItem) : null);
    }

    @Override
    public void onDCPanelOneAndButtonViewItemClicked(DCPanelOneAndButtonViewContentProvider provider, DataCell dataCell,
                                                     OptionItem optionItem, boolean editable) {
        showValue(optionItem, editable ? () -> provider.deleteValue(optionItem) : null);
    }

    @Override
    public void onDCPanelSelectViewItemLongClicked(DCPanelSelectViewContentProvider sender, DataCell cell, OptionItem item) {
        showValue(item, null);
    }

    /**
     * 显示取值；onDelete不为null时可删除该值
     */
    private void showValue(OptionItem optionItem, Runnable onDelete) {
        String face = optionItem.getFaceValue();
        String real = optionItem.getRealValue();
        String detail = real != null && !real.equals(face) ? "取值：" + real : null;
        TextValueDialog.show(this, face, onDelete == null ? null : new TextValueDialog.CallBack() {
            @Override
            public void onDetail() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onDelete() {
                onDelete.run();
            }
        }, detail);
    }

    // ------------------------------ 其他页面返回的取值 ------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InputProvider provider = mPendingInputProvider;
        DataCell dataCell = mPendingDataCell;
        if (requestCode < REQUEST_MEMO || requestCode > REQUEST_PICK_ON_MAP) {
            return;
        }
        mPendingInputProvider = null;
        mPendingDataCell = null;
        if (resultCode != RESULT_OK || data == null || provider == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MEMO:
                String memoJson = data.getStringExtra(EXTRA_MEMO);
                if (!StringUtil.isEmpty(memoJson)) {
                    provider.setMemo(new Gson().fromJson(memoJson, Memo.class));
                }
                break;
            case REQUEST_PICK_FILE:
                if (data.getData() != null) {
                    String path = copyToStorage(data.getData());
                    if (path == null) {
                        showMessage("读取文件失败");
                    } else {
                        applyValue(provider, dataCell, path);
                    }
                }
                break;
            default:
                applyValue(provider, dataCell, data.getStringExtra(EXTRA_VALUE));
        }
    }

    /**
     * 把选取的文件复制到项目当天的存储目录（无项目时为临时目录），返回复制后的路径，失败时返回null
     */
    private String copyToStorage(Uri uri) {
        String displayName = getDisplayName(uri);
        String fileName = StringUtil.isEmpty(displayName) ? "file_" + System.currentTimeMillis()
                : StringUtil.cleanForFileName(new File(displayName).getName());
        String projectName = getProjectNameForFileStorage();
        String folder = projectName == null ? DataStorageUtils.getAppTempPath()
                : DataStorageUtils.getProjectStorageAbsolutePath(App.getCurrUser().getUsername(), StringUtil.cleanForFileName(projectName));
        File target = new File(folder, fileName);
        int n = 1;
        while (target.exists()) {
            target = new File(folder, (n++) + "_" + fileName);
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
