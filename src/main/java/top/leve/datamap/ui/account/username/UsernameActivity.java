/*
 * First password-reset step. The entered name must be non-empty and the server must confirm it
 * exists; then PhoneVerifyActivity opens in reset mode with just the username.
 */
package top.leve.datamap.ui.account.username;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.AccountRequest;
import top.leve.datamap.ui.account.phoneverify.PhoneVerifyActivity;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 找回密码第一步：输入用户名，确认用户存在后进入手机验证。
 */
public class UsernameActivity extends BaseMvpActivity {

    @Inject
    AccountService mAccountService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.username_input)
    EditText mUsernameEditText;

    @BindView(R.id.next_button)
    TextView mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar, "找回密码");
    }

    void onNextButtonClicked() {
        // The name is trimmed before both the empty check and the request.
        String username = mUsernameEditText.getText().toString().trim();
        if (StringUtil.isEmpty(username)) {
            mUsernameEditText.setError("请输入用户名");
            return;
        }
        // A failed request or unreadable answer shows the lookup error. A false answer only marks
        // the field, leaving the user on this screen.
        AccountRequest.ask(this, mAccountService.checkUserExistence(username),
                "查询用户失败，请稍后重试！", exists -> {
                    if (!exists) {
                        mUsernameEditText.setError("该用户不存在！");
                        return;
                    }
                    Intent intent = new Intent(UsernameActivity.this, PhoneVerifyActivity.class);
                    // No password extra is passed; the new password is entered on the verification
                    // screen.
                    intent.putExtra(PhoneVerifyActivity.ACTION, PhoneVerifyActivity.ACTION_RESET_PASSWORD);
                    intent.putExtra(PhoneVerifyActivity.USERNAME, username);
                    startActivity(intent);
                    // Finished so that going back from verification skips this step.
                    finish();
                });
    }
}
