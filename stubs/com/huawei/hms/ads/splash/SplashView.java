// Stand-in for com.huawei.hms.ads.splash.SplashView (an ad service, not rebuilt): a plain, empty
// view that loads and shows no ad, so the launcher never waits for one.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SplashView extends FrameLayout {

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
