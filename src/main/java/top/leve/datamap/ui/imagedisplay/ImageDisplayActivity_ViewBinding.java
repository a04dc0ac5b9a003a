/*
 * Connects ImageDisplayActivity to its layout. The constructor finds the photo view and the delete
 * icon by resource ID and stores them in the activity's fields, and sends taps on the delete and
 * close views to the activity's handlers. unbind undoes all of it, and only once.
 */
package top.leve.datamap.ui.imagedisplay;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class ImageDisplayActivity_ViewBinding implements Unbinder {
  private ImageDisplayActivity target;

  private View deleteView;

  private View closeView;

  public ImageDisplayActivity_ViewBinding(final ImageDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.mPhotoView = Utils.findRequiredViewAsType(source, 2131362973, "field 'mPhotoView'", PhotoView.class);
    // One lookup serves both the mDeleteView field and the click listener: the view is found once
    // and then cast, and the quoted text only labels a failed lookup.
    view = Utils.findRequiredView(source, 2131362165, "field 'mDeleteView' and method 'onDeleteViewClicked'");
    target.mDeleteView = Utils.castView(view, 2131362165, "field 'mDeleteView'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteViewClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362067, "method 'onCloseViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageDisplayActivity target = this.target;
    // The first call sets target to null, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mDeleteView = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
