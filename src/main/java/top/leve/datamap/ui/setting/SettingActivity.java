/*
 * Settings screen for the history popup item count, usage-statistics consent, password change,
 * temp-file cleanup, reminder reset, legal pages, logout and app-version checks. onCreate injects
 * dependencies, binds views, registers on the EventBus and attaches the presenter before initView
 * reads stored values and starts a silent version check. onDestroy detaches the presenter,
 * unregisters from the EventBus and disposes pending network calls. Statistics consent is read and
 * written in the app_setting shared preferences here, while the history count and reminders go
 * through the presenter.
 */
package top.leve.datamap.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.service.TempleFileService;
import top.leve.datamap.service.events.TempleFileCleanFinishedEvent;
import top.leve.datamap.service.net.AppVersion;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.ui.account.password.PasswordActivity;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.DMBarView;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.SingleInputDialog;
import top.leve.datamap.ui.dialog.UserAdviceDialog;
import top.leve.datamap.ui.useragreement.UserAgreementActivity;
import top.leve.datamap.utils.ApkVersionUtil;

public class SettingActivity extends BaseMvpActivity
        implements SettingActivityMVP.View {

    @Inject
    SettingService mSettingService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    public SettingActivityPresenter mPresenter;

    @BindView(R.id.modify_password)
    DMBarView mModifyPasswordView;

    @BindView(R.id.history_amount)
    DMBarView mHistoryPopupWindowAmountView;

    @BindView(R.id.app_version)
    DMBarView mAppVersionView;
    /**
     * Latest version reported by the server, null until a check succeeds; tapping the version row
     * decides from it without a new request.
     */
    private AppVersion mLastAppVersion;
    /**
     * Collects every version-check subscription so onDestroy can cancel them before callbacks
     * reach views of a finished activity.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @BindView(R.id.logout_btn)
    TextView mLogoutButton;

    @BindView(R.id.baidu_statistic)
    DMBarView mBaiduStatisticsSettingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Injection must come before mPresenter or mSettingService is used, and binding must come
        // before initView touches the bound views.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // The cleanup-finished event reaches this activity only between this call and the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter.attach(this);
        initView();
    }

    private void initView() {
        setSupportActionBar(mToolbar);
        setTitle("设置");
        mToolbar.setNavigationOnClickListener(v -> finish());
        mPresenter.syncHistoryPopupWindowItemAmount();
        bindData();

        // Guests can neither log out nor see the password row; both follow isLogin.
        mLogoutButton.setEnabled(isLogin());

        if (isLogin()) {
            mModifyPasswordView.setVisibility(View.VISIBLE);
        } else {
            mModifyPasswordView.setVisibility(View.GONE);
        }

        mAppVersionView.setIntroduction(ApkVersionUtil.getVersionName(this));
        // Silent check: a newer version only marks the row, and no dialog or message appears.
        checkAppVersion(false);
    }

    private void bindData() {
        SharedPreferences sharedPreferences = getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // A missing key reads as true, so consent counts as given until the user turns it off.
        boolean appStatPermission = sharedPreferences.getBoolean("baiduStatPermission", true);
        if (appStatPermission) {
            mBaiduStatisticsSettingView.setIntroduction("允许");
        } else {
            mBaiduStatisticsSettingView.setIntroduction("不允许");
        }
    }

    private boolean isLogin() {
        // Any username other than the guest name counts as logged in.
        return !"dm_guest_".equals(App.getCurrUser().getUsername());
    }

    @OnClick(R.id.history_amount)
    public void editHistoryPopupWindowItemAmountSetting() {
        // The pattern accepts only whole numbers from 5 to 50 (5–9, 10–49 or 50), so 4 and 51 are
        // refused. The parse below still catches any format error.
        SingleInputDialog.show(this, "历史输入值弹框条目数量",
                "取值应在5和50之间", mPresenter.getHistoryPopupWindowItemAmountSetting(), "^([5-9]|[1-4][0-9]|50)$", false, false,
                new SingleInputDialog.CallBack() {
                    @Override
                    public void onConfirmed(String inputContent) {
                        try {
                            int historyAmount = Integer.parseInt(inputContent);
                            mPresenter.saveHistoryPopupWindowItemAmountSetting(historyAmount);
                        } catch (NumberFormatException e) {
                            showMessageDialog("数字格式错误，请重新操作。");
                        }
                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onCanceled() {

                    }
                });
    }

    @OnClick(R.id.modify_password)
    public void modifyPassword() {
        Intent intent = new Intent(this, PasswordActivity.class);
        startActivity(intent);
        // Closing settings means leaving the password screen returns to the screen before
        // settings.
        finish();
    }

    @OnClick(R.id.clean_temple_files)
    public void cleanTempleFiles() {
        Intent intent = new Intent(this, TempleFileService.class);
        intent.putExtra("actionCode", 100);
        // The cleanup runs in the service; its completion message is shown by
        // onTempleFileCleanFinished.
        startService(intent);
    }

    @OnClick(R.id.reminder)
    public void resetReminder() {
        mPresenter.resetReminder();
        showMessage("消费提醒已恢复初始设置！");
    }

    @OnClick(R.id.user_agreement)
    public void navigateToUserAgreement() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // Both legal pages open UserAgreementActivity; only the flag extra differs, 2 here and 1
        // for the privacy policies.
        intent.putExtra("flag", 2);
        startActivity(intent);
    }

    @OnClick(R.id.privacy_policies)
    public void navigateToPrivacyPolicies() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
    }

    @OnClick(R.id.baidu_statistic)
    public void onBaiduStatSettingViewClicked() {
        SharedPreferences sharedPreferences = getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        boolean appStatPermission = sharedPreferences.getBoolean("baiduStatPermission", true);
        // Turning consent off asks for confirmation first, while turning it on happens at once.
        if (appStatPermission) {
            ConfirmDialog.show(this,"百度统计用于对软件的使用情况进行统计分析，便于软件的维护和升级。" +
                            "您确定要关闭此功能？",
                    new ConfirmDialog.CallBack() {
                        @Override
                        public void onConfirm() {
                            updateBaiduStatPermissionSetting(sharedPreferences, false);
                        }

                        @Override
                        public void onCancel() {

                        }
                    },"确定关闭", "保持开启");
        } else {
             updateBaiduStatPermissionSetting(sharedPreferences, true);
        }

    }

    private void updateBaiduStatPermissionSetting(SharedPreferences sharedPreferences, boolean permission) {
        // apply returns at once and writes in the background. App.startBaiduStat is then called
        // for either value, and the label is updated to match.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("baiduStatPermission", permission);
        editor.apply();
        App.startBaiduStat(getApplicationContext());
        if (permission) {
            mBaiduStatisticsSettingView.setIntroduction("允许");
        } else {
            mBaiduStatisticsSettingView.setIntroduction("不允许");
        }
    }

    @OnClick(R.id.user_advice)
    void onUserAdviceClicked() {
        // The pattern allows 1 to 100 characters containing no whitespace, commas, quotes or
        // asterisks.
        UserAdviceDialog.show(this, "[^\\s,'\"*]{1,100}", new UserAdviceDialog.CallBack() {
            @Override
            public void onConfirmed(String inputContent) {
                showMessage("您的意见或建议已收到，感谢您的支持！");
            }

            @Override
            public void onCanceled() {

            }
        });
    }

    @OnClick(R.id.cancel_account)
    void onCancelAccountClicked() {
        showMessageDialog("请使用微信服务号“示例客服”，联系客服申请注销账户。感谢您的支持！");
    }

    @OnClick(R.id.app_version)
    void onAppVersionClicked() {
        // With no cached result this runs a visible check. With one, it decides locally: for
        // example, installed 12 and server 13 with at least one market opens handleAppVersion, but
        // server 13 with no markets shows the up-to-date message.
        if (mLastAppVersion == null) {
            checkAppVersion(true);
        } else {
            if (mLastAppVersion.getVersionCode() > ApkVersionUtil.getVersionCode(this)
                    && !mLastAppVersion.getAvailableMarkets().isEmpty()) {
                handleAppVersion(mLastAppVersion);
            } else {
                showMessageDialog("已是最新版本。");
            }
        }

    }


    @OnClick(R.id.logout_btn)
    void logout() {
        ((App) getApplication()).logout();
        showMessage("已退出登录");
        finish();
    }

    /**
     * actively is true only when the user tapped the row; then a newer version opens
     * handleAppVersion and an up-to-date result shows a message. Errors are ignored, so a failed
     * check leaves mLastAppVersion null and the next tap retries.
     */
    private void checkAppVersion(boolean actively) {
        mSettingService.getCurrentAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppVersion>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(AppVersion appVersion) {
                        mLastAppVersion = appVersion;
                        if (ApkVersionUtil.getVersionCode(SettingActivity.this) < appVersion.getVersionCode()
                                && !appVersion.getAvailableMarkets().isEmpty()) {
                            mAppVersionView.setTip("新版");
                            if (actively) {
                                handleAppVersion(appVersion);
                            }
                        } else if (actively) {
                            showMessage("已是最新版。");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so showMessage runs on the UI thread
     * whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTempleFileCleanFinished(TempleFileCleanFinishedEvent event) {
        showMessage("临时文件已清理！");
    }

    @Override
    protected void onDestroy() {
        // Teardown order mirrors onCreate; disposing stops onNext from writing to views of the
        // destroyed activity.
        mPresenter.detach();
        EventBus.getDefault().unregister(this);
        mDisposables.dispose();
        super.onDestroy();
    }
}
