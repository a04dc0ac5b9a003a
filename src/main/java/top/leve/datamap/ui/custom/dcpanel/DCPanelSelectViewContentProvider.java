package top.leve.datamap.ui.custom.dcpanel;

/**
 * A DCPanel consumer should implement this interface if it's also
 * a DCPanel SelectView consumer.
 */
public interface DCPanelSelectViewContentProvider extends InputProvider{

    /**
     * The listener receives long-click, value-change and message events from this select view.
     */
    void setDCPanelSelectViewInteractionListener(
            DCPanelSelectViewInteractionListener listener);

}
