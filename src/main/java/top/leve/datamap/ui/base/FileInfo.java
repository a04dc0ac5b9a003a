/*
 * Serializable with no fields; the fixed serialVersionUID keeps both sides' forms compatible.
 */
package top.leve.datamap.ui.base;

import java.io.Serializable;

/**
 * WiFi直连传输前发送的文件信息。
 */
public class FileInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
