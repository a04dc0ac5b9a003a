/*
 * Shows a non-cancelable dialog that lets the user pick a third-party map app for navigation and
 * reports the choice through CallBack. Each option is enabled and wired only when
 * AppInstallCheckUtil finds the matching app installed; otherwise it is disabled and greyed out. A
 * local flag records whether any option was enabled, and the message text changes when none was.
 * The dialog closes only through a chosen map or the cancel button, and each path calls its
 * callback before dismissing.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.IconTextView;
import top.leve.datamap.utils.AppInstallCheckUtil;
import top.leve.datamap.utils.NavigationUtil;

/**
 * 导航地图选择对话框
 */

public class NavigationDialog {

    /**
     * 第三方地图
     */
    public enum ThirdMap {
        /**
         * The value passed to CallBack.onSelect, one per selectable option in the dialog.
         */
        BAIDU,
        GAODE,
        TENCENT
    }

    /**
     * 对话框回调
     */
    public interface CallBack {

        /**
         * 选择导航地图
         * @param thirdMap 第三方地图
         */
        void onSelect(ThirdMap thirdMap);

        /**
         * 点击取消按钮
         */
        void onCancel();
    }

    /**
     * 显示对话框
     * @param context 上下文
     * @param callBack 回调
     */
    public static void show (Context context, CallBack callBack) {
        // 设置视图
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_navigation,null);
        TextView messageTextView = view.findViewById(R.id.message_tv);
        IconTextView baiduIconTextView = view.findViewById(R.id.baidu_itv);
        IconTextView gaodeIconTextView = view.findViewById(R.id.gaode_itv);
        IconTextView tencentIconTextView = view.findViewById(R.id.tencent_itv);
        TextView cancelTextView = view.findViewById(R.id.cancel_tv);

        // 生成对话框
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
                .create();
        // The dialog is shown before the options are wired, but the listeners are set in the same
        // call, so they are in place before the user can tap.
        alertDialog.show();

        // Becomes true as soon as any one of the three map apps is installed, and decides below
        // whether the "no map installed" message is shown.
        boolean enabled = false;

        // 设置百度地图选项
        if (AppInstallCheckUtil.isInstalled(context,NavigationUtil.BAIDU_MAP)) {
            baiduIconTextView.setEnabled(true);
            // The callback runs before dismiss, so the caller receives the choice while the dialog
            // is still open.
            baiduIconTextView.setOnClickListener(v -> {
                callBack.onSelect(ThirdMap.BAIDU);
                alertDialog.dismiss();
            });
            enabled = true;
        } else {
            baiduIconTextView.setEnabled(false);
            // Besides disabling the item, the icon and label are tinted grey so the user can see
            // the option is unavailable; no click listener is attached in this branch.
            baiduIconTextView.getIconView().setColorFilter(ContextCompat.getColor(context,R.color.o_gray));
            baiduIconTextView.getTextView().setTextColor(ContextCompat.getColor(context,R.color.colorGray));
        }

        // 设置高德地图选项
        if (AppInstallCheckUtil.isInstalled(context,NavigationUtil.GAODE_MAP)) {
            gaodeIconTextView.setEnabled(true);
            gaodeIconTextView.setOnClickListener(v -> {
                callBack.onSelect(ThirdMap.GAODE);
                alertDialog.dismiss();
            });
            enabled = true;
        } else {
            gaodeIconTextView.setEnabled(false);
            gaodeIconTextView.getIconView().setColorFilter(ContextCompat.getColor(context,R.color.o_gray));
            gaodeIconTextView.getTextView().setTextColor(ContextCompat.getColor(context,R.color.colorGray));
        }

        // 设置腾讯地图选项
        if (AppInstallCheckUtil.isInstalled(context,NavigationUtil.TENXUN_MAP)) {
            // 选择腾讯地图
            tencentIconTextView.setEnabled(true);
            tencentIconTextView.setOnClickListener(v -> {
                callBack.onSelect(ThirdMap.TENCENT);
                alertDialog.dismiss();
            });
            enabled = true;
        } else {
            tencentIconTextView.setEnabled(false);
            tencentIconTextView.getIconView().setColorFilter(ContextCompat.getColor(context,R.color.o_gray));
            tencentIconTextView.getTextView().setTextColor(ContextCompat.getColor(context,R.color.colorGray));
        }

        // Reached only when all three install checks failed, so the dialog offers nothing except
        // the cancel button.
        if (!enabled) {
            messageTextView.setText("您尚未安装以下支持的地图应用，无法提供导航服务。");
            messageTextView.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        }

        // 点击取消
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog is not cancelable, this button is the only way to close it
                // without choosing a map.
                callBack.onCancel();
                alertDialog.dismiss();
            }
        });
    }

}
