/*
 * Binds ScannerFragment's value text view and sends start_scan clicks to startScan(). unbind()
 * nulls the field and removes the listener, and it throws if called a second time.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  /**
   * Kept only so unbind() can detach the click listener; the fragment holds no field for
   * start_scan.
   */
  private View view2131363119;

  public ScannerFragment_ViewBinding(final ScannerFragment target, View source) {
    this.target = target;

    View view;
    target.mValueTextValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValueTextValue'", TextView.class);
    // start_scan must exist in the layout, or this lookup throws while binding.
    view = Utils.findRequiredView(source, R.id.start_scan, "method 'startScan'");
    view2131363119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startScan();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mValueTextValue = null;

    view2131363119.setOnClickListener(null);
    view2131363119 = null;
  }
}
