/*
 * Binds one header text view of the profile fragment and clears it on unbind. No listeners are
 * registered.
 */
package top.leve.datamap.ui.dataentity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class DataEntityProfileFragment_ViewBinding implements Unbinder {
  private DataEntityProfileFragment target;

  public DataEntityProfileFragment_ViewBinding(DataEntityProfileFragment target, View source) {
    this.target = target;

    // Shares the label_attr_column_header_view id with the sibling fragment, but each fragment
    // looks it up in its own root.
    target.mLabelAttributeColumnHeaderView = Utils.findRequiredViewAsType(source, R.id.label_attr_column_header_view, "field 'mLabelAttributeColumnHeaderView'", TextView.class);
  }

  @Override
  public void unbind() {
    DataEntityProfileFragment target = this.target;
    // Once target is nulled, a repeated unbind fails at the check above.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mLabelAttributeColumnHeaderView = null;
  }
}
