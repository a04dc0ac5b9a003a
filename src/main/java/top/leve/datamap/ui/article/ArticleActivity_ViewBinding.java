/*
 * Connects an ArticleActivity to a web view, an image-preview overlay holding a PhotoView, and
 * close and save image buttons. Debounced clicks on those buttons call onCloseButtonClicked and
 * onSaveButtonClicked. unbind nulls the six activity fields, detaches both listeners, and throws
 * IllegalStateException if run twice.
 */
package top.leve.datamap.ui.article;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  /**
   * Close and save views are kept here as well as on the activity, so their listeners can be
   * removed after target has been released.
   */
  private View closeButtonView;

  private View saveButtonView;

  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, 2131363467, "field 'mWebView'", WebView.class);
    // Typed only as ViewGroup, so the activity can rely on container behaviour and not on any
    // specific layout class.
    target.mImagePreviewMask = Utils.findRequiredViewAsType(source, 2131362568, "field 'mImagePreviewMask'", ViewGroup.class);
    target.mImageView = Utils.findRequiredViewAsType(source, 2131362973, "field 'mImageView'", PhotoView.class);
    // The local variable view is reused, first for the close button and then for the save button,
    // so each listener is attached before view is reassigned.
    view = Utils.findRequiredView(source, 2131362067, "field 'mCloseImageView' and method 'onCloseButtonClicked'");
    target.mCloseImageView = Utils.castView(view, 2131362067, "field 'mCloseImageView'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131363112, "field 'mSaveImageView' and method 'onSaveButtonClicked'");
    target.mSaveImageView = Utils.castView(view, 2131363112, "field 'mSaveImageView'", ImageView.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, which keeps a rapid
    // double tap from calling onSaveButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.mImagePreviewMask = null;
    target.mImageView = null;
    target.mCloseImageView = null;
    target.mSaveImageView = null;

    // Both listeners capture the activity, so each is detached to release that reference.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
