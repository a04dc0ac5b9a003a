/*
 * A panel for typing one text, integer or decimal value. Edits made while a cell is being bound
 * are ignored. After binding, each edit writes the text into the cell as an unsaved change and
 * marks the panel dirty. Losing focus while dirty and valid runs saveInput, which saves the cell
 * and puts the value at the front of a per-attribute history kept in shared preferences. The
 * history button lists that history, capped by a count read from the settings repository. Picking
 * an entry puts it back into the field, where it passes through the same watcher.
 */
package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.impl.CBSettingRepositoryImpl;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.ui.custom.ClearableEditTextView;
import top.leve.datamap.utils.StringUtil;

/**
 * Typed input of a single text, integer or decimal value. Each edit is written into the cell and
 * reported unsaved; leaving the field with a valid value saves it. Saved values are kept as a short
 * history per attribute name, which the history button offers for reuse.
 */
public class DCPanelEditTextView extends DCPanelBaseView implements DCPanelEditTextViewProvider {

    /**
     * Each key in this preferences file is an attribute name that holds a JSON array of recent
     * values, newest first.
     */
    private static final String HISTORY_PREFERENCES = "dc_panel_history";

    private final ClearableEditTextView mEditText;
    private final TextView mHistoryButton;
    private DCPanelEditTextViewInteractionListener mListener;
    /**
     * mPopulating is true only while bindDataCell sets the text, so that setText is not taken as a
     * user edit. mUnsaved is set by each edit and cleared by binding and by saveInput.
     */
    private boolean mPopulating;
    private boolean mUnsaved;

    public DCPanelEditTextView(Context context) {
        this(context, null);
    }

    public DCPanelEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_dc_panel_edit_text);
        mEditText = findViewById(R.id.dc_panel_edit_text);
        mHistoryButton = findViewById(R.id.dc_panel_history_tv);
        mHistoryButton.setOnClickListener(this::showHistory);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text can change before the first populateDataCell, when there is no cell to
                // write into.
                if (!mPopulating && mDataCell != null) {
                    mUnsaved = true;
                    // Passing save as false reports the change without storing it yet. Storing
                    // waits for focus loss or an explicit saveInput.
                    setValue(s.length() == 0 ? null : s.toString(), false);
                }
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            // An invalid value stays unsaved in the cell and its error stays visible until a later
            // edit clears it.
            if (!hasFocus && mUnsaved && checkValidation()) {
                saveInput();
            }
        });
    }

    @Override
    protected DCPanelHeaderViewUser getHeaderViewUser() {
        return mListener;
    }

    @Override
    public void setDCPanelEditTextViewInteractionListener(DCPanelEditTextViewInteractionListener listener) {
        mListener = listener;
    }

    @Override
    protected void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        mPopulating = true;
        switch (cell.getDataDescriptor().getValueType()) {
            case INTEGER:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case DECIMAL:
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                // Any value type other than integer or decimal gets multi-line text input.
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        mEditText.setHint(cell.getDataDescriptor().getQuestion());
        mEditText.setText(cell.getDataHolder().getValue());
        mPopulating = false;
        // Clearing the flag after the setText above means a freshly bound cell is not saved again
        // on its first focus loss.
        mUnsaved = false;
    }

    /**
     * Saves the typed value and adds it to the history.
     */
    @Override
    public void saveInput() {
        if (mDataCell == null) {
            return;
        }
        // The value is read back from the cell rather than from the field, because the watcher has
        // already written it there.
        String value = mDataCell.getDataHolder().getValue();
        if (!StringUtil.isEmpty(value)) {
            List<String> history = readHistory();
            // Removing before inserting at 0 moves a repeated value to the front without a
            // duplicate. Example: [a, b, c] saving b becomes [b, a, c], which is then trimmed from
            // the end to the configured count.
            history.remove(value);
            history.add(0, value);
            int amount = getHistoryAmount();
            while (history.size() > amount) {
                history.remove(history.size() - 1);
            }
            getHistoryPreferences().edit().putString(getHistoryKey(), new Gson().toJson(history)).apply();
        }
        mUnsaved = false;
        // This runs even for an empty value, so a cleared field is still stored; only the history
        // skips it.
        notifyValueChanged(true);
    }

    @Override
    public void setEditable(boolean b) {
        super.setEditable(b);
        mEditText.setEditMode(b);
    }

    @Override
    public void setHistoryButtonAvailable(boolean available) {
        mHistoryButton.setVisibility(available ? View.VISIBLE : View.GONE);
    }

    public void clearEditTextFocus() {
        mEditText.clearFocus();
    }

    private void showHistory(View anchor) {
        if (!mEditable) {
            sendMessage("当前不可编辑！", false);
            return;
        }
        List<String> history = readHistory();
        if (history.isEmpty()) {
            sendMessage("暂无历史记录", false);
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        // The listing is capped at the current count again, in case the setting was lowered after
        // the history was stored.
        for (String value : history.subList(0, Math.min(history.size(), getHistoryAmount()))) {
            popupMenu.getMenu().add(value);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            // setText goes through the text watcher, so the chosen entry is written to the cell
            // unsaved, exactly like typing.
            mEditText.setText(item.getTitle());
            mEditText.setSelection(mEditText.length());
            return true;
        });
        popupMenu.show();
    }

    private SharedPreferences getHistoryPreferences() {
        return getContext().getSharedPreferences(HISTORY_PREFERENCES, Context.MODE_PRIVATE);
    }

    private String getHistoryKey() {
        // Cells whose attributes share a name share one history.
        return mDataCell.getDataDescriptor().getName();
    }

    /**
     * The number of values the history keeps and lists, as Settings stores it; 10 until it is set.
     */
    private int getHistoryAmount() {
        // The settings database is queried on every call, so each save and each history listing
        // reads the current count.
        Object setting = new CBSettingRepositoryImpl(DatabaseManager.getSharedInstance().getDatabase())
                .findByKey("hist_item_amount");
        return setting == null ? 10 : Integer.parseInt(setting.toString());
    }

    private List<String> readHistory() {
        return StringUtil.parseStringToList(getHistoryPreferences().getString(getHistoryKey(), null));
    }
}
