/*
 * Binds four views of the audio picker screen to the activity and routes clicks on the apply view
 * to the activity's onApplySelection. The clickable view is also kept in this binding, so unbind
 * can remove its listener before dropping it; the other three views only get assigned to fields.
 * Unbind must run only once, since it throws when the target is already cleared.
 */
package top.leve.datamap.ui.audiopicker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioPickerActivity_ViewBinding implements Unbinder {
    private AudioPickerActivity target;

    /**
     * Kept separately from the activity's field so unbind can still reach the view to detach its
     * click listener.
     */
    private View applyTextView;

    public AudioPickerActivity_ViewBinding(final AudioPickerActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131363058, "field 'mRecyclerView'", RecyclerView.class);
        // The lookup and the cast are split so the same view can serve both as a field and as the
        // listener's host; the message names both uses for the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, 2131361928, "field 'mApplyTextView' and method 'onApplySelection'");
        target.mApplyTextView = Utils.castView(view, 2131361928, "field 'mApplyTextView'", TextView.class);
        applyTextView = view;
        // The debouncing listener drops further clicks until the main thread has run its posted
        // re-enable, so a fast double tap calls onApplySelection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplySelection();
            }
        });
        target.mSelectionInfoTextView = Utils.findRequiredViewAsType(source, 2131363162, "field 'mSelectionInfoTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AudioPickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mApplyTextView = null;
        target.mSelectionInfoTextView = null;

        // Removing the listener breaks the link from the view to the anonymous listener, which
        // holds the activity through the captured final target.
        applyTextView.setOnClickListener(null);
        applyTextView = null;
    }
}
