/*
 * Presenter for the scan screen, typed to ScanActivity, adding nothing beyond BasePresenter.
 */
package top.leve.datamap.ui.scan;

import top.leve.datamap.ui.base.BasePresenter;

public class ScanActivityPresenter
        extends BasePresenter<ScanActivity>
        implements ScanActivityMVP.Presenter {
}
