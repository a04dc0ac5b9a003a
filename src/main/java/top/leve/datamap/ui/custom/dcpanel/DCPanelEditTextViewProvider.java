/*
 * An InputProvider that takes that combined listener and can switch a history button on or off.
 */
package top.leve.datamap.ui.custom.dcpanel;

public interface DCPanelEditTextViewProvider extends InputProvider {

    void setDCPanelEditTextViewInteractionListener(DCPanelEditTextViewInteractionListener listener);

    void setHistoryButtonAvailable(boolean available);
}
