/*
 * Looks up the toolbar and web view inside the given root view and stores them on the preview
 * activity's fields, then clears those fields on unbind. The constructor must run before unbind,
 * and unbind may run only once.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataEntityTablePreviewActivity_ViewBinding implements Unbinder {
  private DataEntityTablePreviewActivity target;

  public DataEntityTablePreviewActivity_ViewBinding(DataEntityTablePreviewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if no view has this id or the view is not of the given class; the quoted
    // text only names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, 2131363467, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DataEntityTablePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebView = null;
  }
}
