/*
 * Wires the timer screen's add button to a debounced click handler and its clear button to a
 * long-press handler on a TimerFragment; unbind detaches both and may be called only once.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class TimerFragment_ViewBinding implements Unbinder {

    private TimerFragment target;

    private View addButtonView;
    private View clearButtonView;

    public TimerFragment_ViewBinding(final TimerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClicked'");
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_button, "method 'onClearButtonClicked'");
        clearButtonView = view;
        // Clear responds only to a long press; returning true consumes the press so no ordinary
        // click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                target.onClearButtonClicked();
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        TimerFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only listeners are cleared here, since this binding sets no fragment fields.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        clearButtonView.setOnLongClickListener(null);
        clearButtonView = null;
    }
}
