/*
 * Reads consume event documents, those whose elementType is consume_event, through the generic
 * Couchbase Lite base class. It adds one lookup by event_code and a listing sorted by event_code
 * in descending order.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;

import java.util.List;

import top.leve.datamap.data.model.ConsumeEvent;
import top.leve.datamap.data.repository.ConsumeEventRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBConsumeEventRepository extends CBDocumentRepositoryImpl<ConsumeEvent>
    implements ConsumeEventRepository {

  private final Database mDatabase;

  public CBConsumeEventRepository(Database mDatabase) {
    super(mDatabase, "elementType", "consume_event");
    this.mDatabase = mDatabase;
  }

  @Override
  ConsumeEvent cbDictionaryToBean(DictionaryInterface rowDi) {
    return CBDictionaryToBeanUtil.toConsumeEvent(rowDi);
  }

  @Override
  public ConsumeEvent findOneByEventCode(String code) {
    Expression expression =
        getBaseExpression().and(Expression.property("event_code").equalTo(Expression.string(code)));
    // Returns the first document with that code, or null if none matches.
    return findOne(expression);
  }

  @Override
  public List<ConsumeEvent> findAllOrdered() {
    // Descending order on the code, so codes B2 and A1 come back as B2 then A1.
    Ordering ordering = Ordering.property("event_code").descending();
    return findAll(getBaseExpression(), ordering);
  }
}
