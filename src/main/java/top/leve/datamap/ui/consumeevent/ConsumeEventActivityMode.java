/*
 * Supplies the consume-event list by delegating to the repository's findAllOrdered; the repository
 * arrives through the constructor and, as an @Inject field, may also be overwritten by member
 * injection.
 */
package top.leve.datamap.ui.consumeevent;

import java.util.List;

import javax.inject.Inject;

import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.data.repository.ConsumeEventRepository;

public class ConsumeEventActivityMode implements ConsumeEventActivityMVP.Mode{

  @Inject
  ConsumeEventRepository mConsumeEventRepository;

  public ConsumeEventActivityMode(ConsumeEventRepository repository) {
    mConsumeEventRepository = repository;
  }

  @Override
  public List<ConsumeEvent> getAllConsumeEvent() {
    return mConsumeEventRepository.findAllOrdered();
  }
}
