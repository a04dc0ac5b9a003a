/*
 * Wires the raster data source edit screen's views into fields of the activity. The constructor
 * finds eleven views by resource id under the given root view, checks each against its expected
 * class and stores it in the matching field. unbind clears those same fields, and a binding can be
 * unbound only once.
 */
package top.leve.datamap.ui.rasterdatasourceedit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

public class RasterDataSourceEditActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs, so a null value means the bindings have already been cleared.
   */
  private RasterDataSourceEditActivity target;

  public RasterDataSourceEditActivity_ViewBinding(RasterDataSourceEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message uses the quoted field description. A layout that lacks any of these views
    // therefore stops construction here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameEditView = Utils.findRequiredViewAsType(source, R.id.name_edit_view, "field 'mNameEditView'", ClearableEditTextView.class);
    target.mTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.type_radio_group, "field 'mTypeRadioGroup'", RadioGroup.class);
    target.mXYZRadioButton = Utils.findRequiredViewAsType(source, R.id.xyz_radiobutton, "field 'mXYZRadioButton'", RadioButton.class);
    target.mLocalXYZRadioButton = Utils.findRequiredViewAsType(source, R.id.local_xyz_radiobutton, "field 'mLocalXYZRadioButton'", RadioButton.class);
    target.mUriTipsTextView = Utils.findRequiredViewAsType(source, R.id.uri_tips_textview, "field 'mUriTipsTextView'", TextView.class);
    target.mUriEditText = Utils.findRequiredViewAsType(source, R.id.uri_edittext, "field 'mUriEditText'", ClearableEditTextView.class);
    target.mLocalTileTypeViewGroup = Utils.findRequiredViewAsType(source, R.id.local_tile_type_viewgroup, "field 'mLocalTileTypeViewGroup'", ViewGroup.class);
    target.mLocalTileTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.local_tile_type_radiogroup, "field 'mLocalTileTypeRadioGroup'", RadioGroup.class);
    target.mPngRadioButton = Utils.findRequiredViewAsType(source, R.id.png_radiobutton, "field 'mPngRadioButton'", RadioButton.class);
    target.mJpgRadioButton = Utils.findRequiredViewAsType(source, R.id.jpg_radiobutton, "field 'mJpgRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RasterDataSourceEditActivity target = this.target;
    // A second call finds target already null and throws, rather than writing nulls into an
    // activity whose bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mNameEditView = null;
    target.mTypeRadioGroup = null;
    target.mXYZRadioButton = null;
    target.mLocalXYZRadioButton = null;
    target.mUriTipsTextView = null;
    target.mUriEditText = null;
    target.mLocalTileTypeViewGroup = null;
    target.mLocalTileTypeRadioGroup = null;
    target.mPngRadioButton = null;
    target.mJpgRadioButton = null;
  }
}
