/*
 * Binds the single-entity collection activity's toolbar and routes clicks on the save view to
 * onSave. The save view is not exposed as a field, and saveView exists only so that unbind can
 * remove its listener.
 */
package top.leve.datamap.ui.datacollectsingleentity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class DataCollectSingleEntityActivity_ViewBinding implements Unbinder {
  private DataCollectSingleEntityActivity target;

  /**
   * The only reference to the save view; the activity never receives it.
   */
  private View saveView;

  public DataCollectSingleEntityActivity_ViewBinding(final DataCollectSingleEntityActivity target,
                                                     View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Binding fails here if R.id.save is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    DataCollectSingleEntityActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.mToolbar = null;

    // Dropping the listener breaks the view's hold on the activity captured by onSave's closure.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
