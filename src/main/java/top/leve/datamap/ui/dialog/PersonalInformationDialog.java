/*
 * Shows a dialog asking the user to accept the personal-information terms, and routes the three
 * choices to a CallBack. CallBack is an abstract class whose default agree and disagree handlers
 * write the user's choice to the "app_setting" shared preferences, and agreeing also starts Baidu
 * statistics. Subclasses must supply the privacy-agreement navigation and may override the other
 * two. Each button runs its callback and then dismisses the dialog.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.App;
import top.leve.datamap.R;

/**
 * 个人信息保护对话框
 */
public class PersonalInformationDialog {

    /**
     * 回调函数
     */
    public static abstract class CallBack{
        /**
         * 点击同意
         */
        public void onAgree() {
            // 修改设置信息
            SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit();
            // Agreeing sets both the agreement flag and the statistics permission to true before
            // statistics are started below. A subclass that overrides onAgree without calling
            // super skips these writes and the start.
            editor.putBoolean("personalInformationAgree",true);
            editor.putBoolean("baiduStatPermission",true);
            // apply() writes the changes asynchronously, so the in-memory preferences already
            // reflect them when statistics are started on the next line.
            editor.apply();

            // 百度统计
            App.startBaiduStat(App.getAppContext());
        }

        /**
         * 点击不同意
         */
        public void onDisagree() {
            // 修改设置信息
            SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit();
            // Only the statistics permission is set to false here; the personalInformationAgree
            // key is not touched.
            editor.putBoolean("baiduStatPermission",false);
            editor.apply();
        }

        /**
         * 点击引导
         */
        public abstract void onNavigateToPrivacyAgreement();
    }

    /**
     * 显示对话框
     * @param context 上下文
     */
    public static void show(Context context,CallBack callBack){
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_personal_information, null,false);
        TextView agreeView = dialogView.findViewById(R.id.agree_tv);
        TextView disagreeView = dialogView.findViewById(R.id.disagree_tv);
        TextView nextView = dialogView.findViewById(R.id.agreement_link);
        TextView privacyTextView = dialogView.findViewById(R.id.privacy_tips);
        // The visible text is the string resource followed by a fixed lead-in for a permission
        // list.
        privacyTextView.setText(context.getString(R.string.privacy_dialog_content)+"本应用将申请获取以下权限：");
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        // The dialog is cancelable, so closing it with back or an outside touch calls none of the
        // three callbacks.
        dialog.show();

        // 同意隐私协议
        agreeView.setOnClickListener(v -> {
            callBack.onAgree();
            dialog.dismiss();
        });

        // 不同意隐私协议
        disagreeView.setOnClickListener(v -> {
            callBack.onDisagree();
            dialog.dismiss();
        });

        // 点击引导
        nextView.setOnClickListener(v -> {
            // Navigating to the agreement also closes the dialog, so the user has to open it again
            // to agree or disagree.
            callBack.onNavigateToPrivacyAgreement();
            dialog.dismiss();
        });
    }

}
