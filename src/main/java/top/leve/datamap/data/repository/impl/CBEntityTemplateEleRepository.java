/*
 * Couchbase Lite repository for entity template element documents, filtering every lookup in this
 * class by elementType equal to "entity_template_ele". Most lookups add a condition on
 * entityTemplateId, entityTemplateEleId or primaryAttributeIDFlag and hand the expression to the
 * inherited findOne or findAll, which map each result dictionary through cbDictionaryToBean.
 * findAllEntityTemplateId queries the database directly: one pass counts the distinct template
 * ids, and a second fetches one ordered page of them.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBEntityTemplateEleRepository extends CBDocumentRepositoryImpl<EntityTemplateEle>
        implements EntityTemplateEleRepository {


    /**
     * Filter shared by every query in this class; it repeats the property and value given to the
     * superclass constructor, so changing one without the other would make these queries disagree
     * with the inherited ones.
     */
    private final Expression baseExpression = Expression.property("elementType").equalTo(Expression.string("entity_template_ele"));

    /**
     * Kept here because findAllEntityTemplateId builds its queries against the database itself
     * instead of going through the inherited helpers.
     */
    private final Database database;

    public CBEntityTemplateEleRepository(Database database) {
        super(database,"elementType","entity_template_ele");
        this.database = database;
    }

    @Override
    public EntityTemplateEle findByEntityTemplateEleId(String entityTemplateEleId) {
        return findOne(baseExpression.and(Expression.property("entityTemplateEleId").equalTo(Expression.string(entityTemplateEleId))));
    }

    @Override
    public EntityTemplateEle findPrimaryEleByEntityTemplateIdAndFlag(String entityTemplateId, String primaryAttributeIdFlag) {
       // The primary element of a template is the one whose stored primaryAttributeIDFlag (capital
       // ID in the property name) equals the given flag; findAllChildByEntityTemplateId excludes
       // exactly the elements that carry this property.
       return findOne(baseExpression.and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId)))
         .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string(primaryAttributeIdFlag)))
        );
    }

    @Override
    EntityTemplateEle cbDictionaryToBean(DictionaryInterface dictionary) {
        // Hook the inherited query helpers call to turn each result dictionary into an
        // EntityTemplateEle.
        return CBDictionaryToBeanUtil.toEntityTemplateEle(dictionary);
    }

    @Override
    public Page<String> findAllEntityTemplateId(Pageable pageable) {

        // First pass has no limit, so its row count is the total number of distinct template ids.
        // A query failure is only printed and leaves the total at 0.
        Query tamtQuery = QueryBuilder.selectDistinct(SelectResult.expression(Expression.property("entityTemplateId")))
                .from(DataSource.database(database))
                .where(baseExpression);
        int totalAmount = 0;
        try {
            ResultSet rs = tamtQuery.execute();
            totalAmount = rs.allResults().size();
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // A zero total, whether real or caused by a failed count, skips the second query and
        // returns an empty page.
        if (totalAmount==0)
        return new Page<String>(0,new ArrayList<>(),pageable);

        List<String> entityTemplateIdList = new ArrayList<>();

        // Second pass fetches one page ordered by editAt, newest first. The limit takes the page
        // size and then the offset, so a page size of 10 with offset 20 returns ids 21 to 30 of
        // the ordered list.
        Query query = QueryBuilder.selectDistinct(SelectResult.expression(Expression.property("entityTemplateId")))
                .from(DataSource.database(database))
                .where(baseExpression)
                .orderBy(Ordering.expression(Expression.property("editAt")).descending())
                .limit(Expression.intValue(pageable.getPageSize()),Expression.intValue(pageable.getOffset()));
        try {
            ResultSet rs = query.execute();
            for (Result r :rs
                 ) {
                // Each row is read by the name of the selected property.
                entityTemplateIdList.add(r.getString("entityTemplateId"));
            }

        } catch (CouchbaseLiteException e) {
            // On failure the page still reports the earlier total, holding only the ids collected
            // before the error.
            e.printStackTrace();
        }
        return new Page<String>(totalAmount,entityTemplateIdList,pageable);
    }

    @Override
    public List<EntityTemplateEle> findAllChildByEntityTemplateId(String entityTemplateId) {
        // Children are the elements of the template without a primaryAttributeIDFlag, so the
        // primary element is left out. They are sorted by orderNum ascending.
        return findAll(baseExpression
                .and(Expression.property("primaryAttributeIDFlag").isNullOrMissing())
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId))),
                Ordering.property("orderNum").ascending());
    }

    @Override
    public void save(Attribute attribute, String entityTemplateId) {
        // Converts the attribute into an element bound to the given template and stores it through
        // the inherited save.
        EntityTemplateEle entityTemplateEle = EntityTemplateEle.fromAttribute(attribute,entityTemplateId);
        save(entityTemplateEle);
    }

    @Override
    public List<EntityTemplateEle> findAllByEntityTemplateId(String entityTemplateId) {
        // Unlike findAllChildByEntityTemplateId, this includes the primary element and passes no
        // explicit ordering.
        return findAll(baseExpression.and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId))));
    }
}
