package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.DataDescriptor;
import top.leve.datamap.data.model.Memo;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.utils.validate.InputRuleChecker;
import top.leve.datamap.data.utils.validate.ValidationMessage;
import top.leve.datamap.utils.StringUtil;

/**
 * What the data collection panels share: the header with the attribute name and the memo and data
 * helper buttons, the error line, editability, and writing the cell's value. A value is stored in
 * the cell's DataHolder as the plain real value, or as a JSON array of real values for a multiple
 * attribute; an empty value is null.
 */
public abstract class DCPanelBaseView extends LinearLayout implements InputProvider {

    protected DataCell mDataCell;
    protected boolean mEditable = true;
    private boolean mValueUpdated;
    private final TextView mNameView;
    private final TextView mMemoButton;
    private final TextView mDataHelperButton;
    private final TextView mErrorView;

    protected DCPanelBaseView(Context context, AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(layoutResId, this, true);
        mNameView = findViewById(R.id.dc_panel_name_tv);
        mMemoButton = findViewById(R.id.dc_panel_memo_tv);
        mDataHelperButton = findViewById(R.id.dc_panel_helper_tv);
        mErrorView = findViewById(R.id.dc_panel_error_tv);
        mNameView.setOnLongClickListener(v -> {
            onAttributeNameLongClicked(mDataCell);
            return true;
        });
        mMemoButton.setOnClickListener(v -> onMemoButtonClicked(this, mDataCell));
        mDataHelperButton.setOnClickListener(v -> {
            if (mEditable) {
                onDataHelper(this, mDataCell);
            } else {
                sendMessage("当前不可编辑！", false);
            }
        });
    }

    /**
     * The listener set on the panel, which also receives messages and value changes when it
     * implements DCPanelMessageReceiver and ValueChangedListener; null before it is set.
     */
    protected abstract DCPanelHeaderViewUser getHeaderViewUser();

    /**
     * Shows the value of the cell, after populateDataCell has filled the header.
     */
    protected abstract void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository);

    @Override
    public void populateDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        mDataCell = cell;
        mValueUpdated = false;
        DataDescriptor dataDescriptor = cell.getDataDescriptor();
        mNameView.setText(dataDescriptor.isEssential() ? dataDescriptor.getName() + " *" : dataDescriptor.getName());
        clearError();
        bindDataCell(cell, optionItemRepository);
    }

    /**
     * Writes value into the cell and reports the change; save tells the listener to store it now.
     */
    protected void setValue(String value, boolean save) {
        mDataCell.getDataHolder().setValue(value);
        mValueUpdated = true;
        clearError();
        notifyValueChanged(save);
    }

    /**
     * Writes and saves value, unless the cell already holds it.
     */
    protected void updateValue(String value) {
        if (!Objects.equals(value, mDataCell.getDataHolder().getValue())) {
            setValue(value, true);
        }
    }

    /**
     * The value to store for the given items' real values: null when there is none, a JSON array for
     * a multiple attribute, else the single value.
     */
    protected String toValue(List<OptionItem> items) {
        if (items.isEmpty()) {
            return null;
        }
        List<String> realValues = new ArrayList<>();
        for (OptionItem item : items) {
            realValues.add(item.getRealValue() != null ? item.getRealValue() : item.getFaceValue());
        }
        return mDataCell.getDataDescriptor().isMultiple() ? new Gson().toJson(realValues) : realValues.get(0);
    }

    protected List<String> getValues() {
        return StringUtil.parseStringToList(mDataCell.getDataHolder().getValue());
    }

    /**
     * The stored values as OptionItems: the option of the attribute's option profile with that real
     * value, or else an item showing the value itself with the attribute's value type.
     */
    protected List<OptionItem> toOptionItems(List<String> values, OptionItemRepository optionItemRepository) {
        DataDescriptor dataDescriptor = mDataCell.getDataDescriptor();
        List<OptionItem> options = new ArrayList<>();
        if (dataDescriptor.getOptionProfile() != null && optionItemRepository != null) {
            options = optionItemRepository.findAllByOptionProfileId(dataDescriptor.getOptionProfile().getOptionProfileId());
        }
        List<OptionItem> items = new ArrayList<>();
        for (String value : values) {
            OptionItem item = null;
            for (OptionItem option : options) {
                if (value.equals(option.getRealValue())) {
                    item = option;
                    break;
                }
            }
            if (item == null) {
                item = new OptionItem(value);
                item.setFaceValueType(dataDescriptor.getValueType());
            }
            items.add(item);
        }
        return items;
    }

    protected void notifyValueChanged(boolean save) {
        DCPanelHeaderViewUser user = getHeaderViewUser();
        if (user instanceof ValueChangedListener) {
            ((ValueChangedListener) user).onValueChanged(mDataCell, save);
        }
    }

    protected void sendMessage(String message, boolean longTime) {
        DCPanelHeaderViewUser user = getHeaderViewUser();
        if (user instanceof DCPanelMessageReceiver) {
            ((DCPanelMessageReceiver) user).receiveMessage(message, longTime);
        }
    }

    /**
     * Checks the number of values and, for a value not taken from options, each value against the
     * attribute's input rules. The first problem is shown; a warning still passes.
     */
    @Override
    public boolean checkValidation() {
        DataDescriptor dataDescriptor = mDataCell.getDataDescriptor();
        ValidationMessage vm = InputRuleChecker.checkValueAmount(dataDescriptor, mDataCell.getDataHolder().getValue());
        if (vm.isPass() && dataDescriptor.getOptionProfile() == null) {
            for (String value : getValues()) {
                ValidationMessage single = InputRuleChecker.checkSingleValue(dataDescriptor, value);
                if (!single.isPass()) {
                    vm = single;
                    break;
                }
            }
        }
        if (vm.getMessage() == null) {
            clearError();
        } else {
            showError(vm.getMessage());
        }
        return vm.isPass();
    }

    @Override
    public void clearError() {
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        mErrorView.setText(error);
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Values are written as they change, so there is nothing left to save by default.
     */
    @Override
    public void saveInput() {
    }

    @Override
    public boolean isEditable() {
        return mEditable;
    }

    @Override
    public void setEditable(boolean b) {
        mEditable = b;
    }

    /**
     * True once the value or memo has changed since the cell was populated.
     */
    @Override
    public boolean isValueUpdated() {
        return mValueUpdated;
    }

    @Override
    public void setMemo(Memo memo) {
        mDataCell.getDataHolder().setMemo(memo);
        mValueUpdated = true;
        notifyValueChanged(true);
    }

    @Override
    public void onAttributeNameLongClicked(DataCell dataCell) {
        if (getHeaderViewUser() != null && dataCell != null) {
            getHeaderViewUser().onAttributeNameLongClicked(dataCell);
        }
    }

    @Override
    public void onMemoButtonClicked(InputProvider dcPanelView, DataCell dataCell) {
        if (getHeaderViewUser() != null && dataCell != null) {
            getHeaderViewUser().onMemoButtonClicked(dcPanelView, dataCell);
        }
    }

    @Override
    public void onDataHelper(InputProvider dcPanelView, DataCell dataCell) {
        if (getHeaderViewUser() != null && dataCell != null) {
            getHeaderViewUser().onDataHelper(dcPanelView, dataCell);
        }
    }

    @Override
    public void setMemoButtonAvailable(boolean available) {
        mMemoButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDataHelperButtonAvailable(boolean available) {
        mDataHelperButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }
}
