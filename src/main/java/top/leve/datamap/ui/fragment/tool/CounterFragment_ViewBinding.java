/*
 * Looks up the fragment's total text view and two buttons in the inflated layout, sending a
 * debounced click on the add button and a long press on the reset button to the fragment's
 * handlers. The button views are held so unbind can detach their listeners and clear every
 * reference. unbind may run only once.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class CounterFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private CounterFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View addButton;

  private View resetButton;

  public CounterFragment_ViewBinding(final CounterFragment target, View source) {
    this.target = target;

    View view;
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTotalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddButtonClicked'");
    addButton = view;
    // The debouncing listener forwards taps to onAddButtonClicked, filtering rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onResetButtonLongClicked'");
    resetButton = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onResetButtonLongClicked();
        // Returning true consumes the long press, so a click is not also delivered.
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    CounterFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalTextView = null;

    addButton.setOnClickListener(null);
    addButton = null;
    resetButton.setOnLongClickListener(null);
    resetButton = null;
  }
}
