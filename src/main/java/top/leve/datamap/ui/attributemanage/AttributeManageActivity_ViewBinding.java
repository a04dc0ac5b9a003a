/*
 * Finds the toolbar, a clearable search field and a fragment container in the activity's view and
 * assigns them to its fields; unbind nulls those three fields and the target. No listeners are
 * set, so nothing else needs undoing, and calling unbind twice throws.
 */
package top.leve.datamap.ui.attributemanage;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.ui.custom.ClearableEditTextView;

public class AttributeManageActivity_ViewBinding implements Unbinder {
    private AttributeManageActivity target;

    public AttributeManageActivity_ViewBinding(AttributeManageActivity target, View source) {
        this.target = target;

        // This field has no m prefix, unlike the others, and is assigned under that exact name.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'toolbar'", Toolbar.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, 2131363136, "field 'mSearchEditText'", ClearableEditTextView.class);
        // The container is only stored here; whatever fragment goes into it is placed by the
        // activity itself.
        target.mBottomFragmentContainerView = Utils.findRequiredViewAsType(source, 2131361992, "field 'mBottomFragmentContainerView'", FragmentContainerView.class);
    }

    @Override
    public void unbind() {
        AttributeManageActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise run on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mSearchEditText = null;
        target.mBottomFragmentContainerView = null;
    }
}
