/*
 * Binds the statistics fragment's content container and routes taps on two views to fragment
 * methods. A tap on the blank area goes to onBlankAreaClicked, and a tap on the close button goes
 * to hideFragment. Only the container becomes a fragment field. The two clickable views are held
 * here just so unbind can strip their listeners.
 */
package top.leve.datamap.ui.datacollect;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ChildEntityStatisticsFragment_ViewBinding implements Unbinder {
  private ChildEntityStatisticsFragment target;

  /**
   * Neither of these views is assigned to the fragment; these fields are their only references.
   */
  private View blankAreaView;
  private View closeButtonView;

  public ChildEntityStatisticsFragment_ViewBinding(final ChildEntityStatisticsFragment target,
                                                   View source) {
    this.target = target;

    View view;
    // Fails at bind time if content_container is absent or not a ViewGroup.
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ViewGroup.class);
    // The same local view variable is reused for each clickable view, so each one is saved to its
    // field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.blank_area, "method 'onBlankAreaClicked'");
    blankAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBlankAreaClicked();
      }
    });
    // The close button calls hideFragment directly rather than a click-handler method.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'hideFragment'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.hideFragment();
      }
    });
  }

  @Override
  public void unbind() {
    ChildEntityStatisticsFragment target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mContentContainer = null;

    // Both listeners are removed so neither view keeps the fragment alive through its captured
    // target.
    blankAreaView.setOnClickListener(null);
    blankAreaView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
