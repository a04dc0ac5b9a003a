/*
 * Looks up the toolbar, search box and bottom fragment container under source and assigns them to
 * an OptionProfileManageActivity. No listeners are attached, so unbind only has to null those
 * three fields. A second unbind throws, because target is cleared on the first call.
 */
package top.leve.datamap.ui.optionprofilemanage;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

public class OptionProfileManageActivity_ViewBinding implements Unbinder {

  private OptionProfileManageActivity target;

  public OptionProfileManageActivity_ViewBinding(OptionProfileManageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses the same search id as the option item manage screen, so this activity's layout must
    // also declare a view with that id of this type.
    target.mSearchEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.option_item_manage_search_edit_text,
            "field 'mSearchEditText'",
            ClearableEditTextView.class);
    // The container must be an androidx FragmentContainerView, or the type check throws.
    target.mBottomFragmentContainerView =
        Utils.findRequiredViewAsType(
            source,
            R.id.bottom_fragment_container_view,
            "field 'mBottomFragmentContainerView'",
            FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    OptionProfileManageActivity target = this.target;
    // Guards against a repeat call, since this.target is nulled just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.mSearchEditText = null;
    target.mBottomFragmentContainerView = null;
  }
}
