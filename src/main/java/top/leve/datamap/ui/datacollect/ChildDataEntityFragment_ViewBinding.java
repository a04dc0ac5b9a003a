/*
 * Binds the fragment's "more" text view as both a field and a click source. The constructor finds
 * the view once and stores it in the fragment. It keeps its own reference so unbind can detach the
 * listener, and each click is forwarded to onMoreButtonClicked. Unbind clears both the fragment
 * field and that reference.
 */
package top.leve.datamap.ui.datacollect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ChildDataEntityFragment_ViewBinding implements Unbinder {
  private ChildDataEntityFragment target;

  /**
   * Kept separately from target.mMoreTextView so unbind can still reach the view after the
   * fragment field is nulled.
   */
  private View moreTextView;

  public ChildDataEntityFragment_ViewBinding(final ChildDataEntityFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used twice, cast into the field and given the listener;
    // a missing id fails immediately with this description in the message.
    view = Utils.findRequiredView(source, R.id.more_text_view, "field 'mMoreTextView' and method 'onMoreButtonClicked'");
    target.mMoreTextView = Utils.castView(view, R.id.more_text_view, "field 'mMoreTextView'", TextView.class);
    moreTextView = view;
    // The debouncing listener drops a rapid repeat click, so the handler does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChildDataEntityFragment target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mMoreTextView = null;

    // Removing the listener matters because the anonymous listener captures target, and the view
    // would otherwise keep the fragment reachable.
    moreTextView.setOnClickListener(null);
    moreTextView = null;
  }
}
