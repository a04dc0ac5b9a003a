/*
 * Checks the repository queries that the app's jobs depend on, using the Couchbase Lite database
 * that DatabaseManager opens. setUp first sets a current user and opens the shared database. It
 * then builds the template repository before the data repository, because the data repository is
 * constructed with it. The helpers createProject, templateEle and recordValue write template and
 * data elements through those two repositories so the tests can query them back, while other tests
 * build their own repositories on the same mDatabase. The last test opens a second handle and
 * reads through new repository instances to show that what was saved is still there.
 */
package top.leve.datamap.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.couchbase.lite.Database;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.io.WKTReader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.DataCell;
import top.leve.datamap.data.model.Deposit;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.model.POI;
import top.leve.datamap.data.model.POIGroup;
import top.leve.datamap.data.model.ProjectAuthority;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBDepositRepository;
import top.leve.datamap.data.repository.impl.CBGeoDataRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBProjectAuthorityRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBSettingRepositoryImpl;
import top.leve.datamap.data.repository.impl.CBVectorDataSourceRepository;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.data.utils.TemplateHelper;
import top.leve.datamap.utils.DateUtil;

/**
 * The rules that jobs rest on, through the repositories on the database the app opens
 * (DatabaseManager, in the app's files directory).
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryJobsTest {

    /**
     * Opened in setUp before each test; every repository in a test is built on this handle, except
     * the ones the persistence test builds on its second handle.
     */
    private Database mDatabase;
    /**
     * The data repository takes this as a constructor argument, so setUp has to create it first.
     */
    private ProjectTemplateEleRepository mTemplateRepository;
    private ProjectDataEleRepository mDataRepository;

    @Before
    public void setUp() {
        // The current user is set before anything is created: the project form takes its admin
        // from it, and the authority test below expects the name "surveyor".
        User user = new User();
        user.setUsername("surveyor");
        App.setCurrUser(user);
        mDatabase = openDatabase();
        mTemplateRepository = new CBProjectTemplateEleRepository(mDatabase);
        mDataRepository = new CBProjectDataEleRepository(mDatabase, mTemplateRepository);
    }

    /**
     * Calls init, open and then getDatabase on the one shared manager, in that order; the
     * persistence test calls it again to get a second handle onto the same stored data.
     */
    private static Database openDatabase() {
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        manager.initCouchbaseLite(RuntimeEnvironment.getApplication());
        manager.openDatabase();
        return manager.getDatabase();
    }

    /** Creates a project the way the create-project job does and returns its template id. */
    private String createProject(String name, long editAt) {
        // The create-project form yields one cell per project field; each cell holds a template
        // element as descriptor and a data element as holder.
        List<DataCell> cells = TemplateHelper.getDataCellListForCreateProject();
        for (DataCell cell : cells) {
            ProjectTemplateEle ele = (ProjectTemplateEle) cell.getDataDescriptor();
            // The edit time is forced so the newest-first paging test gets a fixed order; all
            // elements of one project share the same time.
            ele.setEditAt(new Date(editAt));
            mTemplateRepository.save(ele);
            mDataRepository.save((ProjectDataEle) cell.getDataHolder());
        }
        // Cell 0 is the element flagged primary_project_name; its value is set after the loop and
        // saved again so the stored value becomes the name, which the first test reads back.
        ProjectDataEle nameData = (ProjectDataEle) cells.get(0).getDataHolder();
        nameData.setValue(name);
        mDataRepository.save(nameData);
        // All cells share one project template id, so cell 0 is used only for convenience.
        return ((ProjectTemplateEle) cells.get(0).getDataDescriptor()).getProjectTemplateId();
    }

    /**
     * Builds and saves one template element: parentEntityId links an entity to its parent (the
     * project id for a top-level entity), flag marks a primary element such as the entity name,
     * and orderNum sets listing order.
     */
    private ProjectTemplateEle templateEle(String projectId, String entityId, String parentEntityId,
                                           String name, String flag, int orderNum) {
        ProjectTemplateEle ele = new ProjectTemplateEle();
        ele.setProjectTemplateId(projectId);
        ele.setEntityTemplateId(entityId);
        ele.setParentEntityTemplateId(parentEntityId);
        ele.setName(name);
        ele.setPrimaryAttributeIDFlag(flag);
        ele.setOrderNum(orderNum);
        // Saved at once, so a caller that changes fields afterwards has to save again, as the
        // persistence test does.
        mTemplateRepository.save(ele);
        return ele;
    }

    /**
     * Stores one value of record dataEntityId under parentId; calls that share a dataEntityId form
     * one record, as tree-1 with species and height shows.
     */
    private void recordValue(ProjectTemplateEle ele, String dataEntityId, String parentId, String value) {
        ProjectDataEle data = TemplateHelper.getProjectDataEle(ele.getProjectTemplateEleId(),
                ele.getProjectTemplateId(), ele.getEntityTemplateId(), ele.getName(), value, false);
        data.setDataEntityId(dataEntityId);
        data.setParentDataEntityId(parentId);
        mDataRepository.save(data);
    }

    @Test
    public void projectTemplateAndRecordsAreFoundByProjectAndEntity() {
        String projectId = createProject("样地调查", 1000);
        // Entity "tree" sits directly under the project because the project id is used as its
        // parent; this element carries the entity-name flag.
        templateEle(projectId, "tree", projectId, "样木", "primary_entity_name", 0);
        // Height gets order 2 and species order 1 and they are saved in that order, so the later
        // names check shows the listing follows orderNum rather than insertion.
        ProjectTemplateEle height = templateEle(projectId, "tree", projectId, "树高", null, 2);
        ProjectTemplateEle species = templateEle(projectId, "tree", projectId, "树种", null, 1);

        // A single-element list is expected, which relies on the database holding no other project
        // at the start of the test.
        assertEquals(Collections.singletonList(projectId), mTemplateRepository.findAllProjectTemplateID());
        // The name is found in two steps: the template element flagged primary_project_name, then
        // the data element that holds that template's own value.
        assertEquals("样地调查", mDataRepository.findOneIsForTemplateByProjectTemplateEleId(mTemplateRepository
                .findProjectPrimaryEleByProjectTemplateIdAndFlag(projectId, "primary_project_name")
                .getProjectTemplateEleId()).getValue());
        // "tree" is listed once even though three template elements carry it.
        assertEquals(Collections.singletonList("tree"), mTemplateRepository
                .findAllChildEntityTemplateIdByProjectTemplateIdAndParentEntityTemplateId(projectId, projectId));
        List<String> names = new ArrayList<>();
        mTemplateRepository.findAllElesNotPrimaryByProjectTemplateIdAndEntityTemplateId(projectId, "tree")
                .forEach(e -> names.add(e.getName()));
        // The flagged 样木 element is left out, and the rest come in orderNum order: 树种 (1) before
        // 树高 (2).
        assertEquals(Arrays.asList("树种", "树高"), names);

        // The project's own data entity (parent null) is the root that records hang under.
        String root = mDataRepository.findRootDataEntityIdByProjectTemplateId(projectId);
        // tree-1 gets two values and tree-2 gets one; both hang under the project's root record.
        recordValue(species, "tree-1", root, "油松");
        recordValue(height, "tree-1", root, "12.5");
        recordValue(species, "tree-2", root, "侧柏");

        // The results are compared as sets because order is not part of this rule; tree-1 appears
        // once despite having two data elements.
        assertEquals(new HashSet<>(Arrays.asList("tree-1", "tree-2")), new HashSet<>(mDataRepository
                .findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(root, "tree")));
        List<String> values = new ArrayList<>();
        // Returns every value of one record, whichever template element each value belongs to.
        mDataRepository.findAllByDataEntityId("tree-1").forEach(e -> values.add(e.getValue()));
        assertEquals(new HashSet<>(Arrays.asList("油松", "12.5")), new HashSet<>(values));
        // Recovers a record's entity template from its data entity id within the project.
        assertEquals("tree", mDataRepository.findEntityTemplateIdByProjTmplIdAndDataEntityId(projectId, "tree-2"));
    }

    @Test
    public void softDeletedVectorSourceLeavesTheListUntilRestored() {
        // Soft delete is a flag saved on the document, and the listing queries filter on it.
        VectorDataSourceRepository repository = new CBVectorDataSourceRepository(mDatabase);
        VectorDataSource roads = new VectorDataSource("roads");
        repository.save(roads);
        repository.save(new VectorDataSource("rivers"));

        // Flagging the object and saving it again updates the same document; the final count of 2
        // shows that no third source was added.
        roads.setDeleted(true);
        repository.save(roads);
        // Page 0 of size 10: the amount counts only undeleted sources, so it is 1 and rivers is
        // the only entry.
        Page<VectorDataSource> page = repository.findAllWithOrderWithoutDeleted(new Pageable(0, 10));
        assertEquals(1, page.getAmount());
        assertEquals("rivers", page.getContent().get(0).getName());
        List<VectorDataSource> deleted = repository.findAllSoftDeleted();
        assertEquals("roads", deleted.get(0).getName());

        // The object read back from findAllSoftDeleted is saved with the flag cleared, which puts
        // roads back into the listing.
        VectorDataSource restored = deleted.get(0);
        restored.setDeleted(false);
        repository.save(restored);
        // After the restore the deleted list is empty and the total returns to 2.
        assertTrue(repository.findAllSoftDeleted().isEmpty());
        assertEquals(2, repository.findAllWithOrderWithoutDeleted(new Pageable(0, 10)).getAmount());
    }

    /** POIs and their groups as the geo data screens keep them: a default group, a new group, moving a POI. */
    @Test
    public void poiMovedIntoANewGroupIsListedThereWithItsGeometryAndAttributes() throws Exception {
        // The POI groups live in the vector-source repository; the geo data repository is given
        // it, and the check that dataSourceName equals "wells" expects each POI to carry its
        // group's name.
        VectorDataSourceRepository groups = new CBVectorDataSourceRepository(mDatabase);
        GeoDataRepository geoData = new CBGeoDataRepository(mDatabase, groups);

        // The default group is saved explicitly, and its fixed id serves as the POI's first data
        // source.
        groups.save(POIGroup.getDefaultPOIGroup());
        assertNotNull(groups.findOneByCBDocId(POIGroup.getDefaultPoiGroupId()));
        GeoData well = new GeoData();
        well.setName("well");
        well.setFlag("poi");
        // A JTS point read from WKT; the ^POINT regex query later matches on this geometry type.
        well.setGeometry(new WKTReader().read("POINT (116.4 39.9)"));
        well.setAttribute("depth", "12 m");
        well.setDataSourceId(POIGroup.getDefaultPoiGroupId());
        geoData.save(well);

        // The new group's id is read from the object and then used as the POI's new data source.
        POIGroup wells = new POIGroup("wells");
        String groupId = wells.getVectorDataSourceId();
        groups.save(wells);
        // Moving a POI only changes dataSourceId and saves the same GeoData again.
        well.setDataSourceId(groupId);
        geoData.save(well);

        // The default group is now empty, which shows the second save moved the POI rather than
        // copying it.
        assertTrue(geoData.findAllPOI(POIGroup.getDefaultPoiGroupId()).isEmpty());
        List<POI> pois = geoData.findAllPOI(groupId);
        assertEquals(1, pois.size());
        assertEquals("well", pois.get(0).getName());
        assertEquals("wells", pois.get(0).getDataSourceName());
        // Attributes come out of toMap as a nested map under the key "attributes".
        assertEquals("12 m", ((Map<?, ?>) pois.get(0).toMap().get("attributes")).get("depth"));
        assertEquals(1, geoData.findAllSimpleGeoDataByDataSourceIdAndGeometryTypeRegex(groupId, "^POINT").size());
        // Two groups are expected: the default group and "wells".
        assertEquals(2, groups.findAllPOIGroups().size());
    }

    @Test
    public void projectListPagesNewestEditedFirst() {
        // Edit times of 1000, 2000 and 3000 ms fix the order newest, middle, oldest.
        String oldest = createProject("一", 1000);
        String middle = createProject("二", 2000);
        String newest = createProject("三", 3000);

        // Page size 2: the amount is the total of 3, the content is the two newest, and a next
        // page exists.
        Page<String> first = mTemplateRepository.findAllProjectTemplateID(new Pageable(0, 2));
        assertEquals(3, first.getAmount());
        assertEquals(Arrays.asList(newest, middle), first.getContent());
        assertTrue(first.hasNextPage());
        // getNextPageable moves to the following page, which holds only the oldest project and
        // reports no further page.
        Page<String> second = mTemplateRepository.findAllProjectTemplateID(first.getNextPageable());
        assertEquals(Collections.singletonList(oldest), second.getContent());
        assertFalse(second.hasNextPage());
    }

    @Test
    public void attributeListPagesNewestEditedFirst() {
        AttributeRepository repository = new CBAttributeRepository(mDatabase);
        // Edit time is i × 1000 ms for i = 1 to 25, so 属性25 is the newest and 属性1 the oldest.
        for (int i = 1; i <= 25; i++) {
            Attribute attribute = new Attribute();
            attribute.setName("属性" + i);
            attribute.setEditAt(new Date(i * 1000L));
            repository.save(attribute);
        }
        // Page 0 of size 10 starts with 属性25; the amount is the total of 25, not the page length.
        Page<Attribute> first = repository.findAll(new Pageable(0, 10));
        assertEquals(25, first.getAmount());
        assertEquals("属性25", first.getContent().get(0).getName());
        // Page 2 covers positions 20 to 24: five items ending with 属性1, and three pages of 10
        // cover all 25, so no next page exists.
        Page<Attribute> last = repository.findAll(new Pageable(2, 10));
        assertEquals(5, last.getContent().size());
        assertEquals("属性1", last.getContent().get(4).getName());
        assertFalse(last.hasNextPage());
        // Page 3 starts past the end and gives empty content.
        assertTrue(repository.findAll(new Pageable(3, 10)).getContent().isEmpty());
    }

    @Test
    public void maxOrderNumIsTakenWithinOneOptionList() {
        OptionItemRepository repository = new CBOptionItemRepository(mDatabase);
        // Orders 1, 4 and 2 are saved out of sequence, so the maximum is not simply the last order
        // saved.
        for (int orderNum : new int[]{1, 4, 2}) {
            OptionItem item = new OptionItem("选项" + orderNum);
            item.setOptionProfileId("soil");
            item.setOrderNum(orderNum);
            repository.save(item);
        }
        // An item in another profile with a larger order (9), which the soil maximum has to
        // ignore.
        OptionItem other = new OptionItem("其他");
        other.setOptionProfileId("slope");
        other.setOrderNum(9);
        repository.save(other);

        // 4 comes from the soil items alone; a profile with no items gives 0.
        assertEquals(4, repository.findMaxOrderNum("soil"));
        assertEquals(0, repository.findMaxOrderNum("empty"));
    }

    @Test
    public void projectAuthorityHoldsUntilItExpires() {
        ProjectAuthorityRepository repository = new CBProjectAuthorityRepository(mDatabase);
        ProjectAuthority valid = new ProjectAuthority();
        valid.setProjectTemplateId("p1");
        valid.setAdminUserId("admin");
        // One authority expires one hour after now and the other expired one second before now.
        valid.setExpireTime(new Date(System.currentTimeMillis() + 3600_000));
        repository.save(valid);
        ProjectAuthority expired = new ProjectAuthority();
        expired.setProjectTemplateId("p2");
        expired.setAdminUserId("admin");
        expired.setExpireTime(new Date(System.currentTimeMillis() - 1000));
        repository.save(expired);

        // p1 is authorized for admin while its expiry is still ahead.
        assertTrue(repository.checkAuthorization("p1", "admin"));
        assertFalse(repository.checkAuthorization("p2", "admin"));
        // Checking the expired p2 also removes its document, so it can no longer be found by id.
        assertNull(repository.findOneByCBDocId(expired.getDocId()));
        // The authority is bound to its admin user id, so another user fails for p1.
        assertFalse(repository.checkAuthorization("p1", "someone-else"));
        // The assertion expects p3, which has no saved authority, to pass for the current user
        // "surveyor" set in setUp.
        assertTrue(repository.checkAuthorization("p3", "surveyor"));
    }

    /**
     * Builds an unsaved deposit; every deposit here has amount -1, so the amount plays no part in
     * the lookups.
     */
    private Deposit deposit(String userId, String eventCode, Date atTime) {
        Deposit deposit = new Deposit();
        deposit.setUserId(userId);
        deposit.setEventCode(eventCode);
        deposit.setAmount(-1);
        deposit.setAtTime(atTime);
        return deposit;
    }

    @Test
    public void lastDepositOfAnEventCodeTellsWhetherItWasChargedToday() {
        DepositRepository repository = new CBDepositRepository(mDatabase);
        Date now = new Date();
        Date yesterday = new Date(now.getTime() - 24 * 3600_000L);
        // CEC_2001 has surveyor deposits yesterday and now; CEC_2002 has surveyor's from yesterday
        // and one by "another" from now.
        repository.save(deposit("surveyor", "CEC_2001", yesterday));
        repository.save(deposit("surveyor", "CEC_2001", now));
        repository.save(deposit("surveyor", "CEC_2002", yesterday));
        repository.save(deposit("another", "CEC_2002", now));

        // The last CEC_2001 deposit is today's.
        assertTrue(DateUtil.isSameDay(repository.findLastOneByEventCode("CEC_2001").getAtTime(), now));
        // The expected result shows that today's CEC_2002 deposit by "another" is passed over in
        // favour of surveyor's from yesterday.
        assertFalse(DateUtil.isSameDay(repository.findLastOneByEventCode("CEC_2002").getAtTime(), now));
        // An event code that was never deposited gives null.
        assertNull(repository.findLastOneByEventCode("CEC_2003"));
    }

    @Test
    public void settingIsSavedAndReplacedByKey() {
        SettingRepository repository = new CBSettingRepositoryImpl(mDatabase);
        // A key that was never saved reads as null.
        assertNull(repository.findByKey("hist_item_amount"));
        repository.saveByKey("hist_item_amount", 10);
        // The second save under the same key replaces 10 with 20.
        repository.saveByKey("hist_item_amount", 20);
        // A string value holding JSON is stored under another key and comes back unchanged.
        repository.saveByKey("last_location", "{\"lng\":116.4,\"lat\":39.9}");

        // Read through toString and parseInt, so the check holds whatever numeric type the value
        // comes back as.
        assertEquals(20, Integer.parseInt(repository.findByKey("hist_item_amount").toString()));
        assertEquals("{\"lng\":116.4,\"lat\":39.9}", repository.findByKey("last_location"));
    }

    @Test
    public void dataIsKeptAfterTheDatabaseIsReopened() {
        // The profile is only referenced from the element by id and is never saved on its own.
        OptionProfile profile = new OptionProfile();
        profile.setOptionProfileId("soil");
        // Project and entity ids are both p1 with a null parent, the shape of a project's own root
        // element.
        ProjectTemplateEle ele = templateEle("p1", "p1", null, "土壤类型", null, 3);
        ele.setEssential(true);
        ele.setOptionProfile(profile);
        ele.setEditAt(new Date(1234567L));
        // templateEle has already saved this element, so the changes made since then need a second
        // save.
        mTemplateRepository.save(ele);
        // A null parent data entity id, as for a project's root record.
        recordValue(ele, "plot-1", null, "黄土");
        new CBSettingRepositoryImpl(mDatabase).saveByKey("hist_item_amount", 15);

        // A second handle from the same manager; reading through it shows that boolean,
        // millisecond-precise Date and nested profile fields were all stored.
        Database reopened = openDatabase();
        ProjectTemplateEle loaded = new CBProjectTemplateEleRepository(reopened)
                .findByProjectTemplateEleId(ele.getProjectTemplateEleId());
        assertEquals("土壤类型", loaded.getName());
        assertTrue(loaded.isEssential());
        assertEquals(1234567L, loaded.getEditAt().getTime());
        assertEquals("soil", loaded.getOptionProfile().getOptionProfileId());
        // The data repository is still given the first template repository; only the data lookup
        // goes through the new handle.
        ProjectDataEle data = new CBProjectDataEleRepository(reopened, mTemplateRepository)
                .findAllByDataEntityId("plot-1").get(0);
        assertEquals("黄土", data.getValue());
        assertEquals(15, Integer.parseInt(new CBSettingRepositoryImpl(reopened).findByKey("hist_item_amount").toString()));
    }
}
