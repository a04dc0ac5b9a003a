/*
 * A single callback that takes a message and a longTime flag, which chooses a long or short
 * display.
 */
package top.leve.datamap.ui.custom.dcpanel;

/**
 * 实现了此接口的，可以接收来自InputProvider的Message，并以符合应用风格的形式显示
 */
public interface DCPanelMessageReceiver {
    void receiveMessage(String message, boolean longTime);
}
