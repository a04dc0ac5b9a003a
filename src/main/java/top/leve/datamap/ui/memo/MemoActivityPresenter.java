/*
 * Presenter for the memo activity that holds its model, set through the constructor and again by
 * field injection.
 */
package top.leve.datamap.ui.memo;

import javax.inject.Inject;

import top.leve.datamap.ui.base.BasePresenter;

public class MemoActivityPresenter extends BasePresenter<MemoActivity> implements MemoActivityMVP.Presenter {

    @Inject
    public MemoActivityMVP.Model model;

    @Inject
    public MemoActivityPresenter(MemoActivityMVP.Model model) {
        this.model = model;
    }
}
