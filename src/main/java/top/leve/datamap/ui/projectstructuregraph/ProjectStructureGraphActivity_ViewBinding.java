/*
 * Looks up the WebView and the toolbar under source and stores them in
 * ProjectStructureGraphActivity's fields; unbind nulls both fields, and no click listeners are set
 * up.
 */
package top.leve.datamap.ui.projectstructuregraph;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ProjectStructureGraphActivity_ViewBinding implements Unbinder {
  private ProjectStructureGraphActivity target;

  public ProjectStructureGraphActivity_ViewBinding(ProjectStructureGraphActivity target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProjectStructureGraphActivity target = this.target;
    // The binder's own target is nulled first, so only the first unbind succeeds and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
  }
}
