/*
 * Loads every consume event from the Mode and passes the list straight to the view's fragment.
 */
package top.leve.datamap.ui.consumeevent;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.ui.base.BasePresenter;

public class ConsumeEventActivityPresenter extends BasePresenter<ConsumeEventActivity> implements
    ConsumeEventActivityMVP.Presenter {

  @Inject
  ConsumeEventActivityMVP.Mode mMode;

  @Inject
  public  ConsumeEventActivityPresenter(ConsumeEventActivityMVP.Mode mode) {
    mMode = mode;
  }

  @Override
  public void populateDataIntoFragment() {
    List<ConsumeEvent> consumeEventList = mMode.getAllConsumeEvent();
    // mView and its mFragment must be non-null when this runs, as both are dereferenced without a
    // check.
    mView.mFragment.populateData(consumeEventList);
  }
}
