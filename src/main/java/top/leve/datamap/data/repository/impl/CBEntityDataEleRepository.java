/*
 * Reads entity data element documents, elementType entity_data_ele, through the generic Couchbase
 * Lite base class. Lookups use the entity template element id for one record or the entity
 * template id for all of them. The value searches look only at elements flagged forName and match
 * part of value, returned as a whole list or as a Page.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;

import java.util.List;

import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.repository.EntityDataEleRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBEntityDataEleRepository extends CBDocumentRepositoryImpl<EntityDataEle>
        implements EntityDataEleRepository {

    private static final String TAG = CBEntityDataEleRepository.class.getSimpleName();

    private final Database database;

    public CBEntityDataEleRepository(Database database) {
        super(database, "elementType", "entity_data_ele");
        this.database = database;
    }

    @Override
    public EntityDataEle findOneByEntityTemplateEleId(String entityTemplateEleId) {
        Expression expression =
                getBaseExpression().and(Expression.property("entityTemplateEleId").equalTo(Expression.string(entityTemplateEleId)));
        // Returns the first match, or null; no ordering is applied, so with several matches the
        // database's result order decides.
        return findOne(expression);
    }

    @Override
    EntityDataEle cbDictionaryToBean(DictionaryInterface rowDi) {
        return CBDictionaryToBeanUtil.toEntityDataEle(rowDi);
    }

    @Override
    public List<EntityDataEle> findAllByEntityTemplateId(String entityTemplateId) {
        Expression expression =
                getBaseExpression().and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId)));
        return findAll(expression);
    }

    @Override
    public List<EntityDataEle> findAllByValueLikely(String part) {
        // Both conditions must hold: forName exactly true and value containing part. So part oak
        // matches the value red oak only on an element whose forName is true, not one where it is
        // false or missing.
        Expression expression =
                getBaseExpression().and(Expression.property("forName").equalTo(Expression.booleanValue(true))).and(Expression.property("value").like(Expression.string("%" + part + "%")));
        return findAll(expression);
    }

    @Override
    public Page<EntityDataEle> findAllByValueLikely(String part, Pageable pageable) {
        Expression expression =
                getBaseExpression().and(Expression.property("forName").equalTo(Expression.booleanValue(true))).and(Expression.property("value").like(Expression.string("%" + part + "%")));
        // The cast selects the paging overload with a null ordering, so each page comes back
        // unsorted.
        return findAll(expression, (Ordering) null, pageable);
    }
}
