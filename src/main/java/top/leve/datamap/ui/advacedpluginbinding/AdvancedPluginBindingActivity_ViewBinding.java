/*
 * Connects an AdvancedPluginBindingActivity to its layout. Six text views show plugin details, and
 * two recycler views hold parent and sibling fields. The entity-template text view also acts as a
 * button, with debounced clicks calling onEntityBindingViewClicked. unbind nulls all nine activity
 * fields, detaches that single listener, and throws IllegalStateException on a second call.
 */
package top.leve.datamap.ui.advacedpluginbinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvancedPluginBindingActivity_ViewBinding implements Unbinder {
  private AdvancedPluginBindingActivity target;

  /**
   * Holds the clickable entity-template view apart from the activity field so unbind can still
   * reach it after target is released.
   */
  private View entityTemplateView;

  public AdvancedPluginBindingActivity_ViewBinding(final AdvancedPluginBindingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, 2131362875, "field 'mNameTextView'", TextView.class);
    target.mIntroTextView = Utils.findRequiredViewAsType(source, 2131362578, "field 'mIntroTextView'", TextView.class);
    target.mProductIdTextView = Utils.findRequiredViewAsType(source, 2131363014, "field 'mProductIdTextView'", TextView.class);
    target.mVersionTextView = Utils.findRequiredViewAsType(source, 2131363447, "field 'mVersionTextView'", TextView.class);
    target.mProjectTextView = Utils.findRequiredViewAsType(source, 2131363032, "field 'mProjectTextView'", TextView.class);
    // This view is both displayed text and a click target. It is found once, cast to TextView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, 2131362241, "field 'mEntityTemplateTextView' and method 'onEntityBindingViewClicked'");
    target.mEntityTemplateTextView = Utils.castView(view, 2131362241, "field 'mEntityTemplateTextView'", TextView.class);
    entityTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEntityBindingViewClicked();
      }
    });
    // Both recycler views are only assigned here. Their adapters and contents are left to the
    // activity.
    target.mParentFieldsRecyclerView = Utils.findRequiredViewAsType(source, 2131362955, "field 'mParentFieldsRecyclerView'", RecyclerView.class);
    target.mSiblingFieldsRecyclerView = Utils.findRequiredViewAsType(source, 2131363196, "field 'mSiblingFieldsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvancedPluginBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNameTextView = null;
    target.mIntroTextView = null;
    target.mProductIdTextView = null;
    target.mVersionTextView = null;
    target.mProjectTextView = null;
    target.mEntityTemplateTextView = null;
    target.mParentFieldsRecyclerView = null;
    target.mSiblingFieldsRecyclerView = null;

    // This is the only listener this binding attached, so it is the only one that needs detaching.
    entityTemplateView.setOnClickListener(null);
    entityTemplateView = null;
  }
}
