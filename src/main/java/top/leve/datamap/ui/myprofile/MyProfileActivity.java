package top.leve.datamap.ui.myprofile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.config.DMCoinConstants;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.impl.CBUserRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.UserInfoUpdatedEvent;
import top.leve.datamap.service.net.FieldValueModel;
import top.leve.datamap.service.net.SettingService;
import top.leve.datamap.service.net.UserDataService;
import top.leve.datamap.ui.account.AccountRequest;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.DMBarView;
import top.leve.datamap.ui.dialog.SingleInputDialog;
import top.leve.datamap.utils.StringUtil;

/**
 * 我的资料：填写真实姓名、单位和职务（首次填写获赠数图币），查看我的邀请码，填写邀请人。仅限登录用户。
 */
public class MyProfileActivity extends BaseMvpActivity {

    static final String FIELD_REAL_NAME = "realName";
    static final String FIELD_ORGANIZATION = "organization";
    static final String FIELD_POSITION = "position";
    private static final String REGEX_PROFILE_FIELD = "^\\S.{0,29}$";
    private static final String REGEX_INVITATION_CODE = "^[0-9a-zA-Z]{1,32}$";

    @Inject
    UserDataService mUserDataService;

    @Inject
    SettingService mSettingService;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.real_name_bar)
    DMBarView mRealNameView;

    @BindView(R.id.organization_bar)
    DMBarView mOrganizationView;

    @BindView(R.id.position_bar)
    DMBarView mPositionView;

    @BindView(R.id.invitation_code_bar)
    DMBarView mInvitationCodeView;

    @BindView(R.id.input_inviter_bar)
    DMBarView mInputInviterView;

    private Disposable mShareRewardDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar, "我的资料");
        if (App.getCurrUser().isGuest()) {
            showMessage("请登录后操作");
            finish();
            return;
        }
        bindUser(App.getCurrUser());
        loadShareRewardState();
    }

    @Override
    protected void onDestroy() {
        if (mShareRewardDisposable != null) {
            mShareRewardDisposable.dispose();
        }
        super.onDestroy();
    }

    private void bindUser(User user) {
        bindField(mRealNameView, user.getRealName(), DMCoinConstants.AWARD_MESSAGE_FOR_REAL_NAME);
        bindField(mOrganizationView, user.getOrganization(), DMCoinConstants.AWARD_MESSAGE_FOR_ORGANIZATION);
        bindField(mPositionView, user.getPosition(), DMCoinConstants.AWARD_MESSAGE_FOR_POSITION);
        mInvitationCodeView.setIntroduction(StringUtil.ifEmpty(user.getInvitationCode(), ""));
        mInputInviterView.setIntroduction(user.hasInviter() ? "已填写" : "未填写");
    }

    /**
     * 未填写的项目显示填写后的奖励。
     */
    private void bindField(DMBarView view, String value, String awardMessage) {
        if (StringUtil.isEmpty(value)) {
            view.setIntroduction("未填写");
            view.setTip(awardMessage);
        } else {
            view.setIntroduction(value);
            view.setTip(null);
        }
    }

    private void loadShareRewardState() {
        mSettingService.getShareRewardState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mShareRewardDisposable = d;
                    }

                    @Override
                    public void onNext(Boolean opened) {
                        mInvitationCodeView.setTip(Boolean.TRUE.equals(opened) ? "邀请有奖" : null);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void onRealNameItemClicked() {
        editField(FIELD_REAL_NAME, "真实姓名", App.getCurrUser().getRealName(),
                DMCoinConstants.AWARD_MESSAGE_FOR_REAL_NAME);
    }

    void onOrganizationItemClicked() {
        editField(FIELD_ORGANIZATION, "单位", App.getCurrUser().getOrganization(),
                DMCoinConstants.AWARD_MESSAGE_FOR_ORGANIZATION);
    }

    void onPositionItemClicked() {
        editField(FIELD_POSITION, "职务", App.getCurrUser().getPosition(),
                DMCoinConstants.AWARD_MESSAGE_FOR_POSITION);
    }

    private void editField(String field, String title, String value, String awardMessage) {
        SingleInputDialog.show(this, title, "1-30个字符", value == null ? "" : value, REGEX_PROFILE_FIELD,
                false, false, new SingleInputDialog.CallBack() {
                    @Override
                    public void onConfirmed(String inputContent) {
                        // 首次填写才有奖励
                        updateUserField(field, inputContent.trim(), StringUtil.isEmpty(value) ? awardMessage : null);
                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onCanceled() {

                    }
                });
    }

    void updateUserField(String field, String value, String awardMessage) {
        subscribeUserUpdate(mUserDataService.updateUserField(App.getAuthorization(), new FieldValueModel(field, value)),
                awardMessage == null ? "已更新" : "已更新，" + awardMessage, "更新失败！");
    }

    void onMyInvitationCodeItemClicked() {
        String invitationCode = App.getCurrUser().getInvitationCode();
        if (StringUtil.isEmpty(invitationCode)) {
            showMessage("暂无邀请码");
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("invitationCode", invitationCode));
        showMessageDialog("我的邀请码：" + invitationCode + "（已复制）。请好友在“我的资料”中填写。");
    }

    void onInputInviterItemClicked() {
        if (App.getCurrUser().hasInviter()) {
            showMessage("已填写过邀请人");
            return;
        }
        SingleInputDialog.show(this, "填写邀请人", "请输入邀请人的邀请码", "", REGEX_INVITATION_CODE,
                false, false, new SingleInputDialog.CallBack() {
                    @Override
                    public void onConfirmed(String inputContent) {
                        inputInviter(inputContent.trim());
                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onCanceled() {

                    }
                });
    }

    void inputInviter(String inviteCode) {
        String authorization = App.getAuthorization();
        // 填写成功后重新获取用户数据
        subscribeUserUpdate(mUserDataService.createInvitationLink(authorization, inviteCode)
                        .flatMap(responseBody -> mUserDataService.getUserInfo(authorization)),
                "邀请人已填写", "填写邀请人失败！");
    }

    private void subscribeUserUpdate(Observable<User> request, String successMessage, String failMessage) {
        AccountRequest.send(this, request, failMessage, user -> {
            onUserUpdated(user);
            showMessage(successMessage);
        }, null);
    }

    /**
     * 保存服务器返回的用户，并通知其他页面更新。
     */
    void onUserUpdated(User user) {
        App.setCurrUser(user);
        new CBUserRepository(DatabaseManager.getSharedInstance().getDatabase()).save(user);
        EventBus.getDefault().post(new UserInfoUpdatedEvent());
        bindUser(user);
    }
}
