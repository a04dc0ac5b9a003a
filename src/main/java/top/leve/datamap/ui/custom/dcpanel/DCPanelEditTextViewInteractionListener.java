/*
 * Merges the header, value-change and message callback interfaces into one listener type.
 */
package top.leve.datamap.ui.custom.dcpanel;

public interface DCPanelEditTextViewInteractionListener extends DCPanelHeaderViewUser, ValueChangedListener, DCPanelMessageReceiver {
}
