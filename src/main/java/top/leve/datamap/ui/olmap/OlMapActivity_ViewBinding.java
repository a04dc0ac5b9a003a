/*
 * Binds OlMapActivity's two image views, three text views and control panel FrameLayout to its
 * fields. Only the GPS info text view is clickable, and its debounced taps call
 * toggleGPSInfoFormat. unbind clears all six fields and that one listener, and throws if it runs
 * twice.
 */
package top.leve.datamap.ui.olmap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OlMapActivity_ViewBinding implements Unbinder {
  private OlMapActivity target;

  private View gpsInfoView;

  public OlMapActivity_ViewBinding(final OlMapActivity target, View source) {
    this.target = target;

    View view;
    target.mBackImageView = Utils.findRequiredViewAsType(source, 2131361970, "field 'mBackImageView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, 2131363385, "field 'mTitleView'", TextView.class);
    target.mMoreMenuImageView = Utils.findRequiredViewAsType(source, 2131363088, "field 'mMoreMenuImageView'", ImageView.class);
    // This view is found once and then cast, so it can fill mGpsInfoTextView and also hold the
    // click listener. gpsInfoView keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, 2131362420, "field 'mGpsInfoTextView' and method 'toggleGPSInfoFormat'");
    target.mGpsInfoTextView = Utils.castView(view, 2131362420, "field 'mGpsInfoTextView'", TextView.class);
    gpsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleGPSInfoFormat();
      }
    });
    // These lookups come after the listener setup but do not depend on it; each one still throws
    // if its view is missing.
    target.mGpsSatelliteNumTextView = Utils.findRequiredViewAsType(source, 2131362421, "field 'mGpsSatelliteNumTextView'", TextView.class);
    target.mControlPanelContainer = Utils.findRequiredViewAsType(source, 2131362101, "field 'mControlPanelContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OlMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImageView = null;
    target.mTitleView = null;
    target.mMoreMenuImageView = null;
    target.mGpsInfoTextView = null;
    target.mGpsSatelliteNumTextView = null;
    target.mControlPanelContainer = null;

    gpsInfoView.setOnClickListener(null);
    gpsInfoView = null;
  }
}
