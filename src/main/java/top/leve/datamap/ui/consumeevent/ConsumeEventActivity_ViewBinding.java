/*
 * Binds only the toolbar of ConsumeEventActivity: the constructor stores it in the activity's
 * field, and unbind() clears that field.
 */
package top.leve.datamap.ui.consumeevent;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ConsumeEventActivity_ViewBinding implements Unbinder {

    /**
     * 目标绑定对象
     */
    private ConsumeEventActivity target;

    public ConsumeEventActivity_ViewBinding(ConsumeEventActivity target, View view) {
        this.target = target;

        // @BindView(R.id.toolbar) Toolbar mToolbar;
        this.target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ConsumeEventActivity target = this.target;
        // A second unbind() throws here instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }

}
