/*
 * Binds the RecyclerView and reset button fields of VectorDataSourcePopupFragment and wires
 * debounced click listeners for the reset button and the blank area. unbind nulls the fields and
 * detaches both listeners, and a second unbind throws IllegalStateException.
 */
package top.leve.datamap.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class VectorDataSourcePopupFragment_ViewBinding implements Unbinder {
  private VectorDataSourcePopupFragment target;

  /**
   * Kept so unbind can remove the reset button's listener independently of the fragment's field.
   */
  private View resetButtonView;

  private View blankSpaceView;

  public VectorDataSourcePopupFragment_ViewBinding(final VectorDataSourcePopupFragment target,
      View source) {
    this.target = target;

    View view;
    // No listener is attached to the RecyclerView, so it is looked up and type-checked in one
    // call.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mResetButton' and method 'onResetButtonClicked'");
    target.mResetButton = Utils.castView(view, R.id.reset, "field 'mResetButton'", TextView.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onResetButtonClicked();
      }
    });
    // The blank area has no field in the fragment, so it is found by id only to attach its click
    // handler, and this class keeps the only reference.
    view = Utils.findRequiredView(source, R.id.blank_space, "method 'onBlankSpaceClicked'");
    blankSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBlankSpaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VectorDataSourcePopupFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mResetButton = null;

    // Removing the listeners drops the anonymous classes that capture target.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    blankSpaceView.setOnClickListener(null);
    blankSpaceView = null;
  }
}
