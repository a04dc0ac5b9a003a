/*
 * Binds the arrow, heading text, calibration icon and tips view of CompassFragment and wires their
 * handlers. The calibration icon gets both a debounced click and a long click, add gets a click,
 * and reset gets only a long click. unbind nulls the fields and removes every listener it set, and
 * a second unbind throws IllegalStateException.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class CompassFragment_ViewBinding implements Unbinder {
  private CompassFragment target;

  /**
   * This and the next three view references let unbind remove listeners, including those on add
   * and reset, which have no field in the fragment.
   */
  private View correctIconView;

  private View tipsForCorrectionView;

  private View addButtonView;

  private View resetButtonView;

  public CompassFragment_ViewBinding(final CompassFragment target, View source) {
    this.target = target;

    View view;
    target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrowView'", ImageView.class);
    target.mAzimuthTextView = Utils.findRequiredViewAsType(source, R.id.azimuth, "field 'mAzimuthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.correct_icon, "field 'mCorrectIcon', method 'onCorrectButtonClicked', and method 'onCorrectButtonLongClicked'");
    target.mCorrectIcon = Utils.castView(view, R.id.correct_icon, "field 'mCorrectIcon'", ImageView.class);
    correctIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCorrectButtonClicked();
      }
    });
    // Returning true consumes the long press, so the same touch does not also trigger the click
    // handler.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        target.onCorrectButtonLongClicked();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_for_correction, "field 'mTipsForCorrectionView' and method 'onCorrectTipsViewClicked'");
    target.mTipsForCorrectionView = Utils.castView(view, R.id.tips_for_correction, "field 'mTipsForCorrectionView'", TextView.class);
    tipsForCorrectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCorrectTipsViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onAddButtonClicked'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddButtonClicked();
      }
    });
    // Only a long-click listener is set, so a short tap on reset does nothing.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onResetButtonLongClicked'");
    resetButtonView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        target.onResetButtonLongClicked();
        return true;
      }
    });
  }

  @Override
  public void unbind() {
    CompassFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArrowView = null;
    target.mAzimuthTextView = null;
    target.mCorrectIcon = null;
    target.mTipsForCorrectionView = null;

    // The calibration icon holds two listeners, and both are removed.
    correctIconView.setOnClickListener(null);
    correctIconView.setOnLongClickListener(null);
    correctIconView = null;
    tipsForCorrectionView.setOnClickListener(null);
    tipsForCorrectionView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    resetButtonView.setOnLongClickListener(null);
    resetButtonView = null;
  }
}
