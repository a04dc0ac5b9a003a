/*
 * Binds the style edit screen's views to the activity and connects its click targets to handler
 * methods. The constructor finds views by resource id under the root view and stores twenty-two of
 * them in activity fields. It attaches debounced click listeners to eight views; four of these,
 * the point, stroke, fill and text color buttons, are click targets only and get no activity
 * field. All eight clickable views are also kept in this binding so that unbind, which may run
 * only once, can detach their listeners after the activity fields are nulled.
 */
package top.leve.datamap.ui.styleedit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.FillPreviewView;
import top.leve.datamap.ui.custom.PointPreviewView;
import top.leve.datamap.ui.custom.StrokePreviewView;
import top.leve.datamap.ui.custom.TextPreview;

public class StyleEditActivity_ViewBinding implements Unbinder {
  private StyleEditActivity target;

  /**
   * This field and the seven below hold clickable views only so that unbind can remove their
   * listeners.
   */
  private View addFieldValueView;

  private View pointRadiusView;

  private View strokeWidthView;

  private View pointColorView;

  private View fillColorView;

  private View textSizeView;

  private View textColorView;

  private View strokeColorView;

  /**
   * target is final because each anonymous listener below captures it and calls its handler on
   * click.
   */
  public StyleEditActivity_ViewBinding(final StyleEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found with findRequiredView, cast into its activity
    // field where one exists, then stored in this binding and given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStyleConditionViewGroup = Utils.findRequiredViewAsType(source, R.id.style_condition_viewgroup, "field 'mStyleConditionViewGroup'", ViewGroup.class);
    target.mFieldNameTextView = Utils.findRequiredViewAsType(source, R.id.field_name_textview, "field 'mFieldNameTextView'", TextView.class);
    // The description names both the field and the handler, so the error for a missing view points
    // to everything that depends on it.
    view = Utils.findRequiredView(source, R.id.add_field_value_imageview, "field 'mAddFieldValueImageView' and method 'onAddFieldValue'");
    target.mAddFieldValueImageView = Utils.castView(view, R.id.add_field_value_imageview, "field 'mAddFieldValueImageView'", ImageView.class);
    addFieldValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handlers here take no argument, so the clicked view passed to doClick is discarded.
        target.onAddFieldValue();
      }
    });
    target.mPointPreviewView = Utils.findRequiredViewAsType(source, R.id.point_preview, "field 'mPointPreviewView'", PointPreviewView.class);
    // This text view is both an activity field and a click target for the radius picker. The seek
    // bar bound below is only stored in a field and gets no listener here.
    view = Utils.findRequiredView(source, R.id.point_radius_textview, "field 'mPointRadiusTextView' and method 'onPickPointRadius'");
    target.mPointRadiusTextView = Utils.castView(view, R.id.point_radius_textview, "field 'mPointRadiusTextView'", TextView.class);
    pointRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickPointRadius();
      }
    });
    // The color previews for point, stroke, fill and text all use FillPreviewView, while each
    // section's main preview has its own class.
    target.mPointColorPreview = Utils.findRequiredViewAsType(source, R.id.point_color_preview, "field 'mPointColorPreview'", FillPreviewView.class);
    target.mPointColorTextView = Utils.findRequiredViewAsType(source, R.id.point_color_textview, "field 'mPointColorTextView'", TextView.class);
    target.mPointRadiusSeekBar = Utils.findRequiredViewAsType(source, R.id.point_radius_seekbar, "field 'mPointRadiusSeekBar'", SeekBar.class);
    target.mStrokePreviewView = Utils.findRequiredViewAsType(source, R.id.stroke_preview, "field 'mStrokePreviewView'", StrokePreviewView.class);
    view = Utils.findRequiredView(source, R.id.stroke_width_textview, "field 'mStrokeWidthTextView' and method 'onPickStrokeWidth'");
    target.mStrokeWidthTextView = Utils.castView(view, R.id.stroke_width_textview, "field 'mStrokeWidthTextView'", TextView.class);
    strokeWidthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickStrokeWidth();
      }
    });
    target.mStrokeColorPreview = Utils.findRequiredViewAsType(source, R.id.stroke_color_preview, "field 'mStrokeColorPreview'", FillPreviewView.class);
    target.mStrokeColorTextView = Utils.findRequiredViewAsType(source, R.id.stroke_color_textview, "field 'mStrokeColorTextView'", TextView.class);
    target.mStrokeWidthSeekBar = Utils.findRequiredViewAsType(source, R.id.stroke_width_seekbar, "field 'mStrokeWidthSeekBar'", SeekBar.class);
    target.mFillPreviewView = Utils.findRequiredViewAsType(source, R.id.fill_preview, "field 'mFillPreviewView'", FillPreviewView.class);
    target.mFillColorPreview = Utils.findRequiredViewAsType(source, R.id.fill_color_preview, "field 'mFillColorPreview'", FillPreviewView.class);
    target.mFillColorTextView = Utils.findRequiredViewAsType(source, R.id.fill_color_textview, "field 'mFillColorTextView'", TextView.class);
    target.mTextPreview = Utils.findRequiredViewAsType(source, R.id.text_preview, "field 'mTextPreview'", TextPreview.class);
    view = Utils.findRequiredView(source, R.id.text_size_textview, "field 'mTextSizeTextView' and method 'onPickTextSize'");
    target.mTextSizeTextView = Utils.castView(view, R.id.text_size_textview, "field 'mTextSizeTextView'", TextView.class);
    textSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickTextSize();
      }
    });
    target.mTextColorPreview = Utils.findRequiredViewAsType(source, R.id.text_color_preview, "field 'mTextColorPreview'", FillPreviewView.class);
    target.mTextColorTextView = Utils.findRequiredViewAsType(source, R.id.text_color_textview, "field 'mTextColorTextView'", TextView.class);
    target.mTextSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.text_size_seekbar, "field 'mTextSizeSeekBar'", SeekBar.class);
    // From here on the views are click targets only: nothing is cast, so any View class under
    // these ids is accepted.
    view = Utils.findRequiredView(source, R.id.point_color_button, "method 'onPickPointColor'");
    pointColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickPointColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.stroke_color_button, "method 'onPickStrokeColor'");
    strokeColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickStrokeColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.fill_color_button, "method 'onPickFillColor'");
    fillColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickFillColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_color_button, "method 'onPickTextColor'");
    textColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickTextColor();
      }
    });
  }

  @Override
  public void unbind() {
    StyleEditActivity target = this.target;
    // target is copied to a local before the binding's own reference is dropped, so the activity
    // fields can still be cleared afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStyleConditionViewGroup = null;
    target.mFieldNameTextView = null;
    target.mAddFieldValueImageView = null;
    target.mPointPreviewView = null;
    target.mPointRadiusTextView = null;
    target.mPointColorPreview = null;
    target.mPointColorTextView = null;
    target.mPointRadiusSeekBar = null;
    target.mStrokePreviewView = null;
    target.mStrokeWidthTextView = null;
    target.mStrokeColorPreview = null;
    target.mStrokeColorTextView = null;
    target.mStrokeWidthSeekBar = null;
    target.mFillPreviewView = null;
    target.mFillColorPreview = null;
    target.mFillColorTextView = null;
    target.mTextPreview = null;
    target.mTextSizeTextView = null;
    target.mTextColorPreview = null;
    target.mTextColorTextView = null;
    target.mTextSizeSeekBar = null;

    // Removing the listeners keeps these views from holding the anonymous listeners, each of which
    // captures target, so a later click cannot call into the activity.
    addFieldValueView.setOnClickListener(null);
    addFieldValueView = null;
    pointRadiusView.setOnClickListener(null);
    pointRadiusView = null;
    strokeWidthView.setOnClickListener(null);
    strokeWidthView = null;
    textSizeView.setOnClickListener(null);
    textSizeView = null;
    pointColorView.setOnClickListener(null);
    pointColorView = null;
    strokeColorView.setOnClickListener(null);
    strokeColorView = null;
    fillColorView.setOnClickListener(null);
    fillColorView = null;
    textColorView.setOnClickListener(null);
    textColorView = null;
  }
}
