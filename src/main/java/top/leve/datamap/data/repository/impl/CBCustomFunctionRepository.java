/*
 * Reads custom function documents, those with elementType custom_func, through the generic
 * Couchbase Lite base class. Besides filtering by group and listing by group then name, it runs
 * its own distinct query to list the group names in use, which is why it keeps a reference to the
 * database.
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
import java.util.stream.Collectors;

import top.leve.datamap.data.model.CustomFunction;
import top.leve.datamap.data.repository.CustomFunctionRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBCustomFunctionRepository extends CBDocumentRepositoryImpl<CustomFunction>
    implements CustomFunctionRepository {

  private final Database mDataBase;

  public CBCustomFunctionRepository(Database mDataBase) {
    super(mDataBase, "elementType", "custom_func");
    this.mDataBase = mDataBase;
  }

  @Override
  CustomFunction cbDictionaryToBean(DictionaryInterface rowDi) {
    return CBDictionaryToBeanUtil.toCustomFunction(rowDi);
  }

  @Override
  public List<CustomFunction> findAllByGroup(String group) {
    Expression expression =
        getBaseExpression().and(Expression.property("group").equalTo(Expression.string(group)));
    return findAll(expression);
  }

  @Override
  public List<String> findAllGroups() {
    // DISTINCT over the single group column returns each group name only once, within the same
    // base filter as the other queries.
    Query query =
        QueryBuilder.selectDistinct(SelectResult.expression(Expression.property("group")))
            .from(DataSource.database(mDataBase))
            .where(getBaseExpression());
    try {
      ResultSet rs = query.execute();
      List<Result> resultList = rs.allResults();
      // An empty result falls through to the new empty list at the end, and so does a failed
      // query, so callers never receive null.
      if (!resultList.isEmpty()) {
        // Column 0 is the only selected value, the group name.
        return resultList.stream().map(result -> result.getString(0)).collect(Collectors.toList());
      }
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }
    return new ArrayList<>();
  }

  @Override
  public List<CustomFunction> findAllOrderByGroupAndName() {
    Ordering ordering1 = Ordering.expression(Expression.property("group")).ascending();
    Ordering ordering2 = Ordering.expression(Expression.property("name")).ascending();
    // The orderings apply in sequence: group ascending, then name ascending within each group.
    return findAll(getBaseExpression(), ordering1, ordering2);
  }
}
