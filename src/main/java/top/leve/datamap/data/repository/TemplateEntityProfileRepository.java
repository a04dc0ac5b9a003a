/*
 * Declares lookups of template entity profiles: a paged listing, one by entity template id, and
 * partial-name searches returned whole or as a Page.
 */
package top.leve.datamap.data.repository;

import java.util.List;

import top.leve.datamap.data.model.TemplateEntityProfile;

public interface TemplateEntityProfileRepository {

    Page<TemplateEntityProfile> findAllEntityProfiles(Pageable pageable);

    TemplateEntityProfile findOneByEntityTemplateId(String entityTemplateId);

    List<TemplateEntityProfile> findAllByNameLikely(String part);

    Page<TemplateEntityProfile> findAllByNameLikely(String part, Pageable pageable);
}
