/*
 * Fragment that shows the current user's account summary and a set of shortcuts that open
 * management screens. Views are bound in onCreateView and released in onDestroyView. The user
 * name, coin balance and overdraft limit come from App.getCurrUser(). They are refreshed at view
 * creation, on every resume, and whenever a UserInfoUpdatedEvent arrives between onStart and
 * onStop. Recharging reads a card from the clipboard, confirms it in a dialog and hands it to the
 * host through OnMineFragmentInteractionListener, which onAttach requires the host to implement.
 * Actions gated by isGuestUser show a login prompt instead.
 */
package top.leve.datamap.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.data.model.User;
import top.leve.datamap.service.events.UserInfoUpdatedEvent;
import top.leve.datamap.service.net.RefillableCard;
import top.leve.datamap.ui.account.login.LoginActivity;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;
import top.leve.datamap.ui.base.BaseFragment;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.custom.DMBarView;
import top.leve.datamap.ui.custom.IconTextView;
import top.leve.datamap.ui.deposit.DepositActivity;
import top.leve.datamap.ui.dialog.AboutMeDialog;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.ui.dialog.MessageDialog;
import top.leve.datamap.ui.dialog.RechargeDialog;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;
import top.leve.datamap.ui.geodata.GeoDataActivity;
import top.leve.datamap.ui.myprofile.MyProfileActivity;
import top.leve.datamap.ui.optionprofilemanage.OptionProfileManageActivity;
import top.leve.datamap.ui.rasterdatasourcemanage.RasterDataSourceManageActivity;
import top.leve.datamap.ui.setting.SettingActivity;
import top.leve.datamap.ui.tutorial.TutorialActivity;
import top.leve.datamap.ui.vectordatasourcemanage.VectorDataSourceManageActivity;
import top.leve.datamap.utils.AppInstallCheckUtil;
import top.leve.datamap.utils.StringUtil;

public class MineFragment extends BaseFragment {

    @BindView(R.id.username)
    TextView mUsernameTextView;

    @BindView(R.id.loginLoginButton)
    TextView mLoginLogoutButton;

    @BindView(R.id.coinBar)
    DMBarView mDMCoinBar;

    /**
     * Bound to the advertisementBar id but used to show the overdraft limit. Its click opens the
     * overdraft explanation.
     */
    @BindView(R.id.advertisementBar)
    DMBarView mOverdrawBar;

    /**
     * Shown only when App.isInvitationAdEnabled() is true. Its visibility is set on every resume,
     * not at view creation.
     */
    @BindView(R.id.invitationAdLabel)
    TextView mInvitationAdLabel;

    @BindView(R.id.rechargeBar)
    DMBarView mRechargeBar;

    @BindView(R.id.rechargeCardBar)
    DMBarView mRechargeCardBar;

    @BindView(R.id.btnSettingBar)
    DMBarView mSettingBar;

    /**
     * 属性管理。
     */
    @BindView(R.id.attributeButton)
    IconTextView mAttributeITV;

    /**
     * 实体管理。
     */
    @BindView(R.id.entityButton)
    IconTextView mEntityITV;

    /**
     * 选项管理。
     */
    @BindView(R.id.optionButton)
    IconTextView mOptionITV;

    /**
     * 影像管理。
     */
    @BindView(R.id.rasterButton)
    IconTextView mRasterMapITV;

    /**
     * 矢量管理。
     */
    @BindView(R.id.vectorButton)
    IconTextView mVectorITV;

    /**
     * 轨迹管理。
     */
    @BindView(R.id.trackButton)
    IconTextView mTrackITV;

    /**
     * POI数据。
     */
    @BindView(R.id.poiButton)
    IconTextView mPoiITV;

    /**
     * 简单地理数据。
     */
    @BindView(R.id.geoDataButton)
    IconTextView mGeoDataITV;

    @BindView(R.id.tutorialBar)
    DMBarView mTutorialBar;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView before super.onDestroyView().
     */
    Unbinder unbinder;

