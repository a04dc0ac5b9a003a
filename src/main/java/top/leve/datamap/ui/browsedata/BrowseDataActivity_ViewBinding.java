/*
 * Binds the activity's toolbar and web view from its view and clears both in unbind, which throws
 * if called a second time.
 */
package top.leve.datamap.ui.browsedata;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrowseDataActivity_ViewBinding implements Unbinder {
    private BrowseDataActivity target;

    public BrowseDataActivity_ViewBinding(BrowseDataActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
        // The web view is only assigned here; nothing in this binding loads content into it or
        // tears it down.
        target.mWebView = Utils.findRequiredViewAsType(source, 2131363467, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        BrowseDataActivity target = this.target;
        // A null target means the binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mWebView = null;
    }
}
