/*
 * Stores attributes: the generic document operations, plus a nullable lookup by attributeId and
 * name matching that returns either a full list or a Page.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import top.leve.datamap.data.model.Attribute;

/**
 * 属性的代理
 */
public interface AttributeRepository extends CBDocumentRepository<Attribute> {

    @Nullable
    Attribute getByAttributeId(@NonNull String attributeId);

    @NonNull
    List<Attribute> findAllByNameLikely(@NonNull String likeCriteria);

    @NonNull
    Page<Attribute> findAllByNameLikely(@NonNull String likeCriteria,
                                        @NonNull Pageable pageable);
}
