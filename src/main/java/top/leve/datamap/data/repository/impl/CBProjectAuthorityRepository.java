/*
 * Reads ProjectAuthority records limited to the current user and decides whether that user may use
 * a project template owned by a given admin. getBaseExpression is overridden, so every inherited
 * query built from it also requires userId to equal App.getCurrUser()'s id. An expired record
 * found during a check is deleted.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Ordering;

import top.leve.datamap.App;
import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.repository.ProjectAuthorityRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBProjectAuthorityRepository extends CBDocumentRepositoryImpl<ProjectAuthority> implements ProjectAuthorityRepository {

    private final static  String TAG = "CBProjectAuthorityRepository";

    private final Database mDatabase;

    public CBProjectAuthorityRepository(Database database) {
        super(database, "elementType", "project_authority");
        this.mDatabase = database;
    }

    @Override
    ProjectAuthority cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toProjectAuthority(dictionary);
    }

    @Override
    public Expression getBaseExpression() {
        // App.getCurrUser() is called each time, so the filter follows whichever user is current
        // when the query is built.
        return super.getBaseExpression().and(Expression.property("userId").equalTo(Expression.string(App.getCurrUser().getUserId())));
    }

    @Override
    public boolean checkAuthorization(String projectTemplateId, String adminUserId) {
        // The admin of the template is always authorized, without any query.
        if(App.getCurrUser().getUserId().equals(adminUserId)){
            return true;
        }
        Expression expression = getBaseExpression().and(Expression.property("project_template_id").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("admin_user_id").equalTo(Expression.string(adminUserId)));
        // Ordering by expireTime descending makes findFirst return the record that expires latest,
        // and only that record is judged.
        ProjectAuthority projectAuthority = findFirst(expression, Ordering.property("expireTime").descending());
        if(projectAuthority == null){
            return false;
        }
        else if(projectAuthority.isExpired()){
            // Only this one expired record is deleted; the check then denies access.
            deleteByCBDocId(projectAuthority.getDocId());
            return false;
        }
        return true;
    }
}
