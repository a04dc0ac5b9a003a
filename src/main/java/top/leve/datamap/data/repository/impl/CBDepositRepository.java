/*
 * Reads deposit documents, elementType deposit, and limits them to the current user by overriding
 * getBaseExpression, so every inherited query and every query here also filters on user_id. The
 * full listing is ordered by at_time, newest first. Two lookups fetch only the latest record for
 * an event code, using a descending sort with a limit of one. Another lookup returns the records
 * whose sync_at is null or missing.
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

import java.util.Date;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBDepositRepository extends CBDocumentRepositoryImpl<Deposit>
    implements DepositRepository {
  private final Database mDatabase;

  public CBDepositRepository(Database mDatabase) {
    super(mDatabase, "elementType", "deposit");
    this.mDatabase = mDatabase;
  }

  @Override
  public Expression getBaseExpression() {
    return super.getBaseExpression()
        .and(Expression.property("user_id").equalTo(Expression.string(App.getCurrUser().getUserId())));
  }

  @Override
  public List<Deposit> findAll() {
    Ordering ordering = Ordering.property("at_time").descending();
    return findAll(getBaseExpression(), ordering);
  }

  @Override
  Deposit cbDictionaryToBean(DictionaryInterface rowDi) {
    return CBDictionaryToBeanUtil.toDeposit(rowDi);
  }

  @Override
  public Date getLastConsumeTimeByEventCode(String eventCode) {
    Expression expression =
        getBaseExpression().and(Expression.property("event_code").equalTo(Expression.string(eventCode)));
    Query query =
        QueryBuilder.select(SelectResult.property("at_time"))
            .from(DataSource.database(mDatabase))
            .where(expression)
            .orderBy(Ordering.expression(Expression.property("at_time")).descending())
            .limit(Expression.intValue(1));
    try {
      ResultSet rs = query.execute();
      List<Result> rl = rs.allResults();
      if (!rl.isEmpty()) {
        Result r = rl.get(0);
        // Only at_time is selected, so the date is read from that column; null comes back when no
        // deposit has the code or the query fails.
        return r.getDate("at_time");
      }
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public Deposit findLastOneByEventCode(String eventCode) {
    Expression expression =
        getBaseExpression().and(Expression.property("event_code").equalTo(Expression.string(eventCode)));
    Query query =
        QueryBuilder.select(SelectResult.all())
            .from(DataSource.database(this.mDatabase))
            .where(expression)
            .orderBy(Ordering.expression(Expression.property("at_time")).descending())
            .limit(Expression.intValue(1));
    try {
      ResultSet rs = query.execute();
      List<Result> rl = rs.allResults();
      if (!rl.isEmpty()) {
        Result r = rl.get(0);
        // SelectResult.all() nests the document under the database name, so the row is unpacked by
        // that key before conversion.
        return cbDictionaryToBean(r.getDictionary(mDatabase.getName()));
      }
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }

    return null;
  }

  @Override
  public List<Deposit> findAllNotSync() {
    // Matches deposits that have no sync time, where sync_at is null or absent.
    return findAll(getBaseExpression().and(Expression.property("sync_at").isNullOrMissing()));
  }
}
