package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.util.List;

import top.leve.datamap.data.repository.SettingRepository;
import top.leve.datamap.data.utils.UUIDGenerator;

/**
 * Keeps key/value settings as Couchbase Lite documents marked with elementType setting, each
 * holding a settingKey and a settingValue. Reads query by key, and writes first look up an
 * existing document's ID for that key so it is updated in place, or else create a new document
 * with a fresh UUID.
 */
public class CBSettingRepositoryImpl implements SettingRepository {

    private final String ELEMENT_TYPE = "setting";
    /**
     * Shared filter that limits every query here to setting documents.
     */
    private final Expression mBaseExpression =
            Expression.property("elementType").equalTo(Expression.string(ELEMENT_TYPE));
    private final Database mDatabase;

    public CBSettingRepositoryImpl(Database database) {
        this.mDatabase = database;
    }

    /**
     * Returns the settingValue of the first document whose key matches, as an untyped object; null
     * when there is no match or the query throws.
     */
    @Override
    public Object findByKey(String key) {

        Expression expression = mBaseExpression.and(Expression.property("settingKey")
                .equalTo(Expression.string(key)));
        Query query = QueryBuilder.select(SelectResult.property("settingValue"))
                .from(DataSource.database(mDatabase))
                .where(expression);
        try {
            List<Result> results = query.execute().allResults();
            if (!results.isEmpty()) {
                // If more than one document has the same key, only the first row returned is used.
                return results.get(0).getValue(0);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Update-or-insert: an existing document for the key is edited, otherwise a new one is
     * created; a save failure is only printed and not reported to the caller.
     */
    @Override
    public void saveByKey(String key, Object value) {
        MutableDocument mutableDocument;
        String id = findIdByKey(key);
        if (id != null) {
            mutableDocument = mDatabase.getDocument(id).toMutable();
        } else {
            String uuid = UUIDGenerator.getUUID();
            mutableDocument = new MutableDocument(uuid);
            // The type marker is set only on new documents, since an existing one already matched
            // the setting filter.
            mutableDocument.setString("elementType", ELEMENT_TYPE);
        }
        mutableDocument.setString("settingKey", key);
        mutableDocument.setValue("settingValue", value);
        try {
            mDatabase.save(mutableDocument);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects only the document ID of the first setting with this key; null when none is found or
     * the query fails.
     */
    private String findIdByKey(String key) {
        Expression expression = mBaseExpression.and(Expression.property("settingKey")
                .equalTo(Expression.string(key)));
        Query query = QueryBuilder.select(SelectResult.expression(Meta.id))
                .from(DataSource.database(mDatabase))
                .where(expression);
        try {
            List<Result> results = query.execute().allResults();
            if (!results.isEmpty()) {
                return results.get(0).getString(0);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
