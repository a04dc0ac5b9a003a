/*
 * Binds a TutorialActivity's toolbar and notice view from source and routes clicks on the notice
 * view to onNoticeViewClicked. unbind clears both fields, removes the listener and throws if
 * called twice.
 */
package top.leve.datamap.ui.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View noticeView;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The notice field is filled from the view with id tips_view. The lookup throws
    // IllegalStateException if that id is absent or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tips_view, "field 'mNoticeView' and method 'onNoticeViewClicked'");
    target.mNoticeView = Utils.castView(view, R.id.tips_view, "field 'mNoticeView'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoticeViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mNoticeView = null;

    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
