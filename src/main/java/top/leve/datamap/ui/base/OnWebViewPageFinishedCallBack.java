/*
 * Callback with no arguments, run once a WebView has finished showing its page.
 */
package top.leve.datamap.ui.base;

/**
 *  webview展示完成后的回调
 */
public interface OnWebViewPageFinishedCallBack {
    void call();
}
