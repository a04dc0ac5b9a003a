/*
 * Reads attribute documents from a Couchbase Lite database through the generic base class, so
 * every query starts from the condition elementType = attribute_ele. Lookups by attribute id, by
 * part of the name, and the full listings each add at most one predicate to that base and pass it
 * to the inherited find methods. The full listings sort by editAt, newest first, while the name
 * searches set no order.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;

import java.util.List;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBAttributeRepository extends CBDocumentRepositoryImpl<Attribute>
        implements AttributeRepository {

  private static final String TAG = "CBAttributeRepository";
  private final Database mDatabase;

  public CBAttributeRepository(Database database) {
    super(database, "elementType", "attribute_ele");
    mDatabase = database;
  }

  @Override
  public Attribute getByAttributeId(String attributeId) {
    Expression expression =
        getBaseExpression()
            .and(Expression.property("attributeId").equalTo(Expression.string(attributeId)));
    // findOne gives the first matching row, or null when no attribute has that id.
    return findOne(expression);
  }

  @Override
  public List<Attribute> findAllByNameLikely(String name) {
    // Wrapping the input in % lets LIKE match it anywhere in the name, so the input ab becomes the
    // pattern %ab%.
    Expression expression =
        getBaseExpression().and(Expression.property("name").like(Expression.string("%" + name + "%")));
    return findAll(expression);
  }

  @Override
  public Page<Attribute> findAllByNameLikely(String name, Pageable pageable) {
    Expression expression =
        getBaseExpression().and(Expression.property("name").like(Expression.string("%" + name + "%")));
    // The cast selects the overload taking an ordering and a Pageable; a null ordering leaves rows
    // in the database's own order.
    return findAll(expression, (Ordering) null, pageable);
  }

  @Override
  public List<Attribute> findAll() {
    Ordering ordering = Ordering.property("editAt").descending();
    return findAll(getBaseExpression(), ordering);
  }

  @Override
  public Page<Attribute> findAll(Pageable pageable) {
    Ordering ordering = Ordering.property("editAt").descending();
    return findAll(getBaseExpression(), ordering, pageable);
  }

  @Override
  Attribute cbDictionaryToBean(DictionaryInterface rowDi) {
    return CBDictionaryToBeanUtil.toAttribute(rowDi);
  }
}
