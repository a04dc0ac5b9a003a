/*
 * Binds the presentation screen's label and style-category inputs, their checkboxes and four style
 * preview views onto a PresentationActivity. Taps on the field list icon, the style category field
 * list icon and the default style view go to the activity's handlers. Those three views get no
 * activity field, so the private View fields are the only references unbind has for removing their
 * listeners. Every lookup happens in the constructor and throws when an id is absent or its view
 * has another type. unbind nulls the nine fields, detaches the three listeners and rejects a
 * second call.
 */
package top.leve.datamap.ui.presentation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.FillPreviewView;
import top.leve.datamap.ui.custom.PointPreviewView;
import top.leve.datamap.ui.custom.StrokePreviewView;
import top.leve.datamap.ui.custom.TextPreview;

public class PresentationActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value makes any later unbind throw.
   */
  private PresentationActivity target;

  /**
   * Like the other two View fields, this is the only reference to a view the activity never
   * receives as a field.
   */
  private View fieldListIconView;

  private View defaultStyleView;

  private View styleCategoryFieldIconView;

  public PresentationActivity_ViewBinding(PresentationActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLabelExpressionEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.presentation_label_expression_view,
            "field 'mLabelExpressionEditText'",
            EditText.class);
    // The checkboxes are bound as fields only, with no change listener attached here.
    target.mLabelCheckBox =
        Utils.findRequiredViewAsType(source, R.id.presentation_label_checkbox, "field 'mLabelCheckBox'", CheckBox.class);
    target.mStyleCategoryFieldEditText =
        Utils.findRequiredViewAsType(
            source,
            R.id.presentation_style_category_field_edit_text,
            "field 'mStyleCategoryFieldEditText'",
            EditText.class);
    target.mStyleCategoryFiledCheckBox =
        Utils.findRequiredViewAsType(
            source,
            R.id.presentation_style_category_field_checkbox,
            "field 'mStyleCategoryFiledCheckBox'",
            CheckBox.class);
    // Each preview must be the named custom class or a subclass, as findRequiredViewAsType checks.
    target.mPointPreviewView =
        Utils.findRequiredViewAsType(source, R.id.point_preview_view, "field 'mPointPreviewView'", PointPreviewView.class);
    target.mStrokePreviewView =
        Utils.findRequiredViewAsType(source, R.id.stroke_preview_view, "field 'mStrokePreviewView'", StrokePreviewView.class);
    target.mFillPreviewView =
        Utils.findRequiredViewAsType(source, R.id.fill_preview_view, "field 'mFillPreviewView'", FillPreviewView.class);
    target.mTextPreview = Utils.findRequiredViewAsType(source, R.id.text_preview, "field 'mTextPreview'", TextPreview.class);
    View view;
    // Looked up without a cast because only a method is bound; the quoted text names that method
    // in any missing-view error.
    view = Utils.findRequiredView(source, R.id.presentation_field_list_view, "method 'onFieldListIconClicked'");
    fieldListIconView = view;
    // Debounced, so a double tap opens the handler only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onFieldListIconClicked();
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.presentation_style_category_field_list_view,
            "method 'onStyleCategoryFiledListIconClicked'");
    styleCategoryFieldIconView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onStyleCategoryFiledListIconClicked();
          }
        });
    // The lookups are independent of one another, so their order here does not need to follow the
    // order of the fields.
    view = Utils.findRequiredView(source, R.id.default_style, "method 'onDefaultStyleClicked'");
    defaultStyleView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onDefaultStyleClicked();
          }
        });
  }

  @Override
  public void unbind() {
    PresentationActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls each of the nine bound fields so the activity no longer holds these views.
    target.mToolbar = null;
    target.mLabelExpressionEditText = null;
    target.mLabelCheckBox = null;
    target.mStyleCategoryFieldEditText = null;
    target.mStyleCategoryFiledCheckBox = null;
    target.mPointPreviewView = null;
    target.mStrokePreviewView = null;
    target.mFillPreviewView = null;
    target.mTextPreview = null;

    // Removing each listener drops the anonymous class and its captured target.
    fieldListIconView.setOnClickListener(null);
    fieldListIconView = null;
    styleCategoryFieldIconView.setOnClickListener(null);
    styleCategoryFieldIconView = null;
    defaultStyleView.setOnClickListener(null);
    defaultStyleView = null;
  }
}
