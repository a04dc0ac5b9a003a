/*
 * Declares the consume-event screen's contracts: the presenter fills its fragment, the Mode lists
 * all consume events.
 */
package top.leve.datamap.ui.consumeevent;

import java.util.List;

import top.leve.datamap.data.model.ConsumeEvent;

public interface ConsumeEventActivityMVP {

  public interface View {}

  public interface Presenter {

    void populateDataIntoFragment();
  }

  public interface Mode {

    List<ConsumeEvent> getAllConsumeEvent();
  }
}
