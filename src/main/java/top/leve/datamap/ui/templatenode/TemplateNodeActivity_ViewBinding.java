/*
 * Wires a TemplateNodeActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching activity field. For eight of those views it also installs a
 * click listener that calls the matching handler on the activity. The clickable views are kept in
 * this object's own fields because unbind needs them to detach the listeners after the activity's
 * fields are cleared. The expected order is the constructor once, then unbind at most once; a
 * second unbind throws.
 */
package top.leve.datamap.ui.templatenode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

public class TemplateNodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a repeated
   * call.
   */
  private TemplateNodeActivity target;

  /**
   * Each of the eight View fields holds the same object as the matching activity field. They are
   * kept separately so unbind can remove each listener without reading the activity.
   */
  private View addEntityView;

  private View manageEntityView;

  private View deleteEntityView;

  private View addAttributeView;

  private View manageAttributeView;

  private View selectAllAttrView;

  private View clearAttrSelectionView;

  private View deleteAttrView;

  public TemplateNodeActivity_ViewBinding(final TemplateNodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when source has no view with this id or
    // the view is not a Toolbar. The quoted text names the field in that message, so construction
    // fails instead of leaving a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // For clickable views the lookup and the cast are split. findRequiredView gets the raw view,
    // castView checks its type for the field, and the raw view is then kept and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.add_entity_view, "field 'mAddEntityView' and method 'onAddEntityViewClicked'");
    target.mAddEntityView = Utils.castView(view, R.id.add_entity_view, "field 'mAddEntityView'", TextView.class);
    addEntityView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled on the main thread, so a fast double tap calls onAddEntityViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target parameter, not the field, so it keeps calling
        // this activity until unbind removes the listener.
        target.onAddEntityViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_entity_view, "field 'mManageEntityView' and method 'onManageEntityViewClicked'");
    target.mManageEntityView = Utils.castView(view, R.id.manage_entity_view, "field 'mManageEntityView'", TextView.class);
    manageEntityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageEntityViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_entity_view, "field 'mDeleteEntityView' and method 'onDeleteEntityViewClicked'");
    target.mDeleteEntityView = Utils.castView(view, R.id.delete_entity_view, "field 'mDeleteEntityView'", TextView.class);
    deleteEntityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteEntityViewClicked();
      }
    });
    // The two popup-menu image views are bound as fields only, and no listener is set for them
    // here.
    target.mEntityPopupMenuImageView = Utils.findRequiredViewAsType(source, R.id.imageview_entity_popup_menu, "field 'mEntityPopupMenuImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_attribute_view, "field 'mAddAttributeView' and method 'onAddAttributeViewClicked'");
    target.mAddAttributeView = Utils.castView(view, R.id.add_attribute_view, "field 'mAddAttributeView'", TextView.class);
    addAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAttributeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_attribute_view, "field 'mManageAttributeView' and method 'onManageAttributeViewClicked'");
    target.mManageAttributeView = Utils.castView(view, R.id.manage_attribute_view, "field 'mManageAttributeView'", TextView.class);
    manageAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageAttributeViewClicked();
      }
    });
    target.mAttributePopupMenuImageView = Utils.findRequiredViewAsType(source, R.id.imageview_attribute_popup_menu, "field 'mAttributePopupMenuImageView'", ImageView.class);
    // These display views and the bottom panel get no listeners, so unbind only clears their
    // fields.
    target.mRootTipsTextView = Utils.findRequiredViewAsType(source, R.id.textview_root_tips, "field 'mRootTipsTextView'", TextView.class);
    target.mAttributeWarningView = Utils.findRequiredViewAsType(source, R.id.attribute_warning_view, "field 'mAttributeWarningView'", TextView.class);
    target.mBottomAttrControlPanel = Utils.findRequiredViewAsType(source, R.id.bottom_attr_control_panel, "field 'mBottomAttrControlPanel'", ViewGroup.class);
    // The three attribute-selection controls follow the same find, cast, keep and listen pattern
    // as the entity controls above, each calling its own handler.
    view = Utils.findRequiredView(source, R.id.select_all_attr_view, "field 'mSelectAllAttrView' and method 'onSelectAllAttributeViewClicked'");
    target.mSelectAllAttrView = Utils.castView(view, R.id.select_all_attr_view, "field 'mSelectAllAttrView'", TextView.class);
    selectAllAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllAttributeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_attr_selection_view, "field 'mClearAttrSelectionView' and method 'onClearAttributeSelectionViewClicked'");
    target.mClearAttrSelectionView = Utils.castView(view, R.id.clear_attr_selection_view, "field 'mClearAttrSelectionView'", TextView.class);
    clearAttrSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearAttributeSelectionViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_attr_view, "field 'mDeleteAttrView' and method 'onDeleteAttributeViewClicked'");
    target.mDeleteAttrView = Utils.castView(view, R.id.delete_attr_view, "field 'mDeleteAttrView'", TextView.class);
    deleteAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAttributeViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TemplateNodeActivity target = this.target;
    // The target field doubles as the bound flag. It is read and cleared first, so a second unbind
    // throws instead of failing on a null view further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads these fields sees null.
    target.mToolbar = null;
    target.mAddEntityView = null;
    target.mManageEntityView = null;
    target.mDeleteEntityView = null;
    target.mEntityPopupMenuImageView = null;
    target.mAddAttributeView = null;
    target.mManageAttributeView = null;
    target.mAttributePopupMenuImageView = null;
    target.mRootTipsTextView = null;
    target.mAttributeWarningView = null;
    target.mBottomAttrControlPanel = null;
    target.mSelectAllAttrView = null;
    target.mClearAttrSelectionView = null;
    target.mDeleteAttrView = null;

    // Removing each listener drops its captured reference to the activity, and nulling the kept
    // view drops this object's reference to the view.
    addEntityView.setOnClickListener(null);
    addEntityView = null;
    manageEntityView.setOnClickListener(null);
    manageEntityView = null;
    deleteEntityView.setOnClickListener(null);
    deleteEntityView = null;
    addAttributeView.setOnClickListener(null);
    addAttributeView = null;
    manageAttributeView.setOnClickListener(null);
    manageAttributeView = null;
    selectAllAttrView.setOnClickListener(null);
    selectAllAttrView = null;
    clearAttrSelectionView.setOnClickListener(null);
    clearAttrSelectionView = null;
    deleteAttrView.setOnClickListener(null);
    deleteAttrView = null;
  }
}
