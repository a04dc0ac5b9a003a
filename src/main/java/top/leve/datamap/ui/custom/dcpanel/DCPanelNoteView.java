package top.leve.datamap.ui.custom.dcpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import top.leve.datamap.R;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.utils.StringUtil;

/**
 * A note in the form: shows the attribute's prompt text and takes no value.
 */
public class DCPanelNoteView extends DCPanelBaseView implements DCPanelNoteViewProvider {

    private final TextView mNoteView;
    private DCPanelHeaderViewUser mDCPanelHeaderViewUser;

    public DCPanelNoteView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_dc_panel_note);
        mNoteView = findViewById(R.id.dc_panel_note_tv);
    }

    @Override
    protected DCPanelHeaderViewUser getHeaderViewUser() {
        return mDCPanelHeaderViewUser;
    }

    @Override
    public void setDCPanelHeaderViewUser(DCPanelHeaderViewUser dcPanelHeaderViewUser) {
        mDCPanelHeaderViewUser = dcPanelHeaderViewUser;
    }

    @Override
    protected void bindDataCell(DataCell cell, OptionItemRepository optionItemRepository) {
        mNoteView.setText(StringUtil.ifEmpty(cell.getDataDescriptor().getQuestion(),
                cell.getDataDescriptor().getIntroduction()));
    }

    @Override
    public boolean checkValidation() {
        return true;
    }
}
