/*
 * Login screen: the button handler checks the fields and the agreement box in turn, then hands the
 * username and password to the injected presenter, which performs the login. The agreement box is
 * ticked by hand or from the agreement screen's result. The options menu switches to registration.
 * The presenter is attached in onCreate and detached in onDestroy.
 */
package top.leve.datamap.ui.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import top.leve.datamap.R;
import top.leve.datamap.ui.account.UserAgreementDecision;
import top.leve.datamap.ui.account.register.RegisterActivity;
import top.leve.datamap.ui.account.username.UsernameActivity;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 登录：输入用户名和密码，同意隐私政策及用户服务协议后登录；可进入注册和找回密码。
 */
public class LoginActivity extends BaseMvpActivity implements LoginActivityMVP.View {

    /**
     * Id of the register menu item; onOptionsItemSelected matches on it.
     */
    private static final int MENU_REGISTER = 1;

    @Inject
    LoginActivityPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.username_edittext)
    EditText mUsernameEditText;

    @BindView(R.id.password_edittext)
    EditText mPasswordEditText;

    @BindView(R.id.login)
    TextView mLoginButton;

    @BindView(R.id.user_agreement_checkbox)
    CheckBox mUserAgreementCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must come before the attach call below, or mPresenter would still be null.
        // setContentView must come before bind so the bound views exist.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setUpToolbar(mToolbar, "登录");
        mLoginButton.setOnClickListener(v -> onLoginButtonClicked());
    }

    void onLoginButtonClicked() {
        // Only the username is trimmed; spaces in the password are kept as typed. The checks run
        // in order and stop at the first failure, so at most one error shows per tap.
        String username = mUsernameEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString();
        if (StringUtil.isEmpty(username)) {
            mUsernameEditText.setError("请输入用户名");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            mPasswordEditText.setError("请输入密码");
            return;
        }
        if (!mUserAgreementCheckBox.isChecked()) {
            showMessage("请阅读并同意隐私政策及用户服务协议");
            return;
        }
        hideSoftInput(this, mPasswordEditText);
        mPresenter.login(username, password);
    }

    void onForgotPassword() {
        startActivity(new Intent(this, UsernameActivity.class));
    }

    void onUserAgreementEntranceClicked() {
        UserAgreementDecision.request(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delegating here means only the agreement request's result touches the checkbox.
        UserAgreementDecision.onActivityResult(requestCode, resultCode, data, mUserAgreementCheckBox);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_REGISTER, Menu.NONE, "注册").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_REGISTER) {
            // Login is finished, so backing out of registration does not return here.
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }
}
