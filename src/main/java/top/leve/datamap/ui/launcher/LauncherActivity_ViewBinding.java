/*
 * Binds LauncherActivity's SplashView field by resource ID when constructed and clears it on
 * unbind. The first unbind sets target to null, so calling unbind again throws
 * IllegalStateException.
 */
package top.leve.datamap.ui.launcher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.hms.ads.splash.SplashView;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.mSplashView = Utils.findRequiredViewAsType(source, 2131363233, "field 'mSplashView'", SplashView.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashView = null;
  }
}
