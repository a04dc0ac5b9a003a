/*
 * Connects MineFragment's inflated layout to the fragment. The constructor finds each required
 * view under the given root, writes most of them into the fragment's fields, and gives the
 * clickable ones a listener that forwards to a fragment handler. It also keeps its own reference
 * to every clicked view so unbind can detach those listeners, including the profile and about-me
 * views, which have no fragment field. Between construction and unbind the fragment's view fields
 * are non-null and clicks reach its handlers. Unbind clears both sides, and calling it a second
 * time throws.
 */
package top.leve.datamap.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.DMBarView;
import top.leve.datamap.ui.custom.IconTextView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views and the clicks. Set in the constructor; unbind sets it to
     * null and treats that null as its already-unbound marker.
     */
    private MineFragment target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. The fragment's own
     * fields are cleared separately, and the profile and about-me views exist only here.
     */
    private View loginLogoutView;
    private View attributeView;
    private View entityView;
    private View optionView;
    private View rasterMapView;
    private View vectorView;
    private View trackView;
    private View poiView;
    private View geoDataView;
    private View tutorialView;
    private View overdrawView;
    private View dmCoinView;
    private View rechargeView;
    private View rechargeCardView;
    private View settingView;
    private View myProfileView;
    private View aboutMeView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The username label has no click handler, so lookup and type check happen in one call and
        // no reference is kept. ButterKnife throws IllegalStateException naming the field if the
        // id is absent or the view is not a TextView.
        target.mUsernameTextView = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameTextView'", TextView.class);
        // The description string goes into the exception message when the id is missing. It names
        // both the field and the handler that depend on this view.
        view = Utils.findRequiredView(source, R.id.loginLoginButton, "field 'mLoginLogoutButton' and method 'onLoginButtonClicked'");
        // The cast reuses the view found above and fails with the field's name if the view is not
        // a TextView.
        target.mLoginLogoutButton = Utils.castView(view, R.id.loginLoginButton, "field 'mLoginLogoutButton'", TextView.class);
        loginLogoutView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a fast double tap reaches onLoginButtonClicked once. The
        // anonymous class captures the final target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginButtonClicked();
            }
        });
        // Each remaining clickable bar repeats the same four steps: find, cast into the fragment
        // field, remember for unbind, attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.attributeButton, "field 'mAttributeITV' and method 'onMangeAttributeButtonClicked'");
        target.mAttributeITV = Utils.castView(view, R.id.attributeButton, "field 'mAttributeITV'", IconTextView.class);
        attributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMangeAttributeButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.entityButton, "field 'mEntityITV' and method 'onMangeEntityButtonClicked'");
        target.mEntityITV = Utils.castView(view, R.id.entityButton, "field 'mEntityITV'", IconTextView.class);
        entityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMangeEntityButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.optionButton, "field 'mOptionITV' and method 'onMangeOptionButtonClicked'");
        target.mOptionITV = Utils.castView(view, R.id.optionButton, "field 'mOptionITV'", IconTextView.class);
        optionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMangeOptionButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rasterButton, "field 'mRasterMapITV' and method 'onMangeRasterButtonClicked'");
        target.mRasterMapITV = Utils.castView(view, R.id.rasterButton, "field 'mRasterMapITV'", IconTextView.class);
        rasterMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMangeRasterButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.vectorButton, "field 'mVectorITV' and method 'onMangeVectorDataButtonClicked'");
        target.mVectorITV = Utils.castView(view, R.id.vectorButton, "field 'mVectorITV'", IconTextView.class);
        vectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMangeVectorDataButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trackButton, "field 'mTrackITV' and method 'onTrackButtonClicked'");
        target.mTrackITV = Utils.castView(view, R.id.trackButton, "field 'mTrackITV'", IconTextView.class);
        trackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrackButtonClicked();
            }
        });
        // The poi button fills mPoiITV, but its click goes to onToolBoxButtonClicked, so changing
        // either handler needs care about which view calls it.
        view = Utils.findRequiredView(source, R.id.poiButton, "field 'mPoiITV' and method 'onToolBoxButtonClicked'");
        target.mPoiITV = Utils.castView(view, R.id.poiButton, "field 'mPoiITV'", IconTextView.class);
        poiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolBoxButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.geoDataButton, "field 'mGeoDataITV' and method 'onSimpleGeoDataButtonClicked'");
        target.mGeoDataITV = Utils.castView(view, R.id.geoDataButton, "field 'mGeoDataITV'", IconTextView.class);
        geoDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSimpleGeoDataButtonClicked();
            }
        });
        // The bars from here on are cast to DMBarView rather than IconTextView. A layout that
        // swaps the widget type fails at bind time, not at click time.
        view = Utils.findRequiredView(source, R.id.tutorialBar, "field 'mTutorialBar' and method 'onHelpButtonClicked'");
        target.mTutorialBar = Utils.castView(view, R.id.tutorialBar, "field 'mTutorialBar'", DMBarView.class);
        tutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpButtonClicked();
            }
        });
        // The advertisementBar id fills the field mOverdrawBar and calls onOverdrawItemClicked.
        view = Utils.findRequiredView(source, R.id.advertisementBar, "field 'mOverdrawBar' and method 'onOverdrawItemClicked'");
        target.mOverdrawBar = Utils.castView(view, R.id.advertisementBar, "field 'mOverdrawBar'", DMBarView.class);
        overdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOverdrawItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.coinBar, "field 'mDMCoinBar' and method 'onDepositItemClicked'");
        target.mDMCoinBar = Utils.castView(view, R.id.coinBar, "field 'mDMCoinBar'", DMBarView.class);
        dmCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDepositItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rechargeBar, "field 'mRechargeBar' and method 'onInvestItemClicked'");
        target.mRechargeBar = Utils.castView(view, R.id.rechargeBar, "field 'mRechargeBar'", DMBarView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInvestItemClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rechargeCardBar, "field 'mRechargeCardBar' and method 'onRechargeCardButtonClicked'");
        target.mRechargeCardBar = Utils.castView(view, R.id.rechargeCardBar, "field 'mRechargeCardBar'", DMBarView.class);
        rechargeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeCardButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSettingBar, "field 'mSettingBar' and method 'onSettingButtonClicked'");
        target.mSettingBar = Utils.castView(view, R.id.btnSettingBar, "field 'mSettingBar'", DMBarView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingButtonClicked();
            }
        });
        // Like the username label, the invitation label is display-only: its field is bound, but
        // it gets no listener and no kept reference.
        target.mInvitationAdLabel = Utils.findRequiredViewAsType(source, R.id.invitationAdLabel, "field 'mInvitationAdLabel'", TextView.class);
        // Bound for clicks only, so the description names just the method and no cast is done. The
        // fragment cannot reach this view through a field.
        view = Utils.findRequiredView(source, R.id.myProfileLinearLayout, "method 'onMyProfileClicked'");
        myProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyProfileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutMe, "method 'onAboutMeItemClicked'");
        aboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAboutMeItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling the field lets the steps below still reach the
        // fragment while this binding already counts as unbound.
        MineFragment target = this.target;
        // A second call ends here because the first call left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the fragment's references to the old view tree lets that tree be collected
        // after the view is destroyed. The fragment must not use these fields after unbind.
        target.mUsernameTextView = null;
        target.mLoginLogoutButton = null;
        target.mAttributeITV = null;
        target.mEntityITV = null;
        target.mOptionITV = null;
        target.mRasterMapITV = null;
        target.mVectorITV = null;
        target.mTrackITV = null;
        target.mPoiITV = null;
        target.mGeoDataITV = null;
        target.mTutorialBar = null;
        target.mOverdrawBar = null;
        target.mDMCoinBar = null;
        target.mRechargeBar = null;
        target.mRechargeCardBar = null;
        target.mSettingBar = null;
        target.mInvitationAdLabel = null;

        // Each listener is removed before its view reference is dropped. The listeners capture the
        // fragment, so a view that outlives the binding would otherwise keep the fragment
        // reachable.
        loginLogoutView.setOnClickListener(null);
        loginLogoutView = null;
        attributeView.setOnClickListener(null);
        attributeView = null;
        entityView.setOnClickListener(null);
        entityView = null;
        optionView.setOnClickListener(null);
        optionView = null;
        rasterMapView.setOnClickListener(null);
        rasterMapView = null;
        vectorView.setOnClickListener(null);
        vectorView = null;
        trackView.setOnClickListener(null);
        trackView = null;
        poiView.setOnClickListener(null);
        poiView = null;
        geoDataView.setOnClickListener(null);
        geoDataView = null;
        tutorialView.setOnClickListener(null);
        tutorialView = null;
        overdrawView.setOnClickListener(null);
        overdrawView = null;
        dmCoinView.setOnClickListener(null);
        dmCoinView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        rechargeCardView.setOnClickListener(null);
        rechargeCardView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        myProfileView.setOnClickListener(null);
        myProfileView = null;
        aboutMeView.setOnClickListener(null);
        aboutMeView = null;
    }
}
