/*
 * An InputProvider whose only extra method installs a DCPanelHeaderViewUser for header events.
 */
package top.leve.datamap.ui.custom.dcpanel;

public interface DCPanelNoteViewProvider extends InputProvider {

    void setDCPanelHeaderViewUser(DCPanelHeaderViewUser dcPanelHeaderViewUser);
}
