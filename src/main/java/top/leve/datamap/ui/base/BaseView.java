package top.leve.datamap.ui.base;

import android.content.Context;
import android.view.View;

/**
 *  主要是Activity和Fragment的共同方法
 *
 */

public interface BaseView {

    /**
     * Called only after every requested permission is granted. Nothing here reports a partial
     * grant or a denial.
     */
    interface OnPermissionAllGrantedCallBack {
        void onAllGranted();
    }

    /**
     * Toast信息提示
     */
    void showMessage(String message);

    /**
     * 弹出的窗口提示信息
     */
    void showMessageDialog(String message);

    /**
     * 显示加载中（显示圈圈）
     */
    void showLoading();

    /**
     * 隐藏加载中（隐藏圈圈）
     */
    void hideLoading();

    /**
     * 隐藏软键盘
     * @param context 上下文
     * @param v 隐藏区域
     */
    void hideSoftInput(Context context, View v);

    /**
     * 请求权限，并设置回调
     * @param permissions 请求的权限
     * @param rationale 向用户要求该权限的理由
     * @param callBack 允许全部权限后的回调 or Callback used if user approve all requested permission.
     */
    void requestPermissionsWithCallBack(String[] permissions,
                                        String rationale,
                                        OnPermissionAllGrantedCallBack callBack);

    /**
     * 更新用户是否同意隐私政策的结果
     * @param isAgree 同意or不同意
     */
    void updateUserDecisionOnPrivacy(boolean isAgree);

    /**
     * 跳转到帮助页
     */
    void navigateToHelp(String pageUrl);

    /**
     * 检测余额
     */
    void checkBalance();

    /**
     * 显示分享文件选项
     */
    void showShareFileDialog();

    /**
     * 分享文件
     * @param filePath 文件路径
     * @param mimeType mime类型
     */
    void shareFile(String filePath, String mimeType);

    /**
     * 返回要分享的文件
     * @return 分享的文件的路径
     */
    String getFileForShare();

    /**
     * 用户是否同意隐私政策
     * @return 用户是否同意
     */
    boolean isUserAgreePrivacyPolicies();

    /**
     * 消耗事件
     * @param eventType eventtype
     */
    void onConsumeEvent(String eventType);

    /**
     * 发生其他错误
     * @param errorCode errorCode
     */
    void onError(String errorCode);
}
