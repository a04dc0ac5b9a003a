/*
 * Maps stored option-item documents to OptionItem beans and answers lookups, counts and deletions
 * by option profile id. Most methods take the superclass base expression, add an optionProfileId
 * condition and pass it to the inherited findAll or findOne helpers, which turn each row into a
 * bean through cbDictionaryToBean. The count, max, id-only and offset-paged queries are built
 * directly against the database kept in mDatabase. A few fixed profile ids are answered from
 * in-memory lists without touching the database. Bulk deletion keeps fetching up to 100 ids and
 * deleting them until a query returns none.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Function;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.utils.SpecialOptionProfileUtil;
import top.leve.datamap.utils.StringUtil;

public class CBOptionItemRepository extends CBDocumentRepositoryImpl<OptionItem> implements OptionItemRepository {

    private final static String TAG = "CBOptionItemRepository";

    private final Database mDatabase;

    public CBOptionItemRepository(Database database) {
        // The same elementType/"option_item" pair is what
        // CBOptionProfileRepository.updateItemsAmount filters on when it counts a profile's items.
        super(database, "elementType", "option_item");
        this.mDatabase = database;
    }

    @Override
    OptionItem cbDictionaryToBean(DictionaryInterface dictionary) {
        OptionItem optionItem = new OptionItem();
        optionItem.setOptionItemId(dictionary.getString("optionItemId"));
        optionItem.setRealValue(dictionary.getString("realValue"));
        optionItem.setFaceValue(dictionary.getString("faceValue"));
        // Enum.valueOf throws IllegalArgumentException when the stored text is not a ValueType
        // constant name, and NullPointerException when the property is absent.
        optionItem.setFaceValueType(ValueType.valueOf(dictionary.getString("faceValueType")));
        optionItem.setOrderNum(dictionary.getInt("orderNum"));
        optionItem.setOptionProfileId(dictionary.getString("optionProfileId"));
        return optionItem;
    }

    @Override
    public List<OptionItem> findAllByOptionProfileId(String optionProfileId) {
        List<OptionItem> optionItems = new ArrayList<>();
        // A null id gives an empty mutable list rather than running a query.
        if(optionProfileId == null){
            return optionItems;
        }
        // These fixed ids are served from SpecialOptionProfileUtil and never reach the database;
        // addAll copies the items into a fresh list the caller can change.
        if(optionProfileId.equals("multiple_id")){
            optionItems.addAll(SpecialOptionProfileUtil.getMultipleOptions());
            return optionItems;
        }
        if(optionProfileId.equals("essential_id")){
            optionItems.addAll(SpecialOptionProfileUtil.getEssentialOptions());
            return optionItems;
        }
        if(optionProfileId.equals("calculated_id")){
            optionItems.addAll(SpecialOptionProfileUtil.getCalculatedOptions());
            return optionItems;
        }
        if(optionProfileId.equals("has_free_option")){
            optionItems.addAll(SpecialOptionProfileUtil.getHasFreeOptOptions());
            return optionItems;
        }
        //枚举自带的特殊的选项集
        if(optionProfileId.equals("value_type_id")){
            // Builds one item per ValueType constant, in declaration order, from its plain name.
            for(ValueType type: ValueType.values()){
                optionItems.add(new OptionItem(type.getPlainName()));
            }
            return optionItems;
        }
        // Any other id queries the stored items for that profile, sorted by orderNum from lowest
        // to highest.
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId")
                .equalTo(Expression.string(optionProfileId)));
        return findAll(expression, Ordering.property("orderNum").ascending());
    }

    @Override
    public Page<OptionItem> findAllByOptionProfileId(String optionProfileId, Pageable pageable) {

        // Empty ids give a page with total 0 and no content. Unlike the list overload, this one
        // has no fixed-id branches, so ids such as "multiple_id" go to a database query.
        if(StringUtil.isEmpty(optionProfileId)){
            return new Page<>(0, new ArrayList<>(), pageable);
        }

        Expression expression = getBaseExpression().and(Expression.property("optionProfileId")
                .equalTo(Expression.string(optionProfileId)));
        return findAll(expression, Ordering.property("orderNum").ascending(), pageable);
    }

    @Override
    public List<OptionItem> findAllByOptionProfileIdAndRealValue(String optionProfile, String realValue) {
        // The parameter named optionProfile holds a profile id and is matched against
        // optionProfileId; there is no null check here.
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfile))).
                and(Expression.property("realValue").equalTo(Expression.string(realValue)));
        return findAll(expression);
    }

    @Override
    public List<OptionItem> findAllByOptionProfileIdAndFaceValue(String optionProfileId, String faceValue) {
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId")
                .equalTo(Expression.string(optionProfileId))).and(Expression.property("faceValue")
                .equalTo(Expression.string(faceValue)));
        return findAll(expression);
    }

    @Override
    public int getCountByOptionProfileId(String optionProfileId) {
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId)));
        // count(*) yields a single row whose first column holds the number of matching items.
        Query query = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all()))).from(DataSource.database(mDatabase)).where(expression);
        try {
            List<Result> resultList = query.execute().allResults();
            if(resultList.size() > 0) {
                return resultList.get(0).getInt(0);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // Zero is returned both for a failed query and when no row comes back.
        return 0;
    }

    @Override
    public int findMaxOrderNum(String optionProfileId) {
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId)));
        // The where clause already fixes one profile id, so the group-by leaves at most one group.
        // A profile with no items returns no row, and the method then returns 0, the same as on
        // failure.
        Query query = QueryBuilder.select(SelectResult.expression(Function.max(Expression.property("orderNum"))))
                .from(DataSource.database(mDatabase)).where(expression).groupBy(Expression.property("optionProfileId"));
        try {
            List<Result> resultList = query.execute().allResults();
            if(resultList.size() > 0) {
                return resultList.get(0).getInt(0);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void deleteAllByOptionProfileId(String optionProfileId) {
        // Each pass re-queries from the start instead of using an offset, because deleted
        // documents drop out of the next result. For example, 250 items are removed in batches of
        // 100, 100 and 50, and a fourth query returns empty and ends the loop.
        int batchSize = 100;
        List<String> optionItemIdList = findAllOptionItemIdWithLimitByOptionProfileId(optionProfileId, batchSize);
        while (!optionItemIdList.isEmpty()){
            for(String optionItemId: optionItemIdList){
                // The optionItemId is passed as the document id.
                deleteByCBDocId(optionItemId);
            }
            optionItemIdList = findAllOptionItemIdWithLimitByOptionProfileId(optionProfileId, batchSize);
        }
    }

    private List<String> findAllOptionItemIdWithLimitByOptionProfileId(String optionProfileId, int limit){
        List<String> optionItemIdList = new ArrayList<>();
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId)));
        // Only the optionItemId column is read, capped at the limit. A failed query yields an
        // empty list, which also ends the delete loop.
        Query query = QueryBuilder.selectDistinct(SelectResult.property("optionItemId"))
                .from(DataSource.database(mDatabase)).where(expression).limit(Expression.intValue(limit));
        try {
            List<Result> resultList = query.execute().allResults();
            for(Result result: resultList){
               optionItemIdList.add(result.getString("optionItemId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return optionItemIdList;
    }


    @Override
    public OptionItem findOneByOptionProfileIdAndRealValue(String optionProfileId, String realValue) {
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(
                Expression.string(optionProfileId))).and(Expression.property("realValue").equalTo(Expression.string(realValue)));
        return findOne(expression);
    }

    @Override
    public List<OptionItem> findAllByOptionProfileId(String optionProfileId, int pageIndex, int pageSize) {
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId))
        );
        // The offset is pageIndex * pageSize, so pages count from zero: pageIndex 2 with pageSize
        // 20 skips 40 items and returns items 41 to 60 by orderNum.
        Query query = QueryBuilder.select(SelectResult.all()).from(DataSource.database(mDatabase)).where(expression).
                orderBy(Ordering.property("orderNum").ascending()).limit(Expression.intValue(pageSize), Expression.longValue(pageIndex * pageSize));
        List<OptionItem> optionItems = new ArrayList<>();
        try {
            List<Result> resultList = query.execute().allResults();
            for(Result result: resultList){
                // SelectResult.all() nests each document's properties under a key named after the
                // database, so the dictionary is read by the database name.
                Dictionary dictionary = result.getDictionary(mDatabase.getName());
                optionItems.add(cbDictionaryToBean(dictionary));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return optionItems;
    }

    @Override
    public OptionItem findOneByOptionItemId(String optionItemId) {
        // The item id is looked up as the document id.
        return findOneByCBDocId(optionItemId);
    }

    @Override
    public List<OptionItem> searchLikely(String optionProfileId, String keyword) {
        // Wrapping the keyword in % matches it anywhere in faceValue or realValue. Any % or _
        // inside the keyword also acts as a LIKE wildcard. The OR is grouped inside the last
        // and(), so the profile condition applies to both alternatives.
        Expression expression = getBaseExpression().and(Expression.property("optionProfileId").equalTo(Expression.string(optionProfileId)))
                .and(Expression.property("faceValue").like(Expression.string("%" + keyword + "%"))
                        .or(Expression.property("realValue").like(Expression.string("%" + keyword + "%"))));
        return findAll(expression);
    }
}
