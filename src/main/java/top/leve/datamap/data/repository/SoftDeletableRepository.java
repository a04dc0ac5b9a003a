package top.leve.datamap.data.repository;

import top.leve.datamap.data.model.Documentable;

/**
 * Some documents in database are not simply deleted, but soft deleted. Users maybe need to retrieve
 * them.
 *
 * @param <T> The type of documents.
 * @see Documentable
 */
public interface SoftDeletableRepository<T extends Documentable> {

  /**
   * Takes the Couchbase document id, not a domain id such as attributeId.
   */
  void softDeleteByCBDocId(String couchbaseDocId);
}
