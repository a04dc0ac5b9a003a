/*
 * Stores consume events: the generic document operations, an ordered full listing and a lookup by
 * event code.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.ConsumeEvent;

public interface ConsumeEventRepository extends CBDocumentRepository<ConsumeEvent> {

    List<ConsumeEvent> findAllOrdered();

    ConsumeEvent findOneByEventCode(@NonNull String eventCode);
}
