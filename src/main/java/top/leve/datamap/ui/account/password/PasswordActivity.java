/*
 * Changes the logged-in account's password. The confirm handler checks both fields locally, sends
 * the current and new passwords with the stored authorization through AccountRequest, and closes
 * the screen on success.
 */
package top.leve.datamap.ui.account.password;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.AccountConstants;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.account.PasswordChangeModel;
import top.leve.datamap.ui.account.AccountRequest;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 登录用户修改密码：输入当前密码和新密码。
 */
public class PasswordActivity extends BaseMvpActivity {

    @Inject
    AccountService mAccountService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.older_password_viewGroup)
    ViewGroup mOlderPasswordViewGroup;

    @BindView(R.id.older_password)
    EditText mOlderPasswordView;

    @BindView(R.id.new_password)
    EditText mNewPasswordView;

    @BindView(R.id.confirm_button)
    TextView mConfirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar, "修改密码");
    }

    void onConfirmButtonClicked() {
        String currentPassword = mOlderPasswordView.getText().toString();
        String newPassword = mNewPasswordView.getText().toString();
        // The checks stop at the first failure: an empty current password, then a new password
        // that fails the shared password pattern, then a new password equal to the current one.
        // Only after all three pass is a request sent.
        if (StringUtil.isEmpty(currentPassword)) {
            mOlderPasswordView.setError("请输入当前密码");
            return;
        }
        if (!newPassword.matches(AccountConstants.REGEX_PASSWORD)) {
            mNewPasswordView.setError(AccountConstants.PASSWORD_ERROR_TEXT);
            return;
        }
        if (newPassword.equals(currentPassword)) {
            mNewPasswordView.setError("新密码不能与当前密码相同");
            return;
        }
        PasswordChangeModel model = new PasswordChangeModel();
        model.setCurrentPassword(currentPassword);
        model.setNewPassword(newPassword);
        // App.getAuthorization() comes from the saved token and is null for the guest. A failure
        // shows 密码修改失败！ plus any server detail, and the screen stays open for another try.
        AccountRequest.send(this, mAccountService.changePassword(model, App.getAuthorization()), "密码修改失败！",
                responseBody -> {
                    showMessage("密码修改成功！");
                    // Finishing right after the message returns the user to the previous screen.
                    finish();
                }, null);
    }
}
