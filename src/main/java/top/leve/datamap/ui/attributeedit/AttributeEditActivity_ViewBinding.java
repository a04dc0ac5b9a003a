/*
 * Binds the activity's toolbar field from the given view and clears it again on unbind; a second
 * unbind throws because the target reference is already null.
 */
package top.leve.datamap.ui.attributeedit;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AttributeEditActivity_ViewBinding implements Unbinder {
    private AttributeEditActivity target;

    public AttributeEditActivity_ViewBinding(AttributeEditActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run once.
        AttributeEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
