/*
 * Binds the sibling data entity fragment's container, its column header and the "more" text view.
 * The "more" view doubles as a click source, and the close button and blank area are bound as
 * click-only views. Clicks go to onMoreButtonClicked, onCloseButtonClicked and onBlankSpaceClicked
 * respectively. Unbind nulls the three fragment fields, then removes all three listeners.
 */
package top.leve.datamap.ui.datacollect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class SiblingDataEntityFragment_ViewBinding implements Unbinder {
  private SiblingDataEntityFragment target;

  /**
   * One reference per clickable view, needed by unbind to remove its listener.
   */
  private View moreTextView;
  private View closeButtonView;
  private View blankAreaView;

  public SiblingDataEntityFragment_ViewBinding(final SiblingDataEntityFragment target, View source) {
    this.target = target;

    View view;
    // Uses the same content_container id as the statistics fragment, but stores the result in a
    // different field name.
    target.mContentContainerView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainerView'", ViewGroup.class);
    target.mLabelAttributeColumnHeaderView = Utils.findRequiredViewAsType(source, R.id.label_attr_column_header_view, "field 'mLabelAttributeColumnHeaderView'", TextView.class);
    // A single lookup serves both the mMoreTextView field and the click handler.
    view = Utils.findRequiredView(source, R.id.more_text_view, "field 'mMoreTextView' and method 'onMoreButtonClicked'");
    target.mMoreTextView = Utils.castView(view, R.id.more_text_view, "field 'mMoreTextView'", TextView.class);
    moreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreButtonClicked();
      }
    });

    // The close button here calls onCloseButtonClicked, unlike the statistics fragment, which
    // calls hideFragment.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
    // The blank_area id is routed to onBlankSpaceClicked in this fragment.
    view = Utils.findRequiredView(source, R.id.blank_area, "method 'onBlankSpaceClicked'");
    blankAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBlankSpaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SiblingDataEntityFragment target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mContentContainerView = null;
    target.mLabelAttributeColumnHeaderView = null;
    target.mMoreTextView = null;

    // Each anonymous listener holds target, so detaching them frees the fragment from its views.
    moreTextView.setOnClickListener(null);
    moreTextView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    blankAreaView.setOnClickListener(null);
    blankAreaView = null;
  }
}
