/*
 * Connects MemoActivity to its views. The toolbar and memo EditText are assigned to the activity's
 * fields. Four more views are kept only to hold debounced click listeners that call the activity's
 * button handlers. unbind clears both fields, detaches every listener and drops the view
 * references.
 */
package top.leve.datamap.ui.memo;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemoActivity_ViewBinding implements Unbinder {
  private MemoActivity target;

  private View macButton;

  private View cameraButton;

  private View videoButton;

  private View toolButton;

  public MemoActivity_ViewBinding(final MemoActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    target.mMemoEditText = Utils.findRequiredViewAsType(source, 2131363334, "field 'mMemoEditText'", EditText.class);
    // A lookup that names only a method needs the view just for its listener, so the view is
    // stored in a private field here, not on the activity.
    view = Utils.findRequiredView(source, 2131361958, "method 'onMacButtonClicked'");
    macButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMacButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362024, "method 'onCameraButtonClicked'");
    cameraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131363455, "method 'onVideoButtonClicked'");
    videoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131363390, "method 'onToolButtonClicked'");
    toolButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMemoEditText = null;

    // Each listener captured the final target, so it is removed before the reference is dropped;
    // otherwise a view left behind could keep the activity reachable.
    macButton.setOnClickListener(null);
    macButton = null;
    cameraButton.setOnClickListener(null);
    cameraButton = null;
    videoButton.setOnClickListener(null);
    videoButton = null;
    toolButton.setOnClickListener(null);
    toolButton = null;
  }
}
