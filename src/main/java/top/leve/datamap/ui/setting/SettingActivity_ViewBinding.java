/*
 * Binds the settings activity's layout to its fields and click handlers with ButterKnife helpers,
 * and undoes that binding. The constructor looks up each view by resource id in the given root and
 * casts the ones the activity keeps as fields. It stores every clickable view in a field of its
 * own and attaches a debouncing click listener that calls the matching activity method. Six views
 * are stored on the activity, and five of them also get listeners; six more views get only
 * listeners. unbind() works once: it clears the target, nulls the activity's view fields and
 * removes every listener.
 */
package top.leve.datamap.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.DMBarView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SettingActivity target;

    /**
     * Each of these view fields keeps a clickable view so that unbind can remove its listener; six
     * of them are held nowhere on the activity.
     */
    private View view7f0a0385;

    private View view7f0a027d;

    private View view7f0a00b2;

    private View view7f0a0084;

    private View view7f0a0335;

    private View view7f0a00ff;

    private View view7f0a0468;

    private View view7f0a05ae;

    private View view7f0a0430;

    private View view7f0a05ad;

    private View view7f0a00e1;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is the search root, so every id below must exist somewhere in
        // the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a Toolbar; the
        // quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Looked up once as a plain View, so the same object can be cast into the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.modify_password, "field 'mModifyPasswordView' and method 'modifyPassword'");
        target.mModifyPasswordView = Utils.castView(view, R.id.modify_password, "field 'mModifyPasswordView'", DMBarView.class);
        view7f0a0385 = view;
        // DebouncingOnClickListener drops clicks that arrive before the first one has finished
        // posting, so a rapid double tap runs modifyPassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPassword();
            }
        });
        // This is the view whose introduction the presenter updates with the history item count.
        view = Utils.findRequiredView(source, R.id.history_amount, "field 'mHistoryPopupWindowAmountView' and method 'editHistoryPopupWindowItemAmountSetting'");
        target.mHistoryPopupWindowAmountView = Utils.castView(view, R.id.history_amount, "field 'mHistoryPopupWindowAmountView'", DMBarView.class);
        view7f0a027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editHistoryPopupWindowItemAmountSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.baidu_statistic, "field 'mBaiduStatisticsSettingView' and method 'onBaiduStatSettingViewClicked'");
        target.mBaiduStatisticsSettingView = Utils.castView(view, R.id.baidu_statistic, "field 'mBaiduStatisticsSettingView'", DMBarView.class);
        view7f0a00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaiduStatSettingViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.app_version, "field 'mAppVersionView' and method 'onAppVersionClicked'");
        target.mAppVersionView = Utils.castView(view, R.id.app_version, "field 'mAppVersionView'", DMBarView.class);
        view7f0a0084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAppVersionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_btn, "field 'mLogoutButton' and method 'logout'");
        // The logout control is cast to TextView, unlike the DMBarView rows above it, so a layout
        // change of its type must match.
        target.mLogoutButton = Utils.castView(view, R.id.logout_btn, "field 'mLogoutButton'", TextView.class);
        view7f0a0335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // From here on the views are assigned to no activity field; the description string names
        // only the method, and only the view field below keeps them.
        view = Utils.findRequiredView(source, R.id.clean_temple_files, "method 'cleanTempleFiles'");
        view7f0a00ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanTempleFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.reminder, "method 'resetReminder'");
        view7f0a0468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the activity's resetReminder, which shares its name with the presenter
                // method that deletes every stored reminder.
                target.resetReminder();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement, "method 'navigateToUserAgreement'");
        view7f0a05ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateToUserAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policies, "method 'navigateToPrivacyPolicies'");
        view7f0a0430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateToPrivacyPolicies();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_advice, "method 'onUserAdviceClicked'");
        view7f0a05ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserAdviceClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_account, "method 'onCancelAccountClicked'");
        view7f0a00e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelAccountClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before target is cleared, so the activity fields below can still be
        // nulled.
        SettingActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears exactly the six activity fields set in the constructor; the listener-only views
        // were never stored on the activity.
        target.mToolbar = null;
        target.mModifyPasswordView = null;
        target.mHistoryPopupWindowAmountView = null;
        target.mBaiduStatisticsSettingView = null;
        target.mAppVersionView = null;
        target.mLogoutButton = null;

        // Each anonymous listener captured the activity, so removing the listeners stops these
        // views from keeping it reachable.
        view7f0a0385.setOnClickListener(null);
        view7f0a0385 = null;
        view7f0a027d.setOnClickListener(null);
        view7f0a027d = null;
        view7f0a00b2.setOnClickListener(null);
        view7f0a00b2 = null;
        view7f0a0084.setOnClickListener(null);
        view7f0a0084 = null;
        view7f0a0335.setOnClickListener(null);
        view7f0a0335 = null;
        view7f0a00ff.setOnClickListener(null);
        view7f0a00ff = null;
        view7f0a0468.setOnClickListener(null);
        view7f0a0468 = null;
        view7f0a05ae.setOnClickListener(null);
        view7f0a05ae = null;
        view7f0a0430.setOnClickListener(null);
        view7f0a0430 = null;
        view7f0a05ad.setOnClickListener(null);
        view7f0a05ad = null;
        view7f0a00e1.setOnClickListener(null);
        view7f0a00e1 = null;
    }
}
