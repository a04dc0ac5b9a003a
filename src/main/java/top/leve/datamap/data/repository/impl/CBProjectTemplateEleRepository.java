/*
 * Stores and queries project template elements in a Couchbase Lite database. Each element is a
 * document that links an attribute or a primary marker (name, intro, plugin) to a project template
 * and an entity template. Most lookups start from the inherited base expression, add equality
 * filters on projectTemplateId, entityTemplateId and primaryAttributeIDFlag, and pass the result
 * to the inherited findOne, findAll and save. Some methods instead build raw queries against the
 * held database to fetch single columns, distinct ids or counts. Those raw queries print and
 * swallow query errors and return what they have gathered so far, or zero for counts.
 */
package top.leve.datamap.data.repository.impl;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.DictionaryInterface;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Function;
import com.couchbase.lite.Meta;
import com.couchbase.lite.OrderBy;
import com.couchbase.lite.Ordering;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.repository.Page;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.data.utils.CBDictionaryToBeanUtil;

public class CBProjectTemplateEleRepository
        extends CBDocumentRepositoryImpl<ProjectTemplateEle>
        implements ProjectTemplateEleRepository {
    private static final String TAG = "CBProjectTemplateEleRepository";
    /**
     * Kept so that several methods can build their own QueryBuilder queries rather than going
     * through the inherited helpers.
     */
    private final Database database;

    public CBProjectTemplateEleRepository(Database database) {
        // Passes the superclass a property name and a value for this document kind, together with
        // the same database that the raw queries below use.
        super(database, "elementType", "project_template_ele");
        this.database = database;
    }


    @Override
    public List<String> findAllProjectTemplateID() {
        // Project templates of the current user (or without user), excluding temporary ones
        Expression whereExpression = this.getBaseExpressionFilterByUserId()
                    .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_project_name")))
                    .and(Expression.property("temp").isNullOrMissing().or(Expression.property("temp").equalTo(Expression.booleanValue(false))));

        // selectDistinct collapses duplicates, so each template id appears once. Ordering by
        // editAt descending puts the most recently edited templates first. A template is listed
        // only when its project-name element passes every filter.
        Query query = QueryBuilder.selectDistinct(SelectResult.property("projectTemplateId"))
                .from(DataSource.database(database))
                .where(whereExpression)
                .orderBy(Ordering.expression(Expression.property("editAt")).descending());

        List<String> resultList = new ArrayList<>();
        // On a CouchbaseLiteException the error is printed, and the ids gathered up to that point
        // are returned.
        try {
            for (Result result : query.execute()) {
                resultList.add(result.getString("projectTemplateId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    @Override
    public Page<String> findAllProjectTemplateID(Pageable pageable) {
        // Uses the same filters as the unpaged version, but paging is left to the inherited
        // findAll, which returns whole elements. One id is taken per element, and there is no
        // distinct step here.
        Page<ProjectTemplateEle> page = this.findAll(this.getBaseExpressionFilterByUserId()
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_project_name")))
                .and(Expression.property("temp").isNullOrMissing().or(Expression.property("temp").equalTo(Expression.booleanValue(false)))),
                Ordering.expression(Expression.property("editAt")).descending(),
                pageable);
        // An empty page still carries the total amount from the underlying page, so paging totals
        // stay consistent even past the last page.
        if (page.getContent().isEmpty())
            return new Page<>(page.getAmount(), new ArrayList<>(), pageable);
        List<String> list = new ArrayList<>();
        page.getContent().forEach(i -> list.add(i.getProjectTemplateId()));
        return new Page<>(page.getAmount(), list, pageable);
    }

    /**
     * Accepts elements owned by the current user or with no userId at all. For example, with
     * current user u1, documents with userId u1 or no userId pass and one with u2 does not. The
     * result is combined with the base expression by and.
     */
    private Expression getBaseExpressionFilterByUserId() {
        return getBaseExpression()
                .and(Expression.property("userId").equalTo(Expression.string(App.getCurrUser().getUserId())).or(Expression.property("userId").isNullOrMissing()));
    }

    @Override
    public ProjectTemplateEle findByProjectTemplateEleId(String projectTemplateEleId) {
        // Matches on the element's own projectTemplateEleId property, not the Couchbase document
        // id that findOneByCBDocId uses.
        Expression whereExp = getBaseExpression().and(Expression.property("projectTemplateEleId").equalTo(Expression.string(projectTemplateEleId)));
        return findOne(whereExp);
    }

    @Override
    public ProjectTemplateEle findProjectPrimaryEleByProjectTemplateIdAndFlag(String projectTemplateId, String primaryFlag) {

        // Project-level primary elements are looked up with entityTemplateId equal to
        // projectTemplateId, so the project template serves as its own root entity template here.
        return findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(projectTemplateId, projectTemplateId, primaryFlag);
    }

    @Override
    public ProjectTemplateEle findPrimaryEleByProjectTemplateIdAndEntityTemplateIdAndFlag(String projectTemplateId, String parentEntityTemplateId, String primaryFlag) {

        // All four conditions must hold. The flag is compared as an exact string, for example
        // "primary_project_intro".
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(parentEntityTemplateId)))
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string(primaryFlag)));
        return this.findOne(expression);
    }

    @Override
    public List<ProjectTemplateEle> findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(String projectTemplateId,
                                                                                                String entityTemplateId) {
        // Elements with no primaryAttributeIDFlag are the ordinary attributes. Sorting by orderNum
        // ascending gives their display order.
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId)))
                .and(Expression.property("primaryAttributeIDFlag").isNullOrMissing());
        Ordering ordering = Ordering.property("orderNum").ascending();
        return this.findAll(expression, ordering);
    }

    @Override
    public List<String> findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(String projectTemplateId,
                                                                                                           String parentEntityTemplateId) {
        Expression exp;
        // A null parent selects top-level entity templates, whose documents lack
        // parentEntityTemplateId or hold null there. A non-null value must match exactly.
        if (parentEntityTemplateId == null) {
            exp = Expression.property("parentEntityTemplateId").isNullOrMissing();
        } else {
            exp = Expression.property("parentEntityTemplateId").equalTo(Expression.string(parentEntityTemplateId));
        }
        // Only name elements, at entity or project level, pass this filter, so each entity
        // template is reported through its name element instead of through every one of its
        // attributes.
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(exp)
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_entity_name")).or(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_project_name"))));
        Ordering ordering = Ordering.property("orderNum").ascending();

        // This is a plain select, not a distinct one, so an entity template with more than one
        // matching name element yields its id more than once.
        Query query = QueryBuilder.select(SelectResult.property("entityTemplateId"))
                .from(DataSource.database(database))
                .where(expression)
                .orderBy(ordering);
        List<String> resultList = new ArrayList<>();
        try {
            for (Result result : query.execute()) {
                resultList.add(result.getString("entityTemplateId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    @Override
    ProjectTemplateEle cbDictionaryToBean(DictionaryInterface data) {
        // Conversion hook declared by the superclass that turns a stored dictionary into a bean.
        // findAllElesNotPrimaryByProjectTemplateId also calls it directly.
        return CBDictionaryToBeanUtil.toProjectTemplateEle(data);
    }

    @Override
    public ProjectTemplateEle findNameEleByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String parentEntityTemplateId) {
        // Either name flag is accepted. The same call therefore finds an entity template's name
        // element or, with the project id passed as the entity id, the project's name element.
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(parentEntityTemplateId)))
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_entity_name")).or(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_project_name"))));

        return this.findOne(expression);
    }

    @Override
    public ProjectTemplateEle findIntroEleByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String parentEntityTemplateId) {
        // Mirrors the name lookup for intro elements and accepts either the entity or the project
        // intro flag.
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(parentEntityTemplateId)))
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_entity_intro")).or(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_project_intro"))));
        return this.findOne(expression);
    }

    @Override
    public ProjectTemplateEle findDETPluginEleByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String parentEntityTemplateId) {
        // Only the entity-level plugin flag is matched; no project-level flag is checked.
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(parentEntityTemplateId)))
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_entity_det_plugin")));
        return this.findOne(expression);
    }

    @Override
    public List<ProjectTemplateEle> findAllElesNotPrimaryByProjectTemplateId(String projectTemplateId) {
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("primaryAttributeIDFlag").isNullOrMissing());

        // Sorting by entityTemplateId first groups each entity template's attributes together, and
        // orderNum then orders them within each group.
        Ordering orderingById = Ordering.property("entityTemplateId").ascending();
        Ordering ordering = Ordering.property("orderNum").ascending();

        // SelectResult.all() nests each document's properties under the data source name. That is
        // why the loop reads the dictionary keyed by the database name.
        OrderBy select = QueryBuilder.select(SelectResult.expression(Meta.id),
                SelectResult.all())
                .from(DataSource.database(database))
                .where(expression)
                .orderBy(orderingById,
                        ordering);

        List<ProjectTemplateEle> resultList = new ArrayList<>();
        try {
            for (Result result : select.execute().allResults()) {
                result.getString("id");
                ProjectTemplateEle bean = this.cbDictionaryToBean(result.getDictionary(database.getName()));
                resultList.add(bean);
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    @Override
    public List<ProjectTemplateEle> findAllGeometryEles(String projectTemplateId) {

        // Geometry elements are those whose valueType equals the enum name POINT, POLYLINE or
        // POLYGON.
        Expression exp2 = Expression
                .property("valueType").equalTo(Expression.string(ValueType.POINT.name()))
                .or(Expression.property("valueType").equalTo(Expression.string(ValueType.POLYLINE.name())))
                .or(Expression.property("valueType").equalTo(Expression.string(ValueType.POLYGON.name())));

        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(exp2);

        // No ordering is given, so results come in whatever order the inherited findAll returns.
        return this.findAll(expression);
    }

    @Override
    public List<String> findAllProjectTemplateIdHavingGeometry() {
        // Unlike findAllProjectTemplateID, no primary flag is required. Any non-temporary element
        // of the user with a geometry value type qualifies its template.
        Expression expression = this.getBaseExpressionFilterByUserId()
                .and(Expression.property("temp").isNullOrMissing().or(Expression.property("temp").equalTo(Expression.booleanValue(false))))
                .and(Expression.property("valueType").equalTo(Expression.string(ValueType.POINT.name()))
                        .or(Expression.property("valueType").equalTo(Expression.string(ValueType.POLYLINE.name())))
                        .or(Expression.property("valueType").equalTo(Expression.string(ValueType.POLYGON.name()))));

        // Distinct keeps one id per template even when that template has several geometry
        // elements.
        Query query = QueryBuilder.selectDistinct(SelectResult.property("projectTemplateId"))
                .from(DataSource.database(database))
                .where(expression)
                .orderBy(Ordering.expression(Expression.property("editAt")).descending());

        List<String> list = new ArrayList<>();
        try {
            for (Result result : query.execute()) {
                list.add(result.getString("projectTemplateId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public ProjectTemplateEle findOneIsLabelByProjTmplIdAndEntityTmplId(String projectTemplateId, String entityTemplateId) {
        // Only an asLabel value of true matches; elements where asLabel is missing or false are
        // excluded.
        return findOne(getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId)))
                .and(Expression.property("asLabel").equalTo(Expression.booleanValue(true))));
    }

    @Override
    public void softDeleteByCBDocId(String cbDocId) {
        // Returns early when no element exists or it is already marked deleted, so repeated calls
        // save nothing more.
        ProjectTemplateEle ele = this.findOneByCBDocId(cbDocId);
        if (ele == null || ele.isDeleted())
            return;
        // Only the deleted flag is set and saved; the document itself stays in the database.
        ele.setDeleted(true);
        this.save(ele);
    }

    @Override
    public List<ProjectTemplateEle> findAllElesByProjectTemplateIdAndEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        // No ordering is applied, and primary elements are included alongside ordinary attributes.
        return findAll(getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId))));
    }

    @Override
    public String findParentEntityTemplateId(String projectTemplateId, String entityTemplateId) {
        // The parent id is read from whichever element findOne returns for the pair. When no
        // element exists, null is returned.
        ProjectTemplateEle ele = findOne(getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId))));
        if (ele != null)
            return ele.getParentEntityTemplateId();
        return null;
    }

    @Override
    public int getAmountByProjTplIdAndEntityTplIdAndAttrId(String projectTemplateId, String entityTemplateId, String attributeId) {
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId)))
                .and(Expression.property("attributeId").equalTo(Expression.string(attributeId)));

        // count(*) yields a single row with the number of matches in column 0. For example, two
        // matching elements give 2.
        Query query = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())))
                .from(DataSource.database(database))
                .where(expression);

        try {
            List<Result> resultList = query.execute().allResults();
            // Guards against an empty result. On a query failure or with no rows, the method falls
            // through to 0.
            if (!resultList.isEmpty())
                return resultList.get(0).getInt(0);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int getAmountByProjTplIdAndParentEntityTplIdAndEntityTplId(String projectTemplateId, String parentEntityTemplateId, String entityTemplateId) {
        // Follows the same counting pattern, filtering on the parent relation instead of an
        // attribute id.
        Expression expression = this.getBaseExpression()
                .and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)))
                .and(Expression.property("parentEntityTemplateId").equalTo(Expression.string(parentEntityTemplateId)))
                .and(Expression.property("entityTemplateId").equalTo(Expression.string(entityTemplateId)));
        Query query = QueryBuilder.select(SelectResult.expression(Function.count(Expression.all())))
                .from(DataSource.database(database))
                .where(expression);

        try {
            List<Result> resultList = query.execute().allResults();
            if (!resultList.isEmpty())
                return resultList.get(0).getInt(0);
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public List<ProjectTemplateEle> findAllElesByProjectTemplateId(String projectTemplateId) {
        Expression expression = this.getBaseExpression().and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)));
        return this.findAll(expression);
    }

    @Override
    public void deleteAllElesByProjectTemplateId(String projectTemplateId) {
        Expression expression = this.getBaseExpression().and(Expression.property("projectTemplateId").equalTo(Expression.string(projectTemplateId)));
        // The projectTemplateEleId values are passed to deleteByCBDocId as document ids, so this
        // relies on elements being stored under their element id.
        Query query = QueryBuilder.selectDistinct(SelectResult.property("projectTemplateEleId"))
                .from(DataSource.database(database))
                .where(expression);
        try {
            // Deletes one element per iteration. An exception stops the loop, and the deletions
            // already made stay in place.
            for (Result result : query.execute()) {
                this.deleteByCBDocId(result.getString(0));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<String> findAllProjectTemplateIDOfGuest() {
        // Guest templates are matched on adminUserId "dm_guest_" rather than userId. The temp flag
        // is not checked here, so temporary guest templates are included.
        Expression whereExpression = this.getBaseExpression()
                .and(Expression.property("adminUserId").equalTo(Expression.string("dm_guest_")))
                .and(Expression.property("primaryAttributeIDFlag").equalTo(Expression.string("primary_project_name")));

        Query query = QueryBuilder.selectDistinct(SelectResult.property("projectTemplateId"))
                .from(DataSource.database(database))
                .where(whereExpression)
                .orderBy(Ordering.expression(Expression.property("editAt")).descending());

        List<String> resultList = new ArrayList<>();
        try {
            for (Result result : query.execute()) {
                resultList.add(result.getString("projectTemplateId"));
            }
        } catch (CouchbaseLiteException e) {
            e.printStackTrace();
        }
        return resultList;
    }

    @Override
    public void updateOptionProfile(OptionProfile optionProfile) {
        // Every element that uses the profile keeps a copy of it, so each copy is replaced.
        for (ProjectTemplateEle ele : findAll(getBaseExpression().and(Expression.property("optionProfile.optionProfileId")
                .equalTo(Expression.string(optionProfile.getOptionProfileId()))))) {
            // Elements are matched on the nested path optionProfile.optionProfileId. If no element
            // references the profile, the loop body never runs and nothing is saved.
            ele.setOptionProfile(optionProfile);
            // Each element is saved separately, which means one document write per matching
            // element.
            save(ele);
        }
    }
}