    /**
     * Host activity, cast in onAttach, that receives confirmed recharge cards. A host that does
     * not implement the interface makes onAttach throw, so this is set whenever the fragment is
     * attached.
     */
    private OnMineFragmentInteractionListener listener;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Confirming starts LoginActivity and cancelling does nothing. It uses getContext(), so it
     * must run while the fragment is attached.
     */
    private void showLoginRequiredDialog() {
        Context context = getContext();
        String message = "请登录后操作！";
        String confirmText = "去登录";
        String cancelText = "取消";
        ConfirmDialog.show(context, message, new ConfirmDialog.CallBack() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        }, confirmText, cancelText);
    }

    /**
     * Returns null when there is no clip, when the first item has no text, or when that text is
     * empty. Otherwise it returns whatever RefillableCard.parseFromMessage gives back.
     */
    private RefillableCard readRechargeCodeFromClipboard() {
        // 从剪切板读取充值消息并解析为充值码。
        ClipboardManager cmb = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cmb.getPrimaryClip();
        if (clip == null) {
            return null;
        }
        // Only the first item of the clip is read; any further items are ignored.
        ClipData.Item item = clip.getItemAt(0);
        CharSequence text = item.getText();
        if (text == null) {
            return null;
        }
        String data = text.toString();

        if (StringUtil.isEmpty(data)) {
            return null;
        }

        // Whatever parseFromMessage returns, including null for text it cannot parse, is passed
        // straight back to the caller.
        RefillableCard rechargeCode = RefillableCard.parseFromMessage(data);
        return rechargeCode;
    }

    /**
     * Returns true for any username other than the exact string "dm_guest_", and false only for
     * that name. Callers therefore test !isGuestUser() to detect the guest. Because equals is
     * exact, a name such as "dm_guest_42" yields true.
     */
    private boolean isGuestUser() {
        // 若是访客身份，则返回false
        return !"dm_guest_".equals(App.getCurrUser().getUsername());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach time, so a host that cannot take recharge cards fails here
        // rather than when a recharge is first confirmed.
        if (context instanceof OnMineFragmentInteractionListener) {
            listener = (OnMineFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implements interface OnMineFragmentInteractionListener!");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before any of the @BindView fields are used below. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Tints each shortcut icon with a fixed color resource. getContext() is non-null here
        // because onCreateView runs while the fragment is attached.
        mAttributeITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        mEntityITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreen));
        mOptionITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPink));
        mRasterMapITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        mVectorITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreen));
        mTrackITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        mPoiITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorGreen));
        mGeoDataITV.getIconView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorYellow));

        // 设置Bar图标的颜色。
        mDMCoinBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorYellow));
        mOverdrawBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPink));
        mRechargeBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorRedDark));
        mRechargeCardBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorYellow));
        mSettingBar.getIconImageView().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPink));


        // Fills the views at creation time. onResume calls this again shortly after.
        updateUserInfoViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the bound fields while the view hierarchy still exists.
        // Calling unbind a second time would throw IllegalStateException from the binding.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes after the user returns from screens such as login, profile or deposit. Events
        // posted while the fragment was stopped never reached it, because it was unregistered
        // then.
        updateUserInfoViews();
        updateInvitationAdLabel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps exactly one registration at a
        // time. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.aboutMe)
    public void onAboutMeItemClicked() {
        AboutMeDialog.show(getContext());
    }

    @OnClick(R.id.coinBar)
    public void onDepositItemClicked() {
        Intent intent = new Intent(getContext(), DepositActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tutorialBar)
    void onHelpButtonClicked() {
        Intent intent = new Intent(getContext(), TutorialActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rechargeBar)
    public void onInvestItemClicked() {
        // 访客需先登录；否则从剪切板读取充值码并弹出充值确认对话框。
        if (!isGuestUser()) {
            // Reached only when the current username is exactly "dm_guest_".
            showLoginRequiredDialog();
            return;
        }

        RefillableCard rechargeCode = readRechargeCodeFromClipboard();
        // Null covers four cases: no clip, a first item without text, empty text, or a null result
        // from parseFromMessage.
        if (rechargeCode == null) {
            showMessage("请复制充值消息后再试");
            return;
        }

        RechargeDialog.show(getContext(), new RechargeDialog.CallBack() {

            @Override
            public void onConfirm(RefillableCard rechargeCode) {
                // The card the dialog returns on confirm is forwarded to the host activity.
                // Cancelling leaves everything unchanged.
                listener.onRechargeCodeSelected(rechargeCode);
            }

            @Override
            public void onCancel() {
                // Not implemented.
            }
        });
    }

    @OnClick(R.id.loginLoginButton)
    public void onLoginButtonClicked() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.attributeButton)
    void onMangeAttributeButtonClicked() {
        startActivity(new Intent(getContext(), AttributeManageActivity.class));
    }

    @OnClick(R.id.entityButton)
    void onMangeEntityButtonClicked() {
        startActivity(new Intent(getContext(), EntityManageActivity.class));
    }

    @OnClick(R.id.optionButton)
    void onMangeOptionButtonClicked() {
        startActivity(new Intent(getContext(), OptionProfileManageActivity.class));
    }

    @OnClick(R.id.rasterButton)
    void onMangeRasterButtonClicked() {
        startActivity(new Intent(getContext(), RasterDataSourceManageActivity.class));
    }

    @OnClick(R.id.vectorButton)
    void onMangeVectorDataButtonClicked() {
        startActivity(new Intent(getContext(), VectorDataSourceManageActivity.class));
    }

    @OnClick(R.id.myProfileLinearLayout)
    public void onMyProfileClicked() {
        // Uses the same guest gate as recharging: only the "dm_guest_" user is sent to the login
        // prompt.
        if (!isGuestUser()) {
            showLoginRequiredDialog();
            return;
        }

        Intent intent = new Intent(getContext(), MyProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.advertisementBar)
    public void onOverdrawItemClicked() {
        String title = "提示";
        String content = "最大透支额度。如需调整，请联系客服！";
        // The title and content are joined with a full-width colon into a single message string.
        MessageDialog.show(getContext(), title + "：" + content);
    }

    @OnClick(R.id.rechargeCardBar)
    void onRechargeCardButtonClicked() {
        // 检查是否安装淘宝
        if (!AppInstallCheckUtil.isInstalled(getContext(), "com.taobao.taobao")) {
            // Built as HTML so that indent and emphasize can style it. HtmlCompat.fromHtml below
            // turns it into styled text for the dialog.
            String error = "<p>" + StringUtil.indent(2) + "当前设备未安装淘宝，您需要到淘宝“" + StringUtil.emphasize("示例商家")
                    + "”我们的官方店铺去购买充值卡。或者复制以下商品链接，让朋友帮你购买：</p>"
                    + StringUtil.lineBreak()
                    + "<p><font color='#bf7e00'><small>【淘宝】https://shop.example/item?tk=YOUR_TOKEN"
                    + " CZ0000"
                    + " 「数图数据采集软件充值卡」\n"
                    + "点击链接直接打开</small></font></p>";
            String title = "未安装淘宝";
            String cancel = "关闭";
            // The confirm button label is passed as styled text, so this ConfirmDialog.show
            // overload takes a title, body, callback, confirm label and cancel label.
            CharSequence confirm = HtmlCompat.fromHtml(StringUtil.emphasize("复制链接"), HtmlCompat.FROM_HTML_MODE_LEGACY);
            ConfirmDialog.show(getContext(), title, HtmlCompat.fromHtml(error, HtmlCompat.FROM_HTML_MODE_LEGACY),
                    new ConfirmDialog.CallBack() {
                        @Override
                        public void onConfirm() {
                            // 复制商品链接，供用户分享给朋友
                            ClipboardManager cmb = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the same product text shown in the dialog as plain text under
                            // a fixed label, then confirms with a toast-style message.
                            ClipData mClipData = ClipData.newPlainText("taobao_product", "【淘宝】https://shop.example/item?tk=YOUR_TOKEN"
                                    + " CZ0000"
                                    + " 「数图数据采集软件充值卡」\n"
                                    + "点击链接直接打开");

                            cmb.setPrimaryClip(mClipData);
                            showMessage("已复制，去发个朋友");
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, confirm, cancel);

        } else {
            String title = "购买充值卡";
            String content = "<p>" + StringUtil.indent(2) + "淘宝“"
                    + StringUtil.emphasize("示例商家") + "”是我们的官方店铺，请放心下单购买。</p><p>"
                    + StringUtil.indent(2) + "购买成功后，我们会及时以淘宝客服消息的形式将"
                    + StringUtil.emphasize("充值码") + "发送给您。</p>";
            String cancel = "以后再说";
            CharSequence confirm = HtmlCompat.fromHtml(StringUtil.emphasize("去淘宝"), HtmlCompat.FROM_HTML_MODE_LEGACY);

            ConfirmDialog.show(getContext(), title, HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY), new ConfirmDialog.CallBack() {
                @Override
                public void onConfirm() {
                    // Reached only when the package check above passed. It opens the shop by
                    // sending an ACTION_VIEW intent for a custom-scheme URI.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    String shopURI = "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=YOUR_SHOP_ID";
                    Uri content_url = Uri.parse(shopURI);
                    intent.setData(content_url);
                    startActivity(intent);
                    Toast.makeText(App.getAppContext(), "正在打开淘宝", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onCancel() {
                    // not implemented
                }
            }, confirm, cancel);
        }
    }

    @OnClick(R.id.btnSettingBar)
    void onSettingButtonClicked() {
        Intent intent = new Intent(getContext(), SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.geoDataButton)
    void onSimpleGeoDataButtonClicked() {
        Intent intent = new Intent(getContext(), GeoDataActivity.class);
        // This shortcut and the POI shortcut both open GeoDataActivity and differ only in the
        // value of the dataFlag extra.
        intent.putExtra("dataFlag", "dataFlagSimpleGeodata");
        startActivity(intent);
    }

    @OnClick(R.id.poiButton)
    void onToolBoxButtonClicked() {
        // Bound to poiButton despite the method's name; it passes the dataFlag value
        // "dataFlagPoi".
        Intent intent = new Intent(getContext(), GeoDataActivity.class);
        intent.putExtra("dataFlag", "dataFlagPoi");
        startActivity(intent);
    }


    @OnClick(R.id.trackButton)
    void onTrackButtonClicked() {
        // Reuses the vector data source screen, marked by the vectorDataSourceFlag extra with the
        // value "track".
        Intent intent = new Intent(getContext(), VectorDataSourceManageActivity.class);
        intent.putExtra("vectorDataSourceFlag", "track");
        startActivity(intent);
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the event is posted from it. The
     * views are therefore updated on the UI thread after the poster returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserInfoUpdated(UserInfoUpdatedEvent event) {
        updateUserInfoViews();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the label takes no space while disabled.
     */
    public void updateInvitationAdLabel() {
        if (App.isInvitationAdEnabled()) {
            mInvitationAdLabel.setVisibility(View.VISIBLE);
        } else {
            mInvitationAdLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 更新用户信息视图。
     */
    public void updateUserInfoViews() {
        // 非访客用户隐藏登录按钮。
        if (isGuestUser()) {
            // INVISIBLE keeps the button's layout space, so nearby views don't shift when the user
            // changes.
            mLoginLogoutButton.setVisibility(View.INVISIBLE);
        } else {
            mLoginLogoutButton.setVisibility(View.VISIBLE);
        }

        // Requires a non-null current user, since both this and isGuestUser dereference it. Counts
        // get the unit 枚 appended; for example, a dmCoin of 25 shows as "25枚", and the overdraft
        // comes from BaseMvpActivity.getOverdraft(user).
        User user = App.getCurrUser();

        // 显示用户名。
        mUsernameTextView.setText(user.getUsername());

        // 显示数图币。
        mDMCoinBar.setIntroduction(String.valueOf(user.getDmCoin()) + "枚");

        // 显示最大透支数图币额度。
        mOverdrawBar.setIntroduction(String.valueOf(BaseMvpActivity.getOverdraft(user)) + "枚");
    }

    /**
     * Implemented by the host activity and enforced in onAttach. onInvestItemClicked is its only
     * caller in this fragment.
     */
    interface OnMineFragmentInteractionListener {
        /**
         * 由Activity实现。
         */
        void onRechargeCodeSelected(RefillableCard rechargeCode);
    }

}
