/*
 * Reads and deletes project data elements stored as Couchbase Lite documents. Each element ties a
 * value to a data entity, that entity's entity template, a project template element and a parent
 * data entity. Every query starts from the base class's getBaseExpression() and adds equality
 * filters. Single rows come back through findOne or findFirst, lists through findAll, and id lists
 * through QueryBuilder queries built here that print a CouchbaseLiteException and return whatever
 * was gathered. Parent links form a tree whose roots have a null or missing parentDataEntityId,
 * and child lookups ask ProjectTemplateEleRepository which entity templates sit under a given one.
 */
package top.leve.datamap.data.repository.impl;

import static com.couchbase.lite.Expression.booleanValue;
import static com.couchbase.lite.Expression.intValue;
import static com.couchbase.lite.Expression.property;
import static com.couchbase.lite.Expression.string;

import android.util.Log;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Function;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import javax.inject.Inject;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;
import top.leve.datamap.utils.StringUtil;

/**
 * The template element repository is used only for template structure (child entity templates and
 * name elements); every data read goes through the Couchbase database.
 */
public class CBProjectDataEleRepository extends CBDocumentRepositoryImpl<ProjectDataEle> implements ProjectDataEleRepository {
    private static final String TAG = CBProjectDataEleRepository.class.getSimpleName();
    private final Database database;
    /**
     * Set by the constructor and then set again by field injection, so an instance built through
     * the factory ends up holding the members injector's value.
     */
    @Inject
    ProjectTemplateEleRepository mProjectTemplateEleRepository;

    @Inject
    public CBProjectDataEleRepository(Database database, ProjectTemplateEleRepository mProjectTemplateEleRepository) {
        super(database, "elementType", "project_data_ele");
        // The database is kept here as well because the QueryBuilder queries in this class need a
        // DataSource built from it.
        this.database = database;
        this.mProjectTemplateEleRepository = mProjectTemplateEleRepository;
    }


    @Override
    public ProjectDataEle findByProjectDataEleId(String projectDataEleId) {
        return findOne(getBaseExpression().and(
                property("projectDataEleId").equalTo(string(projectDataEleId))));
    }

    @Override
    public List<ProjectDataEle> findAllByDataEntityId(String dataEntityId) {
        // Elements with forTemplate true are excluded, so only an entity's own data elements come
        // back.
        return findAll(
                getBaseExpression().and(
                        property("dataEntityId").equalTo(string(dataEntityId)))
                        .and(
                                property("forTemplate").equalTo(booleanValue(false))
                        ));
    }

    @Override
    public List<String> findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(String parentDataEntityId,
                                                                                        String entityTemplateId) {
        // A null parent matches documents whose parentDataEntityId is null or absent, as in
        // findAllChildDataEntityIdByParentDataEntityId.
        Expression parentDataEntityIdExpression;
        if (parentDataEntityId == null){
            parentDataEntityIdExpression = property("parentDataEntityId").isNullOrMissing();
        }else {
            parentDataEntityIdExpression = property("parentDataEntityId").equalTo(string(parentDataEntityId));
        }
        List<String> childDataEntityIdList = new ArrayList<>();
        // selectDistinct collapses the many elements of one entity into a single id. Ordering by
        // editAt descending puts the most recently edited entity first, and
        // findRootDataEntityIdByProjectTemplateId relies on that order.
        Query query = QueryBuilder
                .selectDistinct(SelectResult.property("dataEntityId"))
                .from(DataSource.database(database))
                .where(getBaseExpression()
                    .and(parentDataEntityIdExpression).and(property("entityTemplateId").equalTo(string(entityTemplateId))))
                .orderBy(Ordering.expression(property("editAt")).descending());


        try {
            ResultSet result = query.execute();
            for (Result r : result){
                // Rows without a dataEntityId are skipped, so the list holds only non-null ids.
                if (r.getString("dataEntityId") == null){
                    continue;
                }
                childDataEntityIdList.add(r.getString("dataEntityId"));
            }
        } catch (CouchbaseLiteException e) {
            // On a failed query the stack trace is printed and the ids read so far, possibly none,
            // are returned, so callers see a failure the same way as having no children.
            e.printStackTrace();
        }
        return childDataEntityIdList;
    }

