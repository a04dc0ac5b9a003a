/*
 * First registration step. The next handler checks the username format, reserved names, the
 * password format and the agreement box locally, then asks the server whether the name is free.
 * Only then does it start PhoneVerifyActivity in register mode, with the username and password as
 * extras. The agreement box works as on the login screen, through UserAgreementDecision.
 */
package top.leve.datamap.ui.account.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.config.AccountConstants;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.AccountRequest;
import top.leve.datamap.ui.account.UserAgreementDecision;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 注册第一步：检查用户名和密码的格式及用户名是否可用，然后进入手机验证。
 */
public class RegisterActivity extends BaseMvpActivity {

    @Inject
    AccountService mAccountService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.username_edittext)
    EditText mUsernameEditText;

    @BindView(R.id.password_edittext)
    EditText mPasswordEditText;

    @BindView(R.id.next_button)
    TextView mNextButton;

    @BindView(R.id.agreement_checkbox)
    CheckBox mUserAgreementCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar, "注册");
    }

    /**
     * @return 用户名为保留名字时返回true
     */
    static boolean isProtectedUsername(String username) {
        // A match is exact apart from letter case: a reserved word w matches w in upper case, but
        // a longer name that merely contains w does not.
        for (String word : AccountConstants.PROTECT_WORD_AGAINST_USERNAME) {
            if (word.equalsIgnoreCase(username)) {
                return true;
            }
        }
        return false;
    }

    void onNextButtonClicked(View view) {
        // The username is trimmed before the pattern check and sent trimmed; the password is used
        // as typed.
        String username = mUsernameEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString();
        if (!username.matches(AccountConstants.REGEX_USERNAME)) {
            mUsernameEditText.setError(AccountConstants.USERNAME_ERROR_TEXT);
            return;
        }
        // Reserved names are refused locally, before any request.
        if (isProtectedUsername(username)) {
            mUsernameEditText.setError(AccountConstants.USERNAME_ERROR_CONFLICT_TEXT);
            return;
        }
        if (!password.matches(AccountConstants.REGEX_PASSWORD)) {
            mPasswordEditText.setError(AccountConstants.PASSWORD_ERROR_TEXT);
            return;
        }
        if (!mUserAgreementCheckBox.isChecked()) {
            showMessage("请阅读并同意隐私政策及用户服务协议");
            return;
        }
        // The keyboard is hidden only after every local check has passed.
        hideSoftInput(this, view);
        // ask reads the server's plain-text answer. A false answer marks the field and keeps the
        // screen open; a failed request or unreadable answer shows the error message instead.
        AccountRequest.ask(this, mAccountService.checkUserNameIsAvailableForRegister(username),
                "检查用户名失败，请稍后重试！", available -> {
                    if (!available) {
                        mUsernameEditText.setError("该用户名已被注册！");
                        return;
                    }
                    Intent intent = new Intent(RegisterActivity.this, PhoneVerifyActivity.class);
                    intent.putExtra(PhoneVerifyActivity.ACTION, PhoneVerifyActivity.ACTION_REGISTER);
                    intent.putExtra(PhoneVerifyActivity.USERNAME, username);
                    intent.putExtra(PhoneVerifyActivity.PASSWORD, password);
                    startActivity(intent);
                    // Finishing here means backing out of phone verification does not return to
                    // this form.
                    finish();
                });
    }

    void onUserAgreementEntranceClicked() {
        UserAgreementDecision.request(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the agreement request's result changes the checkbox.
        UserAgreementDecision.onActivityResult(requestCode, resultCode, data, mUserAgreementCheckBox);
    }
}
