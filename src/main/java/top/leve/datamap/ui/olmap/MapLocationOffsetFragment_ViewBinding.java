/*
 * Binds MapLocationOffsetFragment to its inflated view. The two offset labels, the step bar and
 * the GCJ02 switch are assigned to the fragment's fields. Seven views get debounced listeners that
 * call onConfirmed, onReset, onCanceled and the four nudge handlers. The fragment creates this
 * binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView. unbind sets
 * those fields back to null, and the fragment checks for that null to decide between writing a
 * label and queueing a pending update.
 */
package top.leve.datamap.ui.olmap;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.BubbleSeekBar;

public class MapLocationOffsetFragment_ViewBinding implements Unbinder {
  private MapLocationOffsetFragment target;

  /**
   * These seven fields exist only so unbind can remove the click listeners; the fragment never
   * reads them.
   */
  private View confirmView;

  private View resetView;

  private View cancelView;

  private View minusLngView;

  private View plusLngView;

  private View minusLatView;

  private View plusLatView;

  public MapLocationOffsetFragment_ViewBinding(final MapLocationOffsetFragment target,
      View source) {
    this.target = target;

    View view;
    // These IDs match the fragment's @BindView annotations. If a view is missing, the lookup
    // throws and the message includes the quoted field name.
    target.mLongitudeOffsetTextView = Utils.findRequiredViewAsType(source, 2131362756, "field 'mLongitudeOffsetTextView'", TextView.class);
    target.mLatitudeOffsetTextView = Utils.findRequiredViewAsType(source, 2131362709, "field 'mLatitudeOffsetTextView'", TextView.class);
    target.mOffsetStepBar = Utils.findRequiredViewAsType(source, 2131363264, "field 'mOffsetStepBar'", BubbleSeekBar.class);
    target.mGCJ02Switch = Utils.findRequiredViewAsType(source, 2131362411, "field 'mGCJ02Switch'", Switch.class);
    view = Utils.findRequiredView(source, 2131362084, "method 'onConfirmed'");
    confirmView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread re-enables
    // it, so a fast double tap on a nudge button changes the offset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmed();
      }
    });
    view = Utils.findRequiredView(source, 2131363073, "method 'onReset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, 2131362029, "method 'onCanceled'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCanceled();
      }
    });
    view = Utils.findRequiredView(source, 2131362004, "method 'onMinusLngButtonClicked'");
    minusLngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusLngButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362166, "method 'onPlusLngButtonClicked'");
    plusLngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusLngButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362842, "method 'onMinusLatButtonClicked'");
    minusLatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusLatButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362844, "method 'onPlusLatButtonClicked'");
    plusLatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusLatButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapLocationOffsetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeat call throw at the check above instead of
    // clearing everything a second time.
    this.target = null;

    target.mLongitudeOffsetTextView = null;
    target.mLatitudeOffsetTextView = null;
    target.mOffsetStepBar = null;
    target.mGCJ02Switch = null;

    // The listeners captured the fragment, so detaching them stops the destroyed view from
    // referencing it.
    confirmView.setOnClickListener(null);
    confirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    minusLngView.setOnClickListener(null);
    minusLngView = null;
    plusLngView.setOnClickListener(null);
    plusLngView = null;
    minusLatView.setOnClickListener(null);
    minusLatView = null;
    plusLatView.setOnClickListener(null);
    plusLatView = null;
  }
}
