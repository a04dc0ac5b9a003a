/*
 * Stores and reads OptionProfile documents through the superclass helpers, building each bean in
 * cbDictionaryToBean. Besides lookups by id, title and creation time, it checks whether any
 * template-type document refers to a profile through a nested optionProfile.optionProfileId. It
 * also recomputes a profile's amount by counting option_item documents with that profile id and
 * saving the profile again. Query failures are printed and end as false or as no change.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Function;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.util.List;

import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;

public class CBOptionProfileRepository extends CBDocumentRepositoryImpl<OptionProfile> implements OptionProfileRepository{

    private final Database database;

    public CBOptionProfileRepository(Database database) {
        super(database, "elementType", "option_profile");
        this.database = database;
    }

    @Override
    OptionProfile cbDictionaryToBean(DictionaryInterface dictionary) {
        OptionProfile optionProfile = new OptionProfile();
        optionProfile.setOptionProfileId(dictionary.getString("optionProfileId"));
        optionProfile.setTitle(dictionary.getString("title"));
        optionProfile.setIntroduction(dictionary.getString("introduction"));
        optionProfile.setAmount(dictionary.getInt("amount"));
        optionProfile.setAdminUserId(dictionary.getString("adminUserId"));
        optionProfile.setCreateAt(dictionary.getDate("createAt"));
        return optionProfile;
    }

    @Override
    public OptionProfile findOneByOptionProfileId(String optionProfileId) {
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId)));
        return findOne(expression);
    }

    @Override
    public boolean isUsedByTemplate(String optionProfileId) {
        // This does not use the base expression, because it looks at other document types. The
        // elementType alternatives are OR-ed inside a single and(), so the profile id must match
        // together with any one of the listed types.
        Expression expression = Expression.property("optionProfile.optionProfileId").equalTo(Expression.string(optionProfileId))
                .and(Expression.property("elementType")
                .equalTo(Expression.string("attribute_ele"))
                .or(Expression.property("elementType").equalTo(Expression.string("entity_template_ele")))
                .or(Expression.property("elementType").equalTo(Expression.string("entity_template_ele")))
                .or(Expression.property("elementType").equalTo(Expression.string("project_template_ele"))));
        // A count above zero means the profile is in use. A failed query or a missing row gives
        // false.
        Query query = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all()))).from(DataSource.database(database)).where(expression);
        try {
            List<Result> resultList = query.execute().allResults();
            if(!resultList.isEmpty()) {
               return resultList.get(0).getInt(0) > 0;
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void updateItemsAmount(String optionProfileId) {
        OptionProfile optionProfile = findOneByOptionProfileId(optionProfileId);
        // Items are matched by the raw elementType "option_item", the value CBOptionItemRepository
        // passes to its superclass, rather than by this repository's base expression.
        Expression expression = Expression.property("elementType")
                .equalTo(Expression.string("option_item"))
                .and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId)));
        Query query = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())))
                .from(DataSource.database(database)).where(expression);
        try {
            List<Result> resultList = query.execute().allResults();
            // If the profile is not found, nothing is saved. Otherwise the stored amount is
            // overwritten with the current item count and persisted through save.
            if(optionProfile != null && resultList.size() > 0){
                optionProfile.setAmount(resultList.get(0).getInt(0));
                save(optionProfile);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }


    }

    @Override
    public Page<OptionProfile> findAllOrderedByCreateAt(Pageable pageable) {
        // Sorting createAt descending puts the newest profiles first on each page.
        Ordering ordering = Ordering.expression(Expression.property("createAt")).descending();
        return findAll(getBaseExpression(), ordering, pageable);
    }

    @Override
    public List<OptionProfile> findAllByTitleLikely(String title) {
        // The title is matched as a substring. A null title becomes the pattern "%null%" through
        // string concatenation.
        Expression expression = getBaseExpression().and(Expression.property("title").like(Expression.string("%" + title + "%")));
        return findAll(expression);
    }
}
