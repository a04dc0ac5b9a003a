/*
 * Stores project authority records and adds a yes-or-no check for a pair of template id and user
 * id.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import top.leve.datamap.data.model.ProjectAuthority;

public interface ProjectAuthorityRepository extends CBDocumentRepository<ProjectAuthority> {

    boolean checkAuthorization(@NonNull String templateId, @NonNull String userId);

}
