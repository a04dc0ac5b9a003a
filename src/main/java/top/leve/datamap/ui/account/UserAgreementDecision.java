/*
 * Opens the agreement screen for a result and copies the user's choice into a screen's agreement
 * checkbox when it returns. Both methods share one request code, so results meant for other
 * requests leave the box alone.
 */
package top.leve.datamap.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import top.leve.datamap.ui.useragreement.UserAgreementActivity;

/**
 * 登录和注册页请用户阅读隐私政策及用户服务协议并作出决定；返回后按决定勾选或取消同意框。
 */
public class UserAgreementDecision {

    private static final int REQUEST_USER_AGREEMENT = 101;

    public static void request(Activity activity) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        intent.putExtra("flag", 2);
        intent.putExtra("needUserDecision", true);
        activity.startActivityForResult(intent, REQUEST_USER_AGREEMENT);
    }

    /**
     * 在页面的onActivityResult中调用，其他请求的结果不予理会
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data, CheckBox agreementCheckBox) {
        // Cancelling or returning without data leaves the box as it was. An OK result without the
        // agree extra unchecks it.
        if (requestCode == REQUEST_USER_AGREEMENT && resultCode == Activity.RESULT_OK && data != null) {
            agreementCheckBox.setChecked(data.getBooleanExtra("agree", false));
        }
    }
}
