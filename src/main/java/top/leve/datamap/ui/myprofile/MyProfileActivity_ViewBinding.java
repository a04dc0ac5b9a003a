/*
 * Binds MyProfileActivity's toolbar and five DMBarView rows. Each row fills an activity field and
 * also sends debounced clicks to its own handler on the activity. unbind sets all six fields to
 * null, then removes the five row listeners through views this binding kept. A second unbind
 * throws, because target is already null.
 */
package top.leve.datamap.ui.myprofile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.ui.custom.DMBarView;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  /**
   * Each of these private View fields holds the same object as one of the activity's DMBarView
   * fields. Keeping it here lets unbind detach the listener after the activity's own fields have
   * been set to null.
   */
  private View realNameItem;

  private View organizationItem;

  private View positionItem;

  private View invitationCodeItem;

  private View inputInviterItem;

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, 2131363391, "field 'mToolbar'", Toolbar.class);
    // The row is found once as a plain View and then cast. A missing row and a row of the wrong
    // type therefore fail with separate messages that name the field.
    view = Utils.findRequiredView(source, 2131363048, "field 'mRealNameView' and method 'onRealNameItemClicked'");
    target.mRealNameView = Utils.castView(view, 2131363048, "field 'mRealNameView'", DMBarView.class);
    realNameItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRealNameItemClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362939, "field 'mOrganizationView' and method 'onOrganizationItemClicked'");
    target.mOrganizationView = Utils.castView(view, 2131362939, "field 'mOrganizationView'", DMBarView.class);
    organizationItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrganizationItemClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131363003, "field 'mPositionView' and method 'onPositionItemClicked'");
    target.mPositionView = Utils.castView(view, 2131363003, "field 'mPositionView'", DMBarView.class);
    positionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositionItemClicked();
      }
    });
    // This row calls onMyInvitationCodeItemClicked, a name that does not match its field, so
    // search for that name when tracing the row's clicks.
    view = Utils.findRequiredView(source, 2131362580, "field 'mInvitationCodeView' and method 'onMyInvitationCodeItemClicked'");
    target.mInvitationCodeView = Utils.castView(view, 2131362580, "field 'mInvitationCodeView'", DMBarView.class);
    invitationCodeItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyInvitationCodeItemClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131362574, "field 'mInputInviterView' and method 'onInputInviterItemClicked'");
    target.mInputInviterView = Utils.castView(view, 2131362574, "field 'mInputInviterView'", DMBarView.class);
    inputInviterItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInputInviterItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as used. The local copy still lets the lines
    // below reach the activity.
    this.target = null;

    target.mToolbar = null;
    target.mRealNameView = null;
    target.mOrganizationView = null;
    target.mPositionView = null;
    target.mInvitationCodeView = null;
    target.mInputInviterView = null;

    // The listeners are removed through the stored views, because the activity's fields pointing
    // to the same views were set to null just above.
    realNameItem.setOnClickListener(null);
    realNameItem = null;
    organizationItem.setOnClickListener(null);
    organizationItem = null;
    positionItem.setOnClickListener(null);
    positionItem = null;
    invitationCodeItem.setOnClickListener(null);
    invitationCodeItem = null;
    inputInviterItem.setOnClickListener(null);
    inputInviterItem = null;
  }
}
