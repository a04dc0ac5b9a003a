/*
 * Generic contract for storing and querying Documentable models, with filters written as Couchbase
 * Lite Expression and sorting as Ordering. Single-result lookups may return null, while list and
 * Page queries are declared non-null. Each Page carries an amount and the Pageable it came from,
 * and Page uses the two to work out whether a next page exists.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;

import java.util.List;

import top.leve.datamap.data.model.Documentable;

/**
 * 泛型CBDocument代理接口
 */
public interface CBDocumentRepository<T extends Documentable> {

    void save(@NonNull T cbDocument) ;

    void update(@NonNull T cbDocument);

    void deleteByCBDocId(@NonNull String cbDocId) ;

    /**
     * Unlike findOne and findFirst, this lookup declares no nullness, so callers should still
     * allow for a missing document.
     */
    T findOneByCBDocId(@NonNull String cbDocId) ;

    @Nullable
    T findOne(@NonNull Expression whereExpression);

    @NonNull
    List<T> findAll();

    @NonNull
    List<T> findAll(@NonNull Expression whereExpression);

    @NonNull
    List<T> findAll(@NonNull Expression whereExpression,
                    Ordering ... ordering) ;

    @Nullable
    T findFirst(@NonNull Expression whereExpression,
                Ordering ... ordering);

    @NonNull
    Page<T> findAll(@NonNull Expression whereExpression,
                    @NonNull Pageable pageable);

    @NonNull
    Page<T> findAll(@NonNull Pageable pageable);

    @NonNull
    Page<T> findAll(@NonNull Expression whereExpression,
                    @NonNull Ordering ordering,
                    @NonNull Pageable pageable);
}
