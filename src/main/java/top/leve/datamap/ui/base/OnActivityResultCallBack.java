/*
 * Callback that receives the Intent returned by an activity started for a result.
 */
package top.leve.datamap.ui.base;

import android.content.Intent;

/**
 * 请求后返回的intent的处理
 */
public interface OnActivityResultCallBack {
    void onResult(Intent data);
}
