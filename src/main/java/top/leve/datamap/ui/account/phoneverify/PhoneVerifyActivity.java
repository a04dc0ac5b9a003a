/*
 * Shared last step of registration and password reset, chosen by the action extra. Requesting a
 * code sends the register request (username, password, phone) or the reset request (username,
 * phone). Confirming sends the code to activate the account, or with a new password to finish the
 * reset. A successful send disables the code button for a sixty-second countdown, whose
 * subscription is disposed in onDestroy.
 */
package top.leve.datamap.ui.account.phoneverify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import top.leve.datamap.R;
import top.leve.datamap.config.AccountConstants;
import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.account.PVMSendingResultModel;
import top.leve.datamap.service.account.PhoneVerifyModel;
import top.leve.datamap.service.account.RegisterModel;
import top.leve.datamap.service.account.ResetPasswordByPhoneModel;
import top.leve.datamap.service.account.UsernameAndPhoneNumberModel;
import top.leve.datamap.ui.account.AccountRequest;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.utils.StringUtil;

/**
 * 手机验证：注册时发送验证码并激活账户；找回密码时发送验证码并设置新密码。
 */
public class PhoneVerifyActivity extends BaseMvpActivity {

    /**
     * Intent extra keys and action values that RegisterActivity and UsernameActivity use to start
     * this screen.
     */
    public static final String ACTION = "action";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final int ACTION_REGISTER = 1;
    public static final int ACTION_RESET_PASSWORD = 2;

    /**
     * Exactly 11 digits starting with 1: an 11-digit string beginning with 1 passes, while 10 or
     * 12 digits, or a leading 2, fail.
     */
    static final String REGEX_PHONE_NUMBER = "^1[0-9]{10}$";
    private static final int RESEND_INTERVAL_SECONDS = 60;

    @Inject
    AccountService mAccountService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.password_viewGroup)
    ViewGroup mPasswordView;

    @BindView(R.id.password_view_edittext)
    EditText mPasswordEditText;

    @BindView(R.id.phone_number_edittext)
    EditText mPhoneNumberEditText;

    @BindView(R.id.verification_code)
    EditText mVerifyCodeEditText;

    @BindView(R.id.request_verification_code)
    TextView mRequestVerifyCodeTextView;

    @BindView(R.id.confirm_button)
    TextView mConfirmButton;

    private int mAction;
    private String mUsername;
    private String mPassword;
    private Disposable mCountDownDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // A missing action defaults to registration. The reset flow from UsernameActivity passes
        // no password, so mPassword is null there; it is read only when registering.
        mAction = getIntent().getIntExtra(ACTION, ACTION_REGISTER);
        mUsername = getIntent().getStringExtra(USERNAME);
        mPassword = getIntent().getStringExtra(PASSWORD);
        setUpToolbar(mToolbar);
        // 仅找回密码时需要输入新密码
        if (mAction == ACTION_RESET_PASSWORD) {
            setTitle("重置密码");
            mPasswordView.setVisibility(View.VISIBLE);
        } else {
            setTitle("手机验证");
            mPasswordView.setVisibility(View.GONE);
        }
    }

    private String getPhoneNumber() {
        return mPhoneNumberEditText.getText().toString().trim();
    }

    void onRequestVerifyCodeButtonClicked(View view) {
        String phoneNumber = getPhoneNumber();
        if (!phoneNumber.matches(REGEX_PHONE_NUMBER)) {
            mPhoneNumberEditText.setError("请输入正确的手机号");
            return;
        }
        // In register mode this request carries the password from the first step. The account is
        // activated only later, by onConfirmButtonClicked.
        Observable<PVMSendingResultModel> request = mAction == ACTION_RESET_PASSWORD
                ? mAccountService.requestResetPassword(new UsernameAndPhoneNumberModel(mUsername, phoneNumber))
                : mAccountService.register(new RegisterModel(mUsername, mPassword, phoneNumber));
        // The button is disabled before sending so repeated taps don't send a second request. It
        // is enabled again on a rejected result or, through onFailure, on a request error; after a
        // successful send it stays disabled until the countdown ends.
        mRequestVerifyCodeTextView.setEnabled(false);
        AccountRequest.send(this, request, "验证码发送失败，请稍后重试！", result -> {
            if (result.isSuccess()) {
                showMessage("验证码已发送，请注意查收");
                startCountDown();
            } else {
                mRequestVerifyCodeTextView.setEnabled(true);
                // A rejected result shows the server's message in a dialog, falling back to the
                // default text when that message is empty.
                showMessageDialog(StringUtil.ifEmpty(result.getMessage(), "验证码发送失败，请稍后重试！"));
            }
        }, () -> mRequestVerifyCodeTextView.setEnabled(true));
    }

    /**
     * 发送成功后，一定时间内不可再次获取验证码。
     */
    private void startCountDown() {
        // Emits 1 to 60 one second apart, the first at once. The label reads 59 seconds at the
        // start and 0 at about 59 seconds; completion then restores the label and enables the
        // button.
        mCountDownDisposable = Observable.intervalRange(1, RESEND_INTERVAL_SECONDS, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> mRequestVerifyCodeTextView.setText((RESEND_INTERVAL_SECONDS - second) + "秒后重新获取"),
                        throwable -> {
                        },
                        () -> {
                            mRequestVerifyCodeTextView.setText("获取验证码");
                            mRequestVerifyCodeTextView.setEnabled(true);
                        });
    }

    void onConfirmButtonClicked() {
        String phoneNumber = getPhoneNumber();
        String verifyCode = mVerifyCodeEditText.getText().toString().trim();
        // The phone and code are checked for both actions; the new password is checked only for
        // reset.
        if (!phoneNumber.matches(REGEX_PHONE_NUMBER)) {
            mPhoneNumberEditText.setError("请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(verifyCode)) {
            mVerifyCodeEditText.setError("请输入验证码");
            return;
        }
        Observable<ResponseBody> request;
        String successMessage;
        if (mAction == ACTION_RESET_PASSWORD) {
            String newPassword = mPasswordEditText.getText().toString();
            if (!newPassword.matches(AccountConstants.REGEX_PASSWORD)) {
                mPasswordEditText.setError(AccountConstants.PASSWORD_ERROR_TEXT);
                return;
            }
            request = mAccountService.finishResetPassword(
                    new ResetPasswordByPhoneModel(phoneNumber, newPassword, verifyCode));
            successMessage = "密码已重置，请使用新密码登录";
        } else {
            request = mAccountService.activate(new PhoneVerifyModel(mUsername, phoneNumber, verifyCode));
            successMessage = "注册成功，请登录";
        }
        // successMessage was fixed per action above, so this shared callback shows the right text.
        AccountRequest.send(this, request, "验证失败！", responseBody -> {
            showMessage(successMessage);
            // 注册完成后转到登录；找回密码由登录页进入，结束后即回到登录页
            if (mAction == ACTION_REGISTER) {
                startActivity(new Intent(PhoneVerifyActivity.this, LoginActivity.class));
            }
            finish();
        }, null);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownDisposable != null) {
            // Stops the countdown so its callbacks no longer update this activity's views.
            mCountDownDisposable.dispose();
        }
        super.onDestroy();
    }
}
