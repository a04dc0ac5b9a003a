/*
 * Binds the toolbar and eleven further views of CommonActivity's layout to the activity's fields,
 * looking each up by resource id in the constructor. Each of the eleven non-toolbar views also
 * gets a debounced click listener that calls a no-argument method on the activity. Each clickable
 * view is also kept in a private field of this object, because unbind() nulls the activity's
 * fields first and then needs these references to detach the listeners. unbind() can run once
 * after construction; a second call throws IllegalStateException.
 */
package top.leve.datamap.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.DMBarView;

/**
 * A non-null target means the bindings are live, and unbind() treats null as the sign that they
 * were already cleared.
 */
public class CommonActivity_ViewBinding implements Unbinder {

    /**
     * 目标绑定对象
     */
    private CommonActivity target;

    /**
     * Lookups run eagerly in layout order. If a required id is absent from view, or the view found
     * is not of the declared class, ButterKnife's Utils throws IllegalStateException naming the
     * field (and the method, for clickable views). Fields assigned before that point stay set on
     * the activity.
     */
    public CommonActivity_ViewBinding(CommonActivity target, View view) {
        // The listeners below capture the constructor parameter target, not this field, so
        // clearing this field in unbind() does not silence them; only removing the listeners does.
        this.target = target;

        // @BindView(R.id.toolbar) Toolbar mToolbar;
        this.target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        // @BindView(R.id.modify_pw) DMBarView mModifyPasswordView;
        View modifyPasswordView = Utils.findRequiredView(view, R.id.modify_pw, "field 'mModifyPasswordView' and method 'modifyPassword'");
        // The view is fetched first as a plain View so the same instance can be cast into the
        // typed field and can also receive the listener; castView throws IllegalStateException if
        // it is not a DMBarView.
        this.target.mModifyPasswordView = Utils.castView(modifyPasswordView, R.id.modify_pw, "field 'mModifyPasswordView'", DMBarView.class);
        // Kept for unbind(), which nulls mModifyPasswordView on the activity before removing
        // listeners and so cannot reach the view through that field.
        modifyPasswordClickView = modifyPasswordView;
        // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts
        // to the main thread re-enables it, so two taps delivered back to back run
        // modifyPassword() once.
        modifyPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no argument, so the clicked view v is dropped here.
                target.modifyPassword();
            }
        });

        // @BindView(R.id.history_popup_amount) DMBarView mHistoryPopupWindowAmountView;
        View historyPopupAmountView = Utils.findRequiredView(view, R.id.history_popup_amount, "field 'mHistoryPopupWindowAmountView' and method 'editHistoryPopupWindowItemAmountSetting'");
        // Same fetch, cast and listener steps as the block above, now with the
        // history_popup_amount id and editHistoryPopupWindowItemAmountSetting() as the handler.
        this.target.mHistoryPopupWindowAmountView = Utils.castView(historyPopupAmountView, R.id.history_popup_amount, "field 'mHistoryPopupWindowAmountView'", DMBarView.class);
        historyPopupAmountClickView = historyPopupAmountView;
        historyPopupAmountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editHistoryPopupWindowItemAmountSetting();
            }
        });

        // @BindView(R.id.clean_bk_exp_files) DMBarView mCleanBkExpFilesView;
        View cleanTempleFilesView = Utils.findRequiredView(view, R.id.clean_bk_exp_files, "field 'mCleanBkExpFilesView' and method 'cleanTempleFiles'");
        // The id clean_bk_exp_files fills mCleanBkExpFilesView, while clicks on that same view go
        // to cleanTempleFiles(); the differing names refer to one view.
        this.target.mCleanBkExpFilesView = Utils.castView(cleanTempleFilesView, R.id.clean_bk_exp_files, "field 'mCleanBkExpFilesView'", DMBarView.class);
        cleanTempleFilesClickView = cleanTempleFilesView;
        cleanTempleFilesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cleanTempleFiles();
            }
        });

        // @BindView(R.id.setting_reminder) DMBarView mResetReminderView;
        View resetReminderView = Utils.findRequiredView(view, R.id.setting_reminder, "field 'mResetReminderView' and method 'resetReminder'");
        // setting_reminder fills mResetReminderView and its clicks call resetReminder().
        this.target.mResetReminderView = Utils.castView(resetReminderView, R.id.setting_reminder, "field 'mResetReminderView'", DMBarView.class);
        resetReminderClickView = resetReminderView;
        resetReminderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetReminder();
            }
        });

        // @BindView(R.id.about_gd) DMBarView mUserAgreementView;
        View navigateToUserAgreementView = Utils.findRequiredView(view, R.id.about_gd, "field 'mUserAgreementView' and method 'navigateToUserAgreement'");
        // about_gd fills mUserAgreementView and its clicks call navigateToUserAgreement().
        this.target.mUserAgreementView = Utils.castView(navigateToUserAgreementView, R.id.about_gd, "field 'mUserAgreementView'", DMBarView.class);
        userAgreementClickView = navigateToUserAgreementView;
        navigateToUserAgreementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToUserAgreement();
            }
        });

        // @BindView(R.id.about_dp) DMBarView mPrivacyPolicesView;
        View navigateToPrivacyPolicesView = Utils.findRequiredView(view, R.id.about_dp, "field 'mPrivacyPolicesView' and method 'navigateToPrivacyPolicies'");
        // about_dp fills mPrivacyPolicesView; the click handler is navigateToPrivacyPolicies.
        this.target.mPrivacyPolicesView = Utils.castView(navigateToPrivacyPolicesView, R.id.about_dp, "field 'mPrivacyPolicesView'", DMBarView.class);
        privacyPolicesClickView = navigateToPrivacyPolicesView;
        navigateToPrivacyPolicesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToPrivacyPolicies();
            }
        });

        // @BindView(R.id.about_tps) DMBarView mThirdServiceView;
        View thirdServiceView = Utils.findRequiredView(view, R.id.about_tps, "field 'mThirdServiceView' and method 'onThirdServiceViewClicked'");
        // about_tps fills mThirdServiceView and its clicks call onThirdServiceViewClicked().
        this.target.mThirdServiceView = Utils.castView(thirdServiceView, R.id.about_tps, "field 'mThirdServiceView'", DMBarView.class);
        thirdServiceClickView = thirdServiceView;
        thirdServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThirdServiceViewClicked();
            }
        });

        // @BindView(R.id.user_advice) DMBarView mUserAdviceView;
        View UserAdviceView = Utils.findRequiredView(view, R.id.user_advice, "field 'mUserAdviceView' and method 'onUserAdviceClicked'");
        this.target.mUserAdviceView = Utils.castView(UserAdviceView, R.id.user_advice, "field 'mUserAdviceView'", DMBarView.class);
        userAdviceClickView = UserAdviceView;
        UserAdviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserAdviceClicked();
            }
        });

        // @BindView(R.id.cancel_account) DMBarView mCancelAccountView;
        View CancelAccountView = Utils.findRequiredView(view, R.id.cancel_account, "field 'mCancelAccountView' and method 'onCancelAccountClicked'");
        this.target.mCancelAccountView = Utils.castView(CancelAccountView, R.id.cancel_account, "field 'mCancelAccountView'", DMBarView.class);
        cancelAccountClickView = CancelAccountView;
        CancelAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelAccountClicked();
            }
        });

        // @BindView(R.id.app_version) DMBarView mAppVersionView;
        View appVersionView = Utils.findRequiredView(view, R.id.app_version, "field 'mAppVersionView' and method 'onAppVersionClicked'");
        this.target.mAppVersionView = Utils.castView(appVersionView, R.id.app_version, "field 'mAppVersionView'", DMBarView.class);
        appVersionClickView = appVersionView;
        appVersionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAppVersionClicked();
            }
        });

        // @BindView(R.id.logout) TextView mLogoutButton;
        View logoutButton = Utils.findRequiredView(view, R.id.logout, "field 'mLogoutButton' and method 'logout'");
        // Unlike the ten clickable views before it, the logout view is cast to TextView rather
        // than DMBarView, so the layout entry must be a TextView or a subclass of it.
        this.target.mLogoutButton = Utils.castView(logoutButton, R.id.logout, "field 'mLogoutButton'", TextView.class);
        logoutClickView = logoutButton;
        logoutButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared so the rest of the method can still
        // reach the activity's fields.
        CommonActivity target = this.target;
        // A repeated call fails here before touching any view that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the binding counts as released even if a later line
        // throws.
        this.target = null;

        // Drops the activity's references to all twelve views; after unbind() the activity must
        // not read these fields.
        target.mToolbar = null;
        target.mModifyPasswordView = null;
        target.mHistoryPopupWindowAmountView = null;
        target.mCleanBkExpFilesView = null;
        target.mResetReminderView = null;
        target.mUserAgreementView = null;
        target.mPrivacyPolicesView = null;
        target.mThirdServiceView = null;
        target.mUserAdviceView = null;
        target.mCancelAccountView = null;
        target.mAppVersionView = null;
        target.mLogoutButton = null;

        // Each anonymous listener holds the activity through the captured target, so leaving it
        // attached would keep the activity reachable from the view and keep clicks calling
        // modifyPassword().
        modifyPasswordClickView.setOnClickListener(null);
        // Nulling the holder also releases the view from this binding object.
        modifyPasswordClickView = null;

        historyPopupAmountClickView.setOnClickListener(null);
        historyPopupAmountClickView = null;

        cleanTempleFilesClickView.setOnClickListener(null);
        cleanTempleFilesClickView = null;

        resetReminderClickView.setOnClickListener(null);
        resetReminderClickView = null;

        userAgreementClickView.setOnClickListener(null);
        userAgreementClickView = null;

        privacyPolicesClickView.setOnClickListener(null);
        privacyPolicesClickView = null;

        thirdServiceClickView.setOnClickListener(null);
        thirdServiceClickView = null;

        userAdviceClickView.setOnClickListener(null);
        userAdviceClickView = null;

        cancelAccountClickView.setOnClickListener(null);
        cancelAccountClickView = null;

        appVersionClickView.setOnClickListener(null);
        appVersionClickView = null;

        // The last of the eleven listeners removed. The toolbar never received one, so it has no
        // holder field.
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
    }

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View modifyPasswordClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View historyPopupAmountClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View cleanTempleFilesClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View resetReminderClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View userAgreementClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View privacyPolicesClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View thirdServiceClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View userAdviceClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View cancelAccountClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View appVersionClickView;

    /**
     * @see CommonActivity_ViewBinding#CommonActivity_ViewBinding(CommonActivity, View)
     */
    private View logoutClickView;

}
