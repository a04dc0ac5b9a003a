package top.leve.datamap.ui.custom.dcpanel;

import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.Memo;
import top.leve.datamap.data.repository.OptionItemRepository;

/**
 * A DCPanel consumer should implement this interface if
 * it is an input interface in the DCPanel body,
 * such as SelectView, etc...
 */
public interface InputProvider extends DCPanelHeaderViewUser{

    boolean checkValidation();

    void clearError();

    /**
     * The repository comes with each call, so an implementation need not keep its own reference to
     * it.
     */
    void populateDataCell(DataCell cell, OptionItemRepository optionItemRepository);

    void saveInput();

    void showError(String error);

    boolean isEditable();

    void setEditable(boolean b);

    boolean isValueUpdated();

    void setMemo(Memo memo);
}