    /**
     * Runs two queries with the same filter: an unordered one that only counts distinct ids, then
     * an ordered one that fetches a single page.
     */
    @Override
    public Page<String> findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(String parentDataEntityId, String entityTemplateId, Pageable pageable) {
        Expression parentDataEntityIdExpression;
        if (parentDataEntityId == null){
            parentDataEntityIdExpression = property("parentDataEntityId").isNullOrMissing();
        }else {
            parentDataEntityIdExpression = property("parentDataEntityId").equalTo(string(parentDataEntityId));
        }
        Query queryPage = QueryBuilder
                .selectDistinct(SelectResult.expression(property("dataEntityId")))
                .from(DataSource.database(database))
                .where(getBaseExpression().and(parentDataEntityIdExpression).and(property("entityTemplateId").equalTo(string(entityTemplateId))));
        // Counting materialises every distinct row. If this query fails, the count stays 0 and an
        // empty page is returned without running the page query.
        int allCount = 0;
        try {
            allCount = queryPage.execute().allResults().size();
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        if (allCount == 0){
            return new Page<>(0, new ArrayList<>(), pageable);
        }
        List<String> childDataEntityIdList = new ArrayList<>();
        Query query = QueryBuilder
                .selectDistinct(SelectResult.property("dataEntityId"))
                .from(DataSource.database(database))
                .where(
                        getBaseExpression()
                                .and(parentDataEntityIdExpression)
                                .and(property("entityTemplateId").equalTo(string(entityTemplateId))))
                .orderBy(Ordering.expression(property("editAt")).descending())
                .limit(intValue(pageable.getPageSize()), intValue(pageable.getOffset()));

        try {
            ResultSet result = query.execute();
            for (Result r : result){
                if (r.getString("dataEntityId") == null){
                    continue;
                }
                childDataEntityIdList.add(r.getString("dataEntityId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        // The total is the distinct count from the first query, so the Page knows the full size
        // while its list holds only one page.
        return new Page<>(allCount, childDataEntityIdList, pageable);
    }

    /**
     * Returns the children of every entity template under the parent, sorted by entityTemplateId
     * and then by createAt ascending, so the children of one template sit together with the oldest
     * first.
     */
    @Override
    public List<String> findAllChildDataEntityIdByParentDataEntityId(String parentDataEntityId) {
        Expression parentDataEntityIdExpression;
        if (parentDataEntityId == null){
            parentDataEntityIdExpression = property("parentDataEntityId").isNullOrMissing();
        }else {
            parentDataEntityIdExpression = property("parentDataEntityId").equalTo(string(parentDataEntityId));
        }
        List<String> childDataEntityIdList = new ArrayList<>();
        Query query = QueryBuilder
                .selectDistinct(SelectResult.property("dataEntityId"))
                .from(DataSource.database(database))
                .where(getBaseExpression().and(parentDataEntityIdExpression))
                .orderBy(Ordering.expression(property("entityTemplateId")).ascending(),
                        Ordering.expression(property("createAt")).ascending());

        try {
            ResultSet result = query.execute();
            for (Result r : result){
                // Unlike the template-filtered lookups, rows without a dataEntityId are not
                // skipped here and become null entries.
                childDataEntityIdList.add(r.getString("dataEntityId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return childDataEntityIdList;
    }

    @Override
    public String findRootDataEntityIdByProjectTemplateId(String projectTemplateId) {
        // A root is found by a null parent plus an entityTemplateId equal to the project template
        // id. If several roots exist, the most recently edited one is returned, because of the
        // editAt-descending order. The result is null when there is none.
        List<String> rootDataEntityIdList = findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(null, projectTemplateId);
        if (!rootDataEntityIdList.isEmpty()){
            return rootDataEntityIdList.get(0);
        }
        return null;
    }

    /**
     * Works in two steps: it finds the element by its projectDataEleId to learn its dataEntityId,
     * then returns every non-template element of that entity, including the element itself.
     */
    @Override
    public List<ProjectDataEle> findAllElesOfParentEntityInAttributeRoleByProjectDataId(String projectDataEleId) {
        String dataEntityId = "";
        Expression expression = getBaseExpression()
                .and(
                        property("projectDataEleId").equalTo(string(projectDataEleId))
                );
        Query query = QueryBuilder
                .select(SelectResult.expression(property("dataEntityId")))
                .from(DataSource.database(database))
                .where(expression);
        try {
            ResultSet result = query.execute();
            // Only the first row is used to pick the entity.
            Result first = result.next();
            if (first != null){
                dataEntityId = first.getString("dataEntityId");
                return findAllByDataEntityId(dataEntityId);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return findAllByDataEntityId(dataEntityId);
    }

    @Override
    public int getCountOfChildDataEntityByParentDataEntityIdAndEntityTemplateId(String parentDataEntityId, String entityTemplateId) {
        // Counts by fetching the whole distinct id list, so the cost grows with the number of
        // children.
        List<String> dataEntityIdList = findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(parentDataEntityId, entityTemplateId);
        return dataEntityIdList.size();
    }

    @Override
    public ProjectDataEle findOneIsForTemplateByProjectTemplateEleId(String projectTemplateEleId) {
        // Returns the template copy of a template element (forTemplate true).
        // findEntityTemplateName reads this element's value as an entity template's name.
        return findOne(getBaseExpression().and(
                property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                        .and(property("forTemplate").equalTo(booleanValue(true))));
    }


    @Override
    ProjectDataEle cbDictionaryToBean(DictionaryInterface dictionary) {
        return CBDictionaryToBeanUtil.toProjectDataEle(dictionary);
    }

    @Override
    public String findParentDataEntityIdByProjTmplIdAndEntityTmplIdAndChildDataEntityId(String projectTemplateId, String entityTemplateId,
                                                                                        String dataEntityId) {

        Expression expression = getBaseExpression()
                .and(property("projectTemplateId").equalTo(string(projectTemplateId)))
                .and(property("dataEntityId").equalTo(string(dataEntityId)));
        // A null entityTemplateId is matched with isNullOrMissing instead of an equality test
        // against a null string.
        if (entityTemplateId == null){
            expression = expression.and(property("entityTemplateId").isNullOrMissing());
        }else {
            expression = expression.and(property("entityTemplateId").equalTo(string(entityTemplateId)));
        }
        // Any element of the child entity is enough, since the parent id is read from whichever
        // element findOne returns. The result is null when nothing matches.
        ProjectDataEle dataEle = findOne(expression);
        if (dataEle == null){
            return null;
        }
        return dataEle.getParentDataEntityId();
    }

    @Override
    public String findParentDataEntityIdByProjTmplIdAndChildDataEntityId(String projectTemplateId, String dataEntityId) {

        Expression expression = getBaseExpression()
                .and(property("projectTemplateId").equalTo(string(projectTemplateId)))
                        .and(property("dataEntityId").equalTo(string(dataEntityId)));

        // Same lookup as the entity-template variant, but without filtering on the entity
        // template.
        ProjectDataEle dataEle = findOne(expression);
        if (dataEle == null){
            return null;
        }
        return dataEle.getParentDataEntityId();
    }

    @Override
    public void deleteAllByProjectTemplateId(String projectTemplateId) {
        // Deletes in batches of 100: fetch up to 100 distinct projectDataEleId values, delete each
        // one by document id, then query again. The loop ends only when a query returns nothing,
        // so it depends on deleted documents dropping out of the next query. A failing query also
        // returns an empty list and stops the loop.
        List<String> projectDataEleIdList = findAllProjectDataEleIdWithLimitByProjectTemplateId(projectTemplateId, 100);
        while (!projectDataEleIdList.isEmpty()){
            for (String projectDataEleId : projectDataEleIdList){
                deleteByCBDocId(projectDataEleId);
            }
            // The same list is cleared and refilled for the next batch.
            projectDataEleIdList.clear();
            projectDataEleIdList.addAll(findAllProjectDataEleIdWithLimitByProjectTemplateId(projectTemplateId, 100));
        }
    }

    @Override
    public void deleteAllNotForTemplateByProjTmplId(String projectTemplateId) {
        // Uses the same batching as deleteAllByProjectTemplateId but is limited to forTemplate
        // false, so the project's template elements remain.
        List<String> projectDataEleIdList = findAllNotForTemplateProjectDataEleIdWithLimitByProjectTemplateId(
                projectTemplateId, 100);
        while (!projectDataEleIdList.isEmpty()){
            for (String projectDataEleId : projectDataEleIdList){
                deleteByCBDocId(projectDataEleId);
            }
            projectDataEleIdList.clear();
            projectDataEleIdList.addAll(findAllNotForTemplateProjectDataEleIdWithLimitByProjectTemplateId(projectTemplateId, 100));
        }
    }

    @Override
    public String findDataEntityIdForTemplateByProjTmplIdAndEntityTmplId(String projectTemplateId, String entityTemplateId) {
        // Selects the distinct dataEntityId of the template elements (forTemplate true) for one
        // entity template.
        Expression expression = getBaseExpression().
                and(property("projectTemplateId").equalTo(string(projectTemplateId)))
                .and(property("entityTemplateId").equalTo(string(entityTemplateId)))
                .and(property("forTemplate").equalTo(booleanValue(true)));
        Query query = QueryBuilder.selectDistinct(SelectResult.expression(property("dataEntityId")))
                .from(DataSource.database(database))
                .where(expression);
        try {
            List<Result> resultList = query.execute().allResults();
            if (!resultList.isEmpty()){
                // More than one distinct id only produces an info log; the first row is still
                // returned.
                if (resultList.size() > 1){
                    Log.i(TAG,"项目根数据实体存在多个，存在bug");
                }
                // Index 0 is the single selected column, dataEntityId.
                return resultList.get(0).getString(0);
            }

        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String fineProjectTemplateIdByDataEntityId(String dataEntityId) {
        // Any element of the entity supplies the project template id; the result is null when the
        // entity has no elements.
        Expression expression = getBaseExpression()
                .and(property("dataEntityId").equalTo(string(dataEntityId)));
        ProjectDataEle dataEle = findOne(expression);
        if (dataEle != null){
            return dataEle.getProjectTemplateId();
        }
        return null;
    }

    private List<String> findAllNotForTemplateProjectDataEleIdWithLimitByProjectTemplateId(String projectTemplateId,
                                                                                           int limit) {
        // Fetches one batch of at most limit distinct ids of non-template elements, in no set
        // order. It feeds the deletion loop of deleteAllNotForTemplateByProjTmplId.
        Expression expression = getBaseExpression()
                .and(property("projectTemplateId").equalTo(string(projectTemplateId)))
                .and(property("forTemplate").equalTo(booleanValue(false)));
        Query query = QueryBuilder.selectDistinct(SelectResult.property("projectDataEleId"))
                .from(DataSource.database(database))
                .where(expression)
                .limit(intValue(limit));

        List<String> projectDataEleIdList = new ArrayList<>();
        try {
            ResultSet resultSet = query.execute();
            for (Result r : resultSet){
                projectDataEleIdList.add(r.getString(0));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return projectDataEleIdList;
    }

    private List<String> findAllProjectDataEleIdWithLimitByProjectTemplateId(String projectTemplateId, int limit){
        // Fetches one batch of at most limit distinct ids of all the project's elements, template
        // ones included, for deleteAllByProjectTemplateId.
        Expression expression = getBaseExpression()
                .and(property("projectTemplateId").equalTo(string(projectTemplateId)));
        Query query = QueryBuilder.selectDistinct(SelectResult.property("projectDataEleId"))
                .from(DataSource.database(database))
                .where(expression)
                .limit(intValue(limit));

        List<String> projectDataEleIdList = new ArrayList<>();
        try {
            ResultSet resultSet = query.execute();
            for (Result r : resultSet){
                projectDataEleIdList.add(r.getString(0));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return projectDataEleIdList;
    }

    @Override
    public String findEntityTemplateIdByProjTmplIdAndDataEntityId(String projectTemplateId, String dataEntityId) {

        Expression expression = getBaseExpression()
                .and(property("projectTemplateId").equalTo(string(projectTemplateId)))
                .and(property("dataEntityId").equalTo(string(dataEntityId)));

        // The entity template id is read from whichever matching element findOne returns; the
        // result is null when none matches.
        ProjectDataEle projectDataEle = findOne(expression);
        if (projectDataEle != null){
            return projectDataEle.getEntityTemplateId();
        }
        return null;
    }

    @Override
    public ProjectDataEle findOneByProjTmplEleIdAndDataEntityId(String projectTemplateEleId, String dataEntityId) {
        return findOne(getBaseExpression()
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                .and(property("dataEntityId").equalTo(string(dataEntityId))));
    }

    @Override
    public List<ProjectDataEle> findAllEleByProjectTemplateEleIdAndParentDataEntityId(String projectTemplateEleId, String parentDataEntityId) {
        // Filters only on the template element and the parent, so the list can span several child
        // entities of that parent.
        Expression expression = getBaseExpression()
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                .and(property("parentDataEntityId").equalTo(string(parentDataEntityId)));
        return findAll(expression);
    }

    @Override
    public boolean hasDataEntityByProjectTemplateId(String projectTemplateId) {
        Expression expression = getBaseExpression()
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateId)));
        // Counts matching documents with count(*). The method answers true only for a positive
        // count; an empty result or a failed query gives false.
        Query query = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())))
                .from(DataSource.database(database))
                .where(expression);
        try{
            List<Result> resultList = query.execute().allResults();
            if (!resultList.isEmpty()){
                int result = resultList.get(0).getInt(0);
                if (result > 0){
                    return true;
                }else {
                    return false;
                }
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<ProjectDataEle> findAllEleByProjectTemplateEleId(String projectTemplateEleId) {
        Expression expression = getBaseExpression()
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)));
        return findAll(expression);
    }

    @Override
    public List<String> getLastValuesByProjectTemplateEleId(String projectTemplateEleId, int limit) {
        List<String> valueList = new ArrayList<>();
        // Null, missing and empty-string values are dropped before distinct values are taken.
        Expression expression = getBaseExpression()
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                .and(property("value").notNullOrMissing())
                .and(property("value").notEqualTo(string("")));
        // Distinct values are ordered by createAt descending and cut to at most limit, so later
        // entries come first.
        Query query = QueryBuilder.selectDistinct(SelectResult.expression(property("value")))
                .from(DataSource.database(database))
                .where(expression)
                .orderBy(Ordering.expression(property("createAt")).descending())
                .limit(intValue(limit));

        try {
            List<Result> resultList = query.execute().allResults();
            if (!resultList.isEmpty()){
                for (int i = 0; i < resultList.size(); i++){
                    valueList.add(resultList.get(i).getString(0));
                }
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return valueList;
    }

    @Override
    public String findRootDataEntityIdByProjTmplIdAndOneRootNotPrimaryEleId(String projectTemplateId,
                                                                             String projectTemplateEleId) {
        // Finds the root through one of its elements: an element of this template element whose
        // parentDataEntityId is null or missing.
        Expression expression = getBaseExpression().
                and(property("projectTemplateId").equalTo(string(projectTemplateId)))
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                .and(property("parentDataEntityId").isNullOrMissing());
        Query query = QueryBuilder
                .selectDistinct(SelectResult.expression(property("dataEntityId")))
                .from(DataSource.database(database))
                .where(expression);
        try{
            List<Result> resultList = query.execute().allResults();
            if (!resultList.isEmpty()){
                // Several distinct root ids only produce an info log; the first row is still
                // returned.
                if (resultList.size() > 1){
                    Log.i(TAG, "项目根数据实体存在多个，存在bug");
                }
                return resultList.get(0).getString(0);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<String> findAllParentDataEntityIdsOfEndDataEntityByProjectTemplateId(String projectTemplateId) {
        // The set collects entities that have at least one childless child. Each such parent
        // appears once however many leaves it has, and the returned list has no set order.
        Set<String> parentDataEntityIdSet = new HashSet<>();
        // Entities still to expand. Each popped entity's children are listed, and every child's
        // own children are fetched once more to decide between marking and pushing.
        Stack<String> parentDataEntityIdStack = new Stack<>();
        String rootDataEntityId = findRootDataEntityIdByProjectTemplateId(projectTemplateId);
        if (rootDataEntityId != null){
            parentDataEntityIdStack.push(rootDataEntityId);
            // Depth-first walk from the root; collect parents that have at least one leaf child
            while (!parentDataEntityIdStack.isEmpty()){
                String parentDataEntityId = parentDataEntityIdStack.pop();
                List<String> childDataEntityIdList = findAllChildDataEntityIdOrderedByParentDataEntityId(parentDataEntityId);
                if (!childDataEntityIdList.isEmpty()){
                    for (String childDataEntityId : childDataEntityIdList){
                        List<String> childDataEntityIdListOfChild = findAllChildDataEntityIdOrderedByParentDataEntityId(childDataEntityId);
                        // Example: root R has children A (with children x and y) and B (with
                        // none). B marks R and A is pushed; then popping A, x marks A.
                        if (childDataEntityIdListOfChild.isEmpty()){
                            parentDataEntityIdSet.add(parentDataEntityId);
                        }else {
                            parentDataEntityIdStack.push(childDataEntityId);
                        }
                    }
                }
            }
        }
        return new ArrayList<>(parentDataEntityIdSet);
    }

    /**
     * Lists children in template order. The parent's earliest element supplies its
     * projectTemplateId and entityTemplateId, the template repository names the child entity
     * templates, and each template's children, most recently edited first, are appended in turn.
     */
    public List<String> findAllChildDataEntityIdOrderedByParentDataEntityId(String parentDataEntityId) {
        List<String> childDataEntityIdList = new ArrayList<>();
        ProjectDataEle currentProjectDataEle = findFirstByDataEntityId(parentDataEntityId);
        // An entity with no elements yields an empty list, which the tree walk above treats as a
        // leaf.
        if (currentProjectDataEle == null){
            return childDataEntityIdList;
        }
        List<String> subEntityTemplateIdList = mProjectTemplateEleRepository.
                findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(
                        currentProjectDataEle.getProjectTemplateId(),
                        currentProjectDataEle.getEntityTemplateId()
        );
        for (String subEntityTemplateId : subEntityTemplateIdList){
            List<String> subDataEntityIdList = findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(
                    parentDataEntityId,
                    subEntityTemplateId
            );
            childDataEntityIdList.addAll(subDataEntityIdList);
        }
        return childDataEntityIdList;
    }

    @Override
    public ProjectDataEle findFirstByDataEntityId(String dataEntityId) {
        Expression expression = getBaseExpression()
                .and(property("dataEntityId").equalTo(string(dataEntityId)));
        // The earliest-created element of the entity is returned, or whatever findFirst yields
        // when none match.
        return findFirst(expression, Ordering.property("createAt").ascending());
    }

    @Override
    public List<ProjectDataEle> getAllDateEleToRoot(String dataEntityId, String projectTemplateId) {
        List<ProjectDataEle> result = new ArrayList<>();
        // Walks upward from the given entity. It adds all of the entity's non-template elements,
        // then moves to the parentDataEntityId of the first of them. It stops when
        // StringUtil.isEmpty reports the id empty or an entity has no such elements, so the result
        // runs from the given entity up to the root.
        while (!StringUtil.isEmpty(dataEntityId)){
            List<ProjectDataEle> temps = findAllByDataEntityId(dataEntityId);
            if (temps.isEmpty()){
                break;
            }
            result.addAll(temps);

            ProjectDataEle temp = temps.get(0);
            dataEntityId = temp.getParentDataEntityId();
        }

        return result;
    }

    @Override
    public List<ProjectDataEle> findAllEleByProjectTemplateId(String projectTemplateId) {
        return findAll(
                getBaseExpression().and(
                        property("projectTemplateId").equalTo(string(projectTemplateId)))
        );
    }

    @Override
    public String getLastCreatedValueByProjectTemplateIdAndParentDataEntityId(String projectTemplateEleId,
                                                                              String parentDataEntityId) {
        // Returns the value of the most recently created element for this template element under
        // the parent. The result is null both when none exists and when that element's value is
        // null.
        ProjectDataEle projectDataEle =
                findFirst(getBaseExpression().
                        and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                        .and(property("parentDataEntityId").equalTo(string(parentDataEntityId))),
                        Ordering.expression(property("createAt")).descending());
        if (projectDataEle != null){
            return projectDataEle.getValue();
        }
        return null;
    }

    @Override
    public List<ProjectDataEle> findAllNotForTemplateByDataEntityId(String dataEntityId) {
        return findAll(
                getBaseExpression().and(property("dataEntityId").equalTo(string(dataEntityId)))
                        .and(property("forTemplate").equalTo(booleanValue(false))));
    }

    @Override
    public String findEntityTemplateName(String projectTemplateId, String entityTemplateId) {
        // Works in two steps: the template repository finds the name element of the entity
        // template, then that element's template copy here holds the name as its value. The result
        // is null if either step finds nothing.
        ProjectTemplateEle nameProjectTemplateEle =
                mProjectTemplateEleRepository.findNameEleByProjectTemplateIdAndEntityTemplateId(
                        projectTemplateId, entityTemplateId);
        if (nameProjectTemplateEle != null){
            ProjectDataEle projectDataEleForTemplate = findOneIsForTemplateByProjectTemplateEleId(
                    nameProjectTemplateEle.getProjectTemplateEleId());
            if (projectDataEleForTemplate != null){
                return projectDataEleForTemplate.getValue();
            }
        }
        return null;
    }

    @Override
    public Page<ProjectDataEle> findAllByProjTmplEleIdAndParentDataEntityIdWithValueLikely(String projectTemplateEleId,
                                                                           String parentDataEntityId, String value, Pageable pageable) {
        // The value is wrapped as %value% for a substring match, so "12" matches "a123". By Java
        // string concatenation a null value becomes the pattern %null%, and any % or _ inside
        // value acts as a wildcard.
        Expression expression = getBaseExpression()
                .and(property("projectTemplateEleId").equalTo(string(projectTemplateEleId)))
                .and(property("parentDataEntityId").equalTo(string(parentDataEntityId)))
                .and(property("value").like(string("%" + value +"%")));
        // Results are ordered by createAt descending, newest first, and paged by the base class
        // according to pageable.
        return findAll(expression, Ordering.expression(property("createAt")).descending(), pageable);
    }


    @Override
    public Page<ProjectDataEle> findAllEleByProjectTemplateId(String projectTemplateId, Pageable pageable) {
        Expression expression = getBaseExpression()
                .and(property("projectTemplateId").equalTo(string(projectTemplateId)));
        // Pages over all of the project's elements, template ones included, without a specified
        // ordering.
        return findAll(expression, pageable);
    }
}
