/*
 * Stores the manage screen's toolbar in the activity's mToolbar field and nulls it again on
 * unbind. A second unbind throws.
 */
package top.leve.datamap.ui.rasterdatasourcemanage;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class RasterDataSourceManageActivity_ViewBinding implements Unbinder {
  private RasterDataSourceManageActivity target;

  public RasterDataSourceManageActivity_ViewBinding(RasterDataSourceManageActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RasterDataSourceManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the field is cleared, so a repeat call hits the check above.
    this.target = null;

    target.mToolbar = null;
  }
}
