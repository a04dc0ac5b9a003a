/*
 * Finds the web view and the toolbar in the activity's layout and stores them in the activity's
 * fields; unbind clears both again. Each binding object can be unbound once.
 */
package top.leve.datamap.ui.projecttemplategraph;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ProjectTemplateGraphActivity_ViewBinding implements Unbinder {
  private ProjectTemplateGraphActivity target;

  @UiThread
  public ProjectTemplateGraphActivity_ViewBinding(ProjectTemplateGraphActivity target) {
    // Passing the decor view as the root makes the id search cover the whole window of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectTemplateGraphActivity_ViewBinding(ProjectTemplateGraphActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field description is used in that error message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProjectTemplateGraphActivity target = this.target;
    // A second unbind finds target already null and throws, which stops the fields being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mToolbar = null;
  }
}
