/*
 * Connects a GeoDataActivity to its inflated layout. The constructor looks up three views by id
 * and stores them in the activity's fields. It then finds five buttons and attaches click
 * listeners that forward to the matching handler methods on the activity. Each button is also kept
 * in its own field so that unbind can detach its listener later. The constructor runs once the
 * layout exists, and unbind may run only once after that; a second call throws
 * IllegalStateException.
 */
package top.leve.datamap.ui.geodata;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.ClearableEditTextView;

public class GeoDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private GeoDataActivity target;

    /**
     * These button references are kept only so that unbind can clear their click listeners. There
     * is one field for each listener the constructor attaches.
     */
    private View view2131363149;
    private View view2131362061;
    private View view2131362167;
    private View view2131362843;
    private View view2131362115;

    public GeoDataActivity_ViewBinding(GeoDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent from source or if the view is of
        // another type. The quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mSearchEditText'", ClearableEditTextView.class);
        target.mBottomControlPanelView = Utils.findRequiredViewAsType(source, R.id.bottom_control_panel, "field 'mBottomControlPanelView'", ViewGroup.class);
        // Here only the click handler is bound, so the looked-up view goes into a local and a
        // private field, not into a field of the activity.
        view = Utils.findRequiredView(source, R.id.button_select_all, "method 'onSelectAllButtonClicked'");
        view2131363149 = view;
        // DebouncingOnClickListener calls doClick instead of onClick and ignores further clicks
        // until it re-enables itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAllButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_clear_selection, "method 'onClearSelectionButtonClicked'");
        view2131362061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearSelectionButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_delete, "method 'onDeleteButtonClicked'");
        view2131362167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_move_into_group, "method 'onMoveIntoGroupButtonClicked'");
        view2131362843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoveIntoGroupButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_create_group_and_move_into, "method 'onCreateGroupAndMoveIntoButtonClicked'");
        view2131362115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateGroupAndMoveIntoButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GeoDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first so that a later unbind call fails the check above. The local
        // copy still serves the lines below.
        this.target = null;

        target.mToolbar = null;
        target.mSearchEditText = null;
        target.mBottomControlPanelView = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable.
        view2131363149.setOnClickListener(null);
        view2131363149 = null;
        view2131362061.setOnClickListener(null);
        view2131362061 = null;
        view2131362167.setOnClickListener(null);
        view2131362167 = null;
        view2131362843.setOnClickListener(null);
        view2131362843 = null;
        view2131362115.setOnClickListener(null);
        view2131362115 = null;
    }
}
