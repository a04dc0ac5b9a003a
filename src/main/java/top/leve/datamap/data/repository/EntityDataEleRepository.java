/*
 * Stores entity data elements: a nullable lookup by template element id, a listing by template id,
 * and value matching returned as a list or a Page.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import top.leve.datamap.data.model.EntityDataEle;

/**
 * 实体数据元素的代理
 */
public interface EntityDataEleRepository extends CBDocumentRepository<EntityDataEle> {

    /**
     * Marked nullable, so callers must handle the case where no element matches the template
     * element id.
     */
    @Nullable
    EntityDataEle findOneByEntityTemplateEleId(@NonNull String entityTemplateEleId);

    @NonNull
    List<EntityDataEle> findAllByEntityTemplateId(@NonNull String entityTemplateId);

    @NonNull
    List<EntityDataEle> findAllByValueLikely(@NonNull String likeCriteria);

    @NonNull
    Page<EntityDataEle> findAllByValueLikely(@NonNull String likeCriteria,
                                             @NonNull Pageable pageable);
}
