package top.leve.datamap.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.couchbase.lite.Database;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.config.AppMarketConstants;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.config.ReminderConstant;
import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.Reminder;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.ReminderRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.repository.impl.CBReminderRepository;
import top.leve.datamap.data.repository.impl.CBUserRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.UUIDGenerator;
import top.leve.datamap.service.net.AppVersion;
import top.leve.datamap.ui.dialog.AppNewVersionDialog;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.MessageDialog;
import top.leve.datamap.ui.dialog.RemindDialog;
import top.leve.datamap.ui.dialog.ShareBottomSheetDialog;
import top.leve.datamap.utils.AppInstallCheckUtil;
import top.leve.datamap.utils.DateUtil;
import top.leve.datamap.utils.ShareUtils;
import top.leve.datamap.utils.StringUtil;

/**
 * MVP中Activity的基类：消息、加载状态、权限申请、隐私决定、帮助、分享（含导出结果），各页共用的工具栏、
 * 输入监听和确认框回调，以及数图币的扣费规则。
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView, PermissionRequester,
        ShareBottomSheetDialog.ShareBottomSheetDialogInteractionListener {

    private static final int PERMISSION_REQUEST_CODE = 9001;
    private static final String TUTORIAL_ACTIVITY = "top.leve.datamap.ui.tutorial.TutorialActivity";

    private AlertDialog mLoadingDialog;
    private OnPermissionAllGrantedCallBack mPermissionCallBack;
    private String mPermissionRationale;
    private String mExportedFilePath;

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageDialog(String message) {
        MessageDialog.show(this, message);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            ProgressBar progressBar = new ProgressBar(this);
            progressBar.setPadding(0, 48, 0, 48);
            mLoadingDialog = new AlertDialog.Builder(this).setView(progressBar).setCancelable(false).create();
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void hideSoftInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 所选文件的显示名称；查不到时退回Uri的末段。
     */
    protected String getDisplayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException ignored) {
            // 无法查询时用Uri的末段
        }
        return uri.getLastPathSegment();
    }

    /**
     * 以toolbar为操作栏，点击返回按钮结束本页。
     */
    protected void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 以toolbar为操作栏并显示title，点击返回按钮结束本页。
     */
    protected void setUpToolbar(Toolbar toolbar, CharSequence title) {
        setSupportActionBar(toolbar);
        setTitle(title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 输入框的内容改变后执行action，如按新的搜索词重新加载列表。
     */
    protected void doAfterTextChanged(TextView textView, Runnable action) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                action.run();
            }
        });
    }

    /**
     * 已全部获准时立即回调；否则（必要时先说明理由）向系统申请，全部获准后回调。
     */
    @Override
    public void requestPermissionsWithCallBack(String[] permissions, String rationale,
                                               OnPermissionAllGrantedCallBack callBack) {
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onAllGranted();
            return;
        }
        mPermissionCallBack = callBack;
        mPermissionRationale = rationale;
        String[] toRequest = missing.toArray(new String[0]);
        if (!explain) {
            ActivityCompat.requestPermissions(this, toRequest, PERMISSION_REQUEST_CODE);
            return;
        }
        ConfirmDialog.show(this, "权限申请", "为" + rationale + "，需要您授予相应的权限。", new ConfirmDialog.CallBack() {
            @Override
            public void onConfirm() {
                ActivityCompat.requestPermissions(BaseMvpActivity.this, toRequest, PERMISSION_REQUEST_CODE);
            }

            @Override
            public void onCancel() {
                mPermissionCallBack = null;
            }
        }, "去授权", "取消");
    }

    @Override
    public void request(String[] permissions, String rationale, Runnable onAllGranted) {
        requestPermissionsWithCallBack(permissions, rationale, onAllGranted::run);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || mPermissionCallBack == null) {
            return;
        }
        OnPermissionAllGrantedCallBack callBack = mPermissionCallBack;
        mPermissionCallBack = null;
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callBack.onAllGranted();
        } else {
            showMessageDialog("未获得所需的权限，无法" + mPermissionRationale + "。可在系统设置中为本应用授权。");
        }
    }

    private SharedPreferences getAppSetting() {
        return getSharedPreferences(AppConstants.APP_SETTING, Context.MODE_PRIVATE);
    }

    @Override
    public void updateUserDecisionOnPrivacy(boolean isAgree) {
        getAppSetting().edit().putBoolean(AppConstants.PERSONAL_INFORMATION_AGREE, isAgree).apply();
    }

    @Override
    public boolean isUserAgreePrivacyPolicies() {
        return getAppSetting().getBoolean(AppConstants.PERSONAL_INFORMATION_AGREE, false);
    }

    /**
     * 打开教程页，显示该帮助标识（见HelpArticleFlagConstants）下的文章。
     */
    @Override
    public void navigateToHelp(String pageUrl) {
        Intent intent = new Intent().setClassName(this, TUTORIAL_ACTIVITY);
        intent.putExtra(AppConstants.HELP, pageUrl);
        startActivity(intent);
    }

    @Override
    public void showShareFileDialog() {
        new ShareBottomSheetDialog().show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onShareWechatSelected() {
        shareFileTo(ShareUtils.WECHAT);
    }

    @Override
    public void onShareQQSelected() {
        shareFileTo(ShareUtils.QQ);
    }

    @Override
    public void onShareBluetoothSelected() {
        shareFileTo(ShareUtils.BLUETOOTH);
    }

    private void shareFileTo(String shareType) {
        String filePath = getFileForShare();
        if (StringUtil.isEmpty(filePath)) {
            showMessage("没有可分享的文件！");
            return;
        }
        shareFile(filePath, "*/*", ShareUtils.getPackage(shareType));
    }

    @Override
    public void shareFile(String filePath, String mimeType) {
        shareFile(filePath, mimeType, null);
    }

    /**
     * 通过FileProvider分享文件；packageName为null时由用户选择接收的应用。
     */
    private void shareFile(String filePath, String mimeType, String packageName) {
        File file = new File(filePath);
        if (!file.exists()) {
            showMessage("文件不存在！");
            return;
        }
        Uri uri = FileProvider.getUriForFile(this, AppConstants.FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            startActivity(Intent.createChooser(intent, "分享文件"));
        } else if (AppInstallCheckUtil.isInstalled(this, packageName)) {
            startActivity(intent.setPackage(packageName));
        } else {
            showMessage("未安装相应的应用，无法分享！");
        }
    }

    /**
     * 默认分享最近一次导出的文件（见onExportFinished）；分享其他文件的页面重写此方法。
     */
    @Override
    public String getFileForShare() {
        return mExportedFilePath;
    }

    /**
     * 确认框的回调：确认时执行action，取消时什么也不做。
     */
    protected static ConfirmDialog.CallBack whenConfirmed(Runnable action) {
        return new ConfirmDialog.CallBack() {
            @Override
            public void onConfirm() {
                action.run();
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * 导出任务结束：失败时提示原因；成功时记下导出的文件，询问是否分享。
     */
    protected void onExportFinished(String title, boolean success, String message, String filePath) {
        hideLoading();
        if (!success) {
            showMessageDialog(message);
            return;
        }
        mExportedFilePath = filePath;
        ConfirmDialog.show(this, title, message + "：" + mExportedFilePath,
                whenConfirmed(() -> showShareFileDialog()), "分享", "关闭");
    }

    @Override
    public void onError(String errorCode) {
        showMessageDialog(errorCode);
    }

    /**
     * 提示有新版本，确认后打开已安装的应用市场。
     */
    public void handleAppVersion(AppVersion appVersion) {
        AppNewVersionDialog.show(this, appVersion, new AppNewVersionDialog.CallBack() {
            @Override
            public void onConfirm() {
                for (String market : appVersion.getAvailableMarkets()) {
                    String marketPackage = AppMarketConstants.MARKET_PACKAGE_NAMES.get(market);
                    if (marketPackage != null && AppInstallCheckUtil.isInstalled(BaseMvpActivity.this, marketPackage)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        startActivity(intent.setPackage(marketPackage));
                        return;
                    }
                }
                showMessageDialog("未找到可用的应用市场，请在以下应用市场中更新："
                        + String.join("、", appVersion.getAvailableMarkets()));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // ------------------------------ 数图币 ------------------------------

    private Database getDatabase() {
        return DatabaseManager.getSharedInstance().getDatabase();
    }

    /**
     * 可透支额度：访客为固定额度，登录用户以账户数据为准。
     */
    public static int getOverdraft(User user) {
        return user.isGuest() ? DMCoinConstants.GUEST_OVERDRAW : user.getOverdraw();
    }

    /**
     * 余额低于告警值时提示充值。
     */
    @Override
    public void checkBalance() {
        User user = App.getCurrUser();
        if (user.getBalance() < DMCoinConstants.WARNING_THRESHOLD) {
            showMessageDialog("数图币余额为" + user.getBalance() + DMCoinConstants.DMCOIN_UNIT + "，可透支额度为"
                    + getOverdraft(user) + DMCoinConstants.DMCOIN_UNIT + "，请及时充值！");
        }
    }

    @Override
    public void onConsumeEvent(String eventCode) {
        consume(eventCode);
    }

    /**
     * 为消费事件扣除数图币：同一事件每天只扣一次；余额加可透支额度不足以支付时拒绝并提示。
     * 未登记的事件不计费。
     *
     * @return 已付费或无需付费时为true，被拒绝时为false
     */
    protected boolean consume(String eventCode) {
        ConsumeEvent event = ConsumeEventUtil.getConsumeEvent(eventCode);
        if (event == null || hasConsumeToday(eventCode)) {
            return true;
        }
        if (isSpentOut(event)) {
            return false;
        }
        User user = App.getCurrUser();
        Deposit deposit = new Deposit();
        deposit.setDepositUid(UUIDGenerator.getUUID());
        deposit.setEventCode(eventCode);
        deposit.setEvent(event.getEvent());
        deposit.setAmount(-event.getPrice());
        deposit.setAtTime(new Date());
        deposit.setUserId(user.getUserId());
        new CBDepositRepository(getDatabase()).save(deposit);
        user.setBalance(user.getBalance() - event.getPrice());
        new CBUserRepository(getDatabase()).save(user);
        remindConsume(eventCode);
        return true;
    }

    /**
     * 余额加可透支额度不足以支付该事件时提示并返回true
     */
    protected boolean isSpentOut(ConsumeEvent event) {
        User user = App.getCurrUser();
        if (user.getBalance() + getOverdraft(user) < event.getPrice()) {
            showMessageDialog(getSpendOutMessage(event));
            return true;
        }
        return false;
    }

    /**
     * 今天已为该事件扣费
     */
    protected boolean hasConsumeToday(String eventCode) {
        Deposit last = new CBDepositRepository(getDatabase()).findLastOneByEventCode(eventCode);
        return last != null && DateUtil.isSameDay(last.getAtTime(), new Date());
    }

    /**
     * 按天计费的操作：今天已扣费（或事件不计费）时直接执行；否则说明价格，确认后扣费，扣费成功才执行。
     */
    protected void runAfterConsume(String eventCode, String action, Runnable task) {
        ConsumeEvent event = ConsumeEventUtil.getConsumeEvent(eventCode);
        if (event == null || hasConsumeToday(eventCode)) {
            task.run();
            return;
        }
        ConfirmDialog.show(this, event.getEvent() + "每天消耗" + event.getPrice() + "数图币，确定" + action + "吗？",
                whenConfirmed(() -> {
                    if (consume(eventCode)) {
                        task.run();
                    }
                }));
    }

    private static String getSpendOutMessage(ConsumeEvent event) {
        switch (event.getEventCode()) {
            case ConsumeEventUtil.CEC_USE_LOCAL_TILE:
                return DMCoinConstants.MESSAGE_FOR_LOAD_LOCAL_XYZ_FAIL_FOR_SPEND_OUT;
            case ConsumeEventUtil.CEC_USE_KML:
            case ConsumeEventUtil.CEC_USE_GEOJSON:
            case ConsumeEventUtil.CEC_USE_ESRIJSON:
            case ConsumeEventUtil.CEC_USE_GPKG:
            case ConsumeEventUtil.CEC_USE_PROJECT_GEOMETRY:
                return DMCoinConstants.MESSAGE_FOR_LOAD_VECTOR_DATA_SOURCE_FAIL_FOR_SPEND_OUT + event.getEvent();
            default:
                return DMCoinConstants.MESSAGE_FOR_EXPORT_TO_ESRIJSON_FAIL_FOR_SPEND_OUT;
        }
    }

    /**
     * 地图加载本地瓦片或矢量数据扣费后，提醒用户（用户可选择今日或永久不再提醒）。
     */
    private void remindConsume(String eventCode) {
        String name;
        String message;
        switch (eventCode) {
            case ConsumeEventUtil.CEC_USE_LOCAL_TILE:
                name = ReminderConstant.NAME_FOR_USE_LOCAL_TILE;
                message = ReminderConstant.MESSAGE_FOR_USE_LOCAL_TILE;
                break;
            case ConsumeEventUtil.CEC_USE_KML:
            case ConsumeEventUtil.CEC_USE_GEOJSON:
            case ConsumeEventUtil.CEC_USE_ESRIJSON:
            case ConsumeEventUtil.CEC_USE_GPKG:
            case ConsumeEventUtil.CEC_USE_PROJECT_GEOMETRY:
                name = ReminderConstant.NAME_FOR_USE_VECTOR_DATA_SOURCE;
                message = ReminderConstant.MESSAGE_FOR_USE_VECTOR_DATA_SOURCE;
                break;
            default:
                return;
        }
        ReminderRepository reminderRepository = new CBReminderRepository(getDatabase());
        Reminder found = reminderRepository.findOneByCBDocId(name);
        if (found != null && (found.isNoRemindForever()
                || found.isNoRemindToday() && DateUtil.isSameDay(found.getLastRemindAt(), new Date()))) {
            return;
        }
        Reminder reminder = found == null ? new Reminder(name) : found;
        reminder.setMessage(message);
        RemindDialog.show(this, message, new RemindDialog.Callback() {
            @Override
            public void onNoRemindForever() {
                reminder.setNoRemindForever(true);
                reminderRepository.save(reminder);
            }

            @Override
            public void onNoRemindToday() {
                reminder.setNoRemindToday(true);
                reminder.setLastRemindAt(new Date());
                reminderRepository.save(reminder);
            }

            @Override
            public void onIKnow() {
            }
        });
    }
}
