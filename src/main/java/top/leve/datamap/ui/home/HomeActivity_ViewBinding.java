/*
 * Binds a HomeActivity to its layout. The toolbar, the info text view and the bottom navigation
 * are looked up straight into fields. The tack-back panel and its close icon are each stored in a
 * field and also get a click listener that forwards to the activity. unbind nulls all five fields
 * and detaches both listeners, and it throws IllegalStateException if the bindings were already
 * cleared.
 */
package top.leve.datamap.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import top.leve.datamap.R;

/**
 * ButterKnife视图绑定类，用于注入View。
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null check rejects a second unbind.
     */
    private HomeActivity target;

    private View view2131363300;
    private View view2131363298;

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // One lookup serves both the field and the click handler. The id must exist, and castView
        // then checks that the view is a ViewGroup.
        view = Utils.findRequiredView(source, R.id.panel_tack_back_project, "field 'mTackBackProjectPanel' and method 'onTackBackProjectPanelClicked'");
        target.mTackBackProjectPanel = Utils.castView(view, R.id.panel_tack_back_project, "field 'mTackBackProjectPanel'", ViewGroup.class);
        view2131363300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTackBackProjectPanelClicked();
            }
        });
        // This follows the same pattern as the panel, but castView checks that the close icon is
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.icon_tack_back_panel_close, "field 'mTackBackPanelCloseIcon' and method 'onCloseTackBackProjectPanelClicked'");
        target.mTackBackPanelCloseIcon = Utils.castView(view, R.id.icon_tack_back_panel_close, "field 'mTackBackPanelCloseIcon'", ImageView.class);
        view2131363298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseTackBackProjectPanelClicked();
            }
        });
        target.mTackBackPanelInfoTextView = Utils.findRequiredViewAsType(source, R.id.text_tack_back_panel_info, "field 'mTackBackPanelInfoTextView'", TextView.class);
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second call finds target already null and throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTackBackProjectPanel = null;
        target.mTackBackPanelCloseIcon = null;
        target.mTackBackPanelInfoTextView = null;
        target.mBottomNavigationView = null;

        // Detaching the listeners releases the anonymous classes that captured target.
        view2131363300.setOnClickListener(null);
        view2131363300 = null;
        view2131363298.setOnClickListener(null);
        view2131363298 = null;
    }
}
