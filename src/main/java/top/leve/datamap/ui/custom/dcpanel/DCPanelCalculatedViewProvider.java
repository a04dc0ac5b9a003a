/*
 * An InputProvider that also accepts the listener which receives these calculated-view DataCell
 * callbacks.
 */
package top.leve.datamap.ui.custom.dcpanel;

public interface DCPanelCalculatedViewProvider extends InputProvider {

    void setDCPanelCalculatedViewInteractionListener(DCPanelCalculatedViewInteractionListener dcPanelCalculatedViewInteractionListener);
}
