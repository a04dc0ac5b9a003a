/*
 * Binds the scan screen's barcode scanner view, viewfinder view and flashlight icon to the
 * activity, and sends clicks on the icon to the activity's switchFlashlight method with the
 * clicked view. unbind nulls the three fields and removes the click listener, and may run only
 * once.
 */
package top.leve.datamap.ui.scan;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import top.leve.datamap.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Kept separately from the activity's field so unbind can still detach the listener after that
   * field is nulled.
   */
  private View switchFlashlightView;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeScannerView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.switch_flashlight, "field 'mSwitchFlashlightIcon' and method 'switchFlashlight'");
    target.mSwitchFlashlightIcon = Utils.castView(view, R.id.switch_flashlight, "field 'mSwitchFlashlightIcon'", ImageView.class);
    switchFlashlightView = view;
    // The debouncing listener ignores a click that arrives while a previous debounced click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchFlashlight(v);
      }
    });
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScannerView = null;
    target.mSwitchFlashlightIcon = null;
    target.viewfinderView = null;

    switchFlashlightView.setOnClickListener(null);
    switchFlashlightView = null;
  }
}
