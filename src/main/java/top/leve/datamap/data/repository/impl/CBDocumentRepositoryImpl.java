/*
 * Provides the shared Couchbase Lite query and write logic for typed document repositories. Each
 * subclass passes a field name and a value that become the base filter, and supplies
 * cbDictionaryToBean to turn a stored dictionary into its model type. The find methods select the
 * document id plus all properties, can add ordering or paging, and map each row's nested
 * dictionary through cbDictionaryToBean. Query failures are only printed and give empty lists or
 * null. Saving writes the model's map as a document and creates an id when the model has none.
 */
package top.leve.datamap.data.repository.impl;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Function;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.Where;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.leve.datamap.data.model.Documentable;
import top.leve.datamap.data.repository.CBDocumentRepository;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.utils.UUIDGenerator;

public abstract class CBDocumentRepositoryImpl<T extends Documentable>
    implements CBDocumentRepository<T> {

  private static final String TAG = CBDocumentRepositoryImpl.class.getSimpleName();

  private final Database database;
  /**
   * Built once from the constructor arguments; subclasses add conditions by overriding
   * getBaseExpression, not through this field.
   */
  private final Expression mBaseExpression;

  public CBDocumentRepositoryImpl(Database database, String fieldName, String elementType) {
    this.database = database;
    // For example, fieldName elementType with value deposit gives the filter elementType =
    // 'deposit'.
    mBaseExpression = Expression.property(fieldName).equalTo(Expression.string(elementType));
  }

  /**
   * The most basic conditions should be respected while doing finding data.
   *
   * <p>Override this method to change the value.
   *
   * @return A {@link Expression}.
   */
  public Expression getBaseExpression() {
    return mBaseExpression;
  }

  @Override
  public List<T> findAll() {
    // Goes through getBaseExpression rather than the field, so the extra conditions of an
    // overriding subclass apply.
    return findAll(getBaseExpression());
  }

  @Override
  public Page<T> findAll(Pageable pageable) {
    return findAll(getBaseExpression(), pageable);
  }

  @Override
  public List<T> findAll(Expression filterExpression) {
    // The cast selects the varargs overload with a single null ordering, which that method treats
    // as unordered.
    return findAll(filterExpression, (Ordering) null);
  }

  @Override
  public Page<T> findAll(Expression filterExpression, Pageable pageable) {
    return findAll(filterExpression, null, pageable);
  }

  @Override
  public List<T> findAll(Expression filterExpression, Ordering... ordering) {
    Where where =
        QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
            .from(DataSource.database(database))
            .where(filterExpression);

    // 没有有效排序时不排序
    Query query = where;
    // A null array, an empty array or a null first element all leave the query without an orderBy
    // clause.
    if (ordering != null && ordering.length > 0 && ordering[0] != null) {
      query = where.orderBy(ordering);
    }

    List<T> dataList = new ArrayList<>();
    try {
      ResultSet rs = query.execute();
      List<Result> rl = rs.allResults();
      for (Result row : rl) {
        row.getString("id");
        // SelectResult.all() returns each document as a dictionary keyed by the database name, and
        // that key unwraps it.
        Dictionary rowDi = row.getDictionary(database.getName());
        dataList.add(cbDictionaryToBean(rowDi));
      }
    } catch (CouchbaseLiteException e) {
      // A failed query is only printed, so callers get an empty list instead of an exception.
      e.printStackTrace();
    }
    return dataList;
  }

  @Override
  public Page<T> findAll(Expression filterExpression, Ordering ordering, Pageable pageable) {
    // Counts the matches first so the Page can report the total; if counting fails the total stays
    // 0 and an empty page comes back.
    int totalRs = 0;
    Query q1 =
        QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())).as("amount"))
            .from(DataSource.database(database))
            .where(filterExpression);
    try {
      ResultSet rsCount = q1.execute();
      totalRs = rsCount.next().getInt("amount");
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }

    // 做判断 当没有更多数据时
    if (totalRs == 0) {
      return new Page<>(totalRs, new ArrayList<>(), pageable);
    }

    // An offset past the total returns an empty page without running the row query, for example 25
    // matches with offset 30; an offset equal to the total still runs the query and finds no rows.
    if (pageable.getOffset() > totalRs) {
      return new Page<>(totalRs, new ArrayList<>(), pageable);
    }

    Where where =
        QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
            .from(DataSource.database(database))
            .where(filterExpression);

    Query query;
    if (ordering != null) {
      // limit takes the page size and then the offset: a page size of 10 with offset 20 returns
      // rows 21 to 30 of the sorted result.
      query =
          where
              .orderBy(ordering)
              .limit(
                  Expression.intValue(pageable.getPageSize()),
                  Expression.intValue(pageable.getOffset()));
    } else {
      query =
          where.limit(
              Expression.intValue(pageable.getPageSize()),
              Expression.intValue(pageable.getOffset()));
    }

    List<T> dataList = new ArrayList<>();
    try {
      ResultSet rs = query.execute();
      List<Result> rl = rs.allResults();
      for (Result row : rl) {
        row.getString("id");
        Dictionary rowDi = row.getDictionary(database.getName());
        dataList.add(cbDictionaryToBean(rowDi));
      }
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }

    return new Page<>(totalRs, dataList, pageable);
  }

  @Override
  public T findOne(Expression expression) {
    Query query =
        QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
            .from(DataSource.database(database))
            .where(expression);
    try {
      ResultSet rs = query.execute();
      List<Result> rl = rs.allResults();

      // Only the first row is used and no ordering is set, so with several matches the one
      // returned follows the database's result order.
      if (rl.size() > 0) {
        Result row = rl.get(0);
        Dictionary rowDi = row.getDictionary(database.getName());
        return cbDictionaryToBean(rowDi);
      }
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public T findFirst(Expression expression, Ordering... ordering) {
    Where where =
        QueryBuilder.select(SelectResult.expression(Meta.id), SelectResult.all())
            .from(DataSource.database(database))
            .where(expression);

    Query query = where;

    if (ordering != null && ordering.length > 0 && ordering[0] != null) {
      query = where.orderBy(ordering);
    }

    try {
      ResultSet rs = query.execute();
      List<Result> rl = rs.allResults();

      if (rl.size() > 0) {
        Result row = rl.get(0);
        Dictionary rowDi = row.getDictionary(database.getName());
        return cbDictionaryToBean(rowDi);
      }
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public T findOneByCBDocId(String docId) {
    // Reads by document id directly without the base filter, so the document's element type is not
    // checked; an unknown id gives null.
    Document doc = this.database.getDocument(docId);
    if (doc != null) {
      return cbDictionaryToBean(doc);
    }
    return null;
  }

  @Override
  public void update(T documentable) {
    // Takes the same path as save: a document that already has this id is overwritten, and
    // otherwise one is created.
    save(documentable);
  }

  @Override
  public void deleteByCBDocId(String docId) {
    Document doc = this.database.getDocument(docId);
    if (doc != null) {
      try {
        Log.e(TAG, "正在删除：" + doc.toString());
        this.database.delete(doc);
      } catch (CouchbaseLiteException e) {
          e.printStackTrace();
      }
    }
  }

  /**
   * Save one {@link Documentable} to database.
   *
   * @param documentable A {@link Documentable}.
   */
  @Override
  public void save(T documentable) {

    String docId = documentable.getDocId();

    Map<String, Object> map = documentable.toMap();

    MutableDocument mutableDocument;

    // Three cases. If the id is set and the document exists, its content is replaced with the new
    // map. If the id is set but no document has it, one is created under that id. If there is no
    // id, a UUID is generated and stored on the model, and toMap is called again so the map
    // reflects the model after the id is set.
    if (docId != null) {
      Document tempDoc = this.database.getDocument(docId);
      // 如果不为空，就更新
      if (tempDoc != null) {
        mutableDocument = tempDoc.toMutable();
        // setData replaces the whole content, so properties absent from the new map are dropped
        // from the stored document.
        mutableDocument.setData(map);
      } else {
        mutableDocument = new MutableDocument(docId, map);
      }

    } else {
      docId = UUIDGenerator.getUUID();
      documentable.setDocId(docId);
      mutableDocument = new MutableDocument(docId, documentable.toMap());
    }

    try {
      // A save failure is only printed; the model keeps any docId assigned above.
      Log.i(TAG, String.format("Document is saved: %s", mutableDocument.toString()));
      // Save it to database
      this.database.save(mutableDocument);
    } catch (CouchbaseLiteException e) {
      e.printStackTrace();
    }
  }

  /**
   * Transform couchbase lite dictionary data to desired type data.
   *
   * <p>Every document's keys' name maybe different. You also need to be careful about every field's
   * value is null, missing or not.
   *
   * @param di A {@link DictionaryInterface} which can hold the document's fields and values.
   * @return Transformed data.
   */
  abstract T cbDictionaryToBean(DictionaryInterface di);
}
