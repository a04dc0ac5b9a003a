/*
 * Connects ProjectActivity's layout to the activity. The constructor looks up six display views
 * and fifteen icon-text views by id and assigns them to the activity's fields. It attaches click
 * listeners to those fifteen icons and to three views that get no field, and each listener
 * forwards to a no-argument activity method. Every clickable view is also kept in a private field
 * of this binder so that unbind can later detach its listener. Construct the binder only after the
 * activity's layout exists under source; after unbind the activity's view fields are null, and a
 * second unbind throws.
 */
package top.leve.datamap.ui.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.IconTextView;

public class ProjectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private ProjectActivity target;

  /**
   * Each View field in this group holds one clickable view found in the constructor. They exist
   * only so that unbind can remove the listeners, because every listener captures the activity.
   */
  private View backupTemplateView;

  private View exportNewTemplateView;

  private View createProjectByCopyView;

  private View backupDataView;

  private View emergencyBackupDataView;

  private View templateGraphView;

  private View exportCsvView;

  private View exportExcelView;

  private View exportSqliteView;

  private View exportHtmlView;

  private View browseHtmlDataView;

  private View pluginView;

  private View authorizeView;

  private View scanView;

  private View shareView;

  private View securityTipView;

  private View startWorkingView;

  private View changeProfileImageView;

  /**
   * Each lookup throws from Utils if its id is absent under source or the view has the wrong type,
   * so a layout missing any one of these ids fails here at construction rather than later through
   * a null field.
   */
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, then cast into the
    // activity field and stored in the binder field, so the field and the listener refer to the
    // same instance.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted description
    // appears only in the exception message when the id is missing or the type does not match.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProjectIdTextView = Utils.findRequiredViewAsType(source, R.id.projectIdTextView, "field 'mProjectIdTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mProfileImageImageView = Utils.findRequiredViewAsType(source, R.id.profileImageImageView, "field 'mProfileImageImageView'", ImageView.class);
    target.mAdminSignView = Utils.findRequiredViewAsType(source, R.id.adminSignView, "field 'mAdminSignView'", ImageView.class);
    target.mProjectIntroTextView = Utils.findRequiredViewAsType(source, R.id.projectIntroTextView, "field 'mProjectIntroTextView'", TextView.class);
    // For views that are both a field and a click target, findRequiredView returns a plain View
    // and castView then narrows it to IconTextView; the description names both the field and the
    // method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.backupTemplateIconText, "field 'mBackupTemplateIconText' and method 'backupTemplate'");
    target.mBackupTemplateIconText = Utils.castView(view, R.id.backupTemplateIconText, "field 'mBackupTemplateIconText'", IconTextView.class);
    backupTemplateView = view;
    // DebouncingOnClickListener passes onClick through to doClick but ignores clicks while a
    // re-enable post from an earlier click is still pending. That flag is shared by all such
    // listeners, so two near-simultaneous taps, even on different icons, run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter captured by this anonymous class, which
        // is why unbind must detach the listener to drop the view's reference to the activity.
        target.backupTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.exportNewTemplateIconText, "field 'mExportNewTemplateIconText' and method 'exportNewTemplate'");
    target.mExportNewTemplateIconText = Utils.castView(view, R.id.exportNewTemplateIconText, "field 'mExportNewTemplateIconText'", IconTextView.class);
    exportNewTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exportNewTemplate();
      }
    });
    view = Utils.findRequiredView(source, R.id.createProjectByDuplicationIconText, "field 'mCreateProjectByDuplicationIconText' and method 'createProjectByCopy'");
    target.mCreateProjectByDuplicationIconText = Utils.castView(view, R.id.createProjectByDuplicationIconText, "field 'mCreateProjectByDuplicationIconText'", IconTextView.class);
    createProjectByCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createProjectByCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.backupDataIconText, "field 'mBackupDataIconText' and method 'backupData'");
    target.mBackupDataIconText = Utils.castView(view, R.id.backupDataIconText, "field 'mBackupDataIconText'", IconTextView.class);
    backupDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backupData();
      }
    });
    view = Utils.findRequiredView(source, R.id.emergencyBackupDataIconText, "field 'mEmergencyBackupDataIconText' and method 'emergencyBackupData'");
    target.mEmergencyBackupDataIconText = Utils.castView(view, R.id.emergencyBackupDataIconText, "field 'mEmergencyBackupDataIconText'", IconTextView.class);
    emergencyBackupDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emergencyBackupData();
      }
    });
    // As with every listener in this constructor, the method that runs is the one named in the
    // findRequiredView description, and it is called with no arguments.
    view = Utils.findRequiredView(source, R.id.templateGraphIconText, "field 'mTemplateGraphIconText' and method 'navigateToProjectGraph'");
    target.mTemplateGraphIconText = Utils.castView(view, R.id.templateGraphIconText, "field 'mTemplateGraphIconText'", IconTextView.class);
    templateGraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToProjectGraph();
      }
    });
    view = Utils.findRequiredView(source, R.id.exportDataToCsvIconText, "field 'mExportDataToCsvIconText' and method 'exportDataToErisJSON'");
    target.mExportDataToCsvIconText = Utils.castView(view, R.id.exportDataToCsvIconText, "field 'mExportDataToCsvIconText'", IconTextView.class);
    exportCsvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exportDataToErisJSON();
      }
    });
    view = Utils.findRequiredView(source, R.id.exportDataToExcelIconText, "field 'mExportDataToExcelIconText' and method 'onExportToExcel'");
    target.mExportDataToExcelIconText = Utils.castView(view, R.id.exportDataToExcelIconText, "field 'mExportDataToExcelIconText'", IconTextView.class);
    exportExcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportToExcel();
      }
    });
    view = Utils.findRequiredView(source, R.id.exportDataToSqliteIconText, "field 'mExportDataToSqliteIconText' and method 'onExportToSqliteData'");
    target.mExportDataToSqliteIconText = Utils.castView(view, R.id.exportDataToSqliteIconText, "field 'mExportDataToSqliteIconText'", IconTextView.class);
    exportSqliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportToSqliteData();
      }
    });
    view = Utils.findRequiredView(source, R.id.exportDataToHtmlIconText, "field 'mExportDataToHtmlIconText' and method 'exportDataToHtml'");
    target.mExportDataToHtmlIconText = Utils.castView(view, R.id.exportDataToHtmlIconText, "field 'mExportDataToHtmlIconText'", IconTextView.class);
    exportHtmlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exportDataToHtml();
      }
    });
    view = Utils.findRequiredView(source, R.id.browseHtmlDataIconText, "field 'mBrowseHtmlDataIconText' and method 'browseData'");
    target.mBrowseHtmlDataIconText = Utils.castView(view, R.id.browseHtmlDataIconText, "field 'mBrowseHtmlDataIconText'", IconTextView.class);
    browseHtmlDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browseData();
      }
    });
    view = Utils.findRequiredView(source, R.id.pluginIconText, "field 'mPluginIconText' and method 'onPluginClicked'");
    target.mPluginIconText = Utils.castView(view, R.id.pluginIconText, "field 'mPluginIconText'", IconTextView.class);
    pluginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPluginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.authorizeIconText, "field 'mAuthorizeIconText' and method 'showQrCodeForAuthority'");
    target.mAuthorizeIconText = Utils.castView(view, R.id.authorizeIconText, "field 'mAuthorizeIconText'", IconTextView.class);
    authorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showQrCodeForAuthority();
      }
    });
    view = Utils.findRequiredView(source, R.id.scanIconText, "field 'mScanIconText' and method 'scanForAuthorization'");
    target.mScanIconText = Utils.castView(view, R.id.scanIconText, "field 'mScanIconText'", IconTextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanForAuthorization();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareIconText, "field 'mShareIconText' and method 'onShare'");
    target.mShareIconText = Utils.castView(view, R.id.shareIconText, "field 'mShareIconText'", IconTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    // The last three views get a listener but no activity field, so their description strings name
    // only a method. Unbind only detaches their listeners and nulls the binder's references to
    // them.
    view = Utils.findRequiredView(source, R.id.abnormalAuthorizeLayout, "method 'onSecurityTipViewClicked'");
    securityTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecurityTipViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.startWorkingBtn, "method 'startWorking'");
    startWorkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startWorking();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeProfileImageView, "method 'changeProfileImage'");
    changeProfileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeProfileImage();
      }
    });
  }

  /**
   * Releases everything the constructor set up. this.target is read into a local and nulled before
   * any other work, so a second call hits the null check and throws IllegalStateException instead
   * of touching the fields again.
   */
  @Override
  public void unbind() {
    ProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the view hierarchy be collected while the activity
    // object lives on; any activity code that reads these fields after unbind sees null.
    target.mToolbar = null;
    target.mProjectIdTextView = null;
    target.mTitleTextView = null;
    target.mProfileImageImageView = null;
    target.mAdminSignView = null;
    target.mProjectIntroTextView = null;
    target.mBackupTemplateIconText = null;
    target.mExportNewTemplateIconText = null;
    target.mCreateProjectByDuplicationIconText = null;
    target.mBackupDataIconText = null;
    target.mEmergencyBackupDataIconText = null;
    target.mTemplateGraphIconText = null;
    target.mExportDataToCsvIconText = null;
    target.mExportDataToExcelIconText = null;
    target.mExportDataToSqliteIconText = null;
    target.mExportDataToHtmlIconText = null;
    target.mBrowseHtmlDataIconText = null;
    target.mPluginIconText = null;
    target.mAuthorizeIconText = null;
    target.mScanIconText = null;
    target.mShareIconText = null;

    // Each listener is removed before the binder drops its view reference. Without this step the
    // view's anonymous listener would still hold the activity, and a later click would call into
    // it after unbinding.
    backupTemplateView.setOnClickListener(null);
    backupTemplateView = null;
    exportNewTemplateView.setOnClickListener(null);
    exportNewTemplateView = null;
    createProjectByCopyView.setOnClickListener(null);
    createProjectByCopyView = null;
    backupDataView.setOnClickListener(null);
    backupDataView = null;
    emergencyBackupDataView.setOnClickListener(null);
    emergencyBackupDataView = null;
    templateGraphView.setOnClickListener(null);
    templateGraphView = null;
    exportCsvView.setOnClickListener(null);
    exportCsvView = null;
    exportExcelView.setOnClickListener(null);
    exportExcelView = null;
    exportSqliteView.setOnClickListener(null);
    exportSqliteView = null;
    exportHtmlView.setOnClickListener(null);
    exportHtmlView = null;
    browseHtmlDataView.setOnClickListener(null);
    browseHtmlDataView = null;
    pluginView.setOnClickListener(null);
    pluginView = null;
    authorizeView.setOnClickListener(null);
    authorizeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    // These views had no activity field to clear, so detaching the listener and dropping the
    // binder's reference is all the cleanup they need.
    securityTipView.setOnClickListener(null);
    securityTipView = null;
    startWorkingView.setOnClickListener(null);
    startWorkingView = null;
    changeProfileImageView.setOnClickListener(null);
    changeProfileImageView = null;
  }
}
