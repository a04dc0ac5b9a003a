/*
 * Binds a ThirdServiceActivity to its layout: a toolbar plus three DMBarView rows. Each row is
 * stored in the activity's field and given a click listener that calls that row's handler. The
 * rows are also kept here so unbind can remove the listeners. unbind clears the activity fields,
 * detaches the listeners and throws if called a second time.
 */
package top.leve.datamap.ui.thirdservice;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.DMBarView;

public class ThirdServiceActivity_ViewBinding implements Unbinder {
  private ThirdServiceActivity target;

  private View baiduStatisticsSettingView;

  private View huaweiAnalysisView;

  private View adServiceView;

  public ThirdServiceActivity_ViewBinding(final ThirdServiceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not the expected type, makes the lookup throw
    // IllegalStateException, so all four views must exist in source.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.baidu_statistics_setting_view, "field 'mBaiduStatisticsSettingView' and method 'onBaiduStatSettingViewClicked'");
    // castView checks that the view is a DMBarView before it is assigned to the field.
    target.mBaiduStatisticsSettingView = Utils.castView(view, R.id.baidu_statistics_setting_view, "field 'mBaiduStatisticsSettingView'", DMBarView.class);
    baiduStatisticsSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaiduStatSettingViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.huawei_analysis_view, "field 'mHuaweiAnalysisView' and method 'onHuaweiAnalysisViewClicked'");
    target.mHuaweiAnalysisView = Utils.castView(view, R.id.huawei_analysis_view, "field 'mHuaweiAnalysisView'", DMBarView.class);
    huaweiAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHuaweiAnalysisViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_service_view, "field 'mAdServiceView' and method 'onAdServiceViewClicked'");
    target.mAdServiceView = Utils.castView(view, R.id.ad_service_view, "field 'mAdServiceView'", DMBarView.class);
    adServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdServiceViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdServiceActivity target = this.target;
    // A null target means unbind already ran. Clearing it before the other fields makes that check
    // hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBaiduStatisticsSettingView = null;
    target.mHuaweiAnalysisView = null;
    target.mAdServiceView = null;

    // Detaching the listeners removes their captured reference to the activity.
    baiduStatisticsSettingView.setOnClickListener(null);
    baiduStatisticsSettingView = null;
    huaweiAnalysisView.setOnClickListener(null);
    huaweiAnalysisView = null;
    adServiceView.setOnClickListener(null);
    adServiceView = null;
  }
}
