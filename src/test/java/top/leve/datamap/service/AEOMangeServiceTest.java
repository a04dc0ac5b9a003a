/*
 * Runs attributes, entity templates with their data, and option lists through AEOMangeService and
 * back. Each test saves records, takes a snapshot of them as maps, runs an export task, empties
 * the database, runs the matching import task on the written file and compares the maps. The task
 * code and ids travel in an Intent built by exportIntent, or by importIntent plus a TASK_CODE
 * extra; run, filePath, emptyDatabase, mDatabase, TIME and DAY come from ServiceTestSupport.
 * Snapshots are taken before the export because the comparison runs after emptyDatabase.
 * entityDocs and optionDocs remove the fields that import does not keep.
 */
package top.leve.datamap.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.Attribute;
import top.leve.datamap.data.model.EntityDataEle;
import top.leve.datamap.data.model.EntityTemplateEle;
import top.leve.datamap.data.model.InputRuleHolder;
import top.leve.datamap.data.model.OptionItem;
import top.leve.datamap.data.model.OptionProfile;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBOptionProfileRepository;
import top.leve.datamap.service.events.AttributeExportFinishEvent;
import top.leve.datamap.service.events.AttributeImportTaskFinishedEvent;
import top.leve.datamap.service.events.EntityExportTaskFinishedEvent;
import top.leve.datamap.service.events.EntityImportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionExportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;

/**
 * Export to .dma, .dme and .dmo through AEOMangeService, then import the file into an empty
 * database: the records come back the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AEOMangeServiceTest extends ServiceTestSupport {

    /**
     * Shared profile builder; its introduction holds &, < and >, so the round trip also covers
     * markup-like characters.
     */
    private OptionProfile newOptionProfile(String title) {
        OptionProfile profile = new OptionProfile();
        profile.setTitle(title);
        profile.setIntroduction("朝向 & <坡面>");
        profile.setAmount(2);
        profile.setAdminUserId("surveyor");
        profile.setCreateAt(TIME);
        return profile;
    }

    /**
     * The ids go into the ID_LIST string array extra, and TASK_CODE selects which export runs.
     */
    private Intent exportIntent(int taskCode, String... ids) {
        return new Intent().putExtra(AEOMangeService.TASK_CODE, taskCode)
                .putStringArrayListExtra(AEOMangeService.ID_LIST, new ArrayList<>(Arrays.asList(ids)));
    }

    @Test
    public void attributesRoundTrip() throws Exception {
        CBAttributeRepository repository = new CBAttributeRepository(mDatabase);
        Attribute height = new Attribute();
        height.setName("树高");
        height.setAlias("height");
        // A newline and double quotes in the introduction have to come back unchanged.
        height.setIntroduction("第一行\n第二行 \"引号\"");
        height.setValueType(ValueType.DECIMAL);
        height.setEssential(true);
        // Only the upper decimal bound is set, so a partly filled rules holder goes through the
        // round trip.
        InputRuleHolder rules = new InputRuleHolder();
        rules.setDecimalValueUpper(80.5);
        height.setInputRuleHolder(rules);
        height.setEditAt(DAY);
        Attribute aspect = new Attribute();
        aspect.setName("坡向");
        aspect.setMultiple(true);
        // The attribute embeds a whole option profile, which becomes part of its stored map.
        aspect.setOptionProfile(newOptionProfile("坡向"));
        aspect.setEditAt(DAY);
        repository.save(height);
        repository.save(aspect);
        // The maps are read back from the repository rather than taken from the objects, so both
        // sides compare stored forms.
        Map<String, Object> heightDoc = repository.getByAttributeId(height.getAttributeId()).toMap();
        Map<String, Object> aspectDoc = repository.getByAttributeId(aspect.getAttributeId()).toMap();

        // run is given the service class, the task intent and the finish event class for that
        // task; filePath turns its result into the exported file's path.
        String path = filePath(run(AEOMangeService.class,
                exportIntent(AEOMangeService.EXPORT_ATTRIBUTES, height.getAttributeId(), aspect.getAttributeId()),
                AttributeExportFinishEvent.class));
        emptyDatabase();
        // The import intent carries the file path; the task code is added separately.
        run(AEOMangeService.class, importIntent(path).putExtra(AEOMangeService.TASK_CODE, AEOMangeService.IMPORT_ATTRIBUTES),
                AttributeImportTaskFinishedEvent.class);

        repository = new CBAttributeRepository(mDatabase);
        // Both attributes are found again under their original ids, and no others exist.
        assertEquals(2, repository.findAll().size());
        // The whole stored map has to match, including the nested rules and option profile.
        assertEquals(heightDoc, repository.getByAttributeId(height.getAttributeId()).toMap());
        assertEquals(aspectDoc, repository.getByAttributeId(aspect.getAttributeId()).toMap());
    }

    @Test
    public void entitiesRoundTrip() throws Exception {
        CBEntityTemplateEleRepository templateRepository = new CBEntityTemplateEleRepository(mDatabase);
        CBEntityDataEleRepository dataRepository = new CBEntityDataEleRepository(mDatabase);
        EntityTemplateEle nameEle = new EntityTemplateEle();
        // Both template elements belong to entity "tree", the id that is exported.
        nameEle.setEntityTemplateId("tree");
        nameEle.setPrimaryAttributeIDFlag("primary_entity_name");
        nameEle.setName("实体名称");
        nameEle.setEssential(true);
        nameEle.setEditAt(DAY);
        EntityTemplateEle speciesEle = new EntityTemplateEle();
        speciesEle.setEntityTemplateId("tree");
        speciesEle.setName("树种");
        speciesEle.setAsLabel(true);
        speciesEle.setOrderNum(1);
        speciesEle.setEditAt(DAY);
        EntityDataEle nameData = new EntityDataEle();
        nameData.setEntityTemplateId("tree");
        // Links the data element to the name element by that element's generated id, which import
        // replaces; entityDocs allows for this.
        nameData.setEntityTemplateEleId(nameEle.getEntityTemplateEleId());
        nameData.setAttributeName("实体名称");
        // Marks the data element as the template's own name value.
        nameData.setForName(true);
        nameData.setForTemplate(true);
        nameData.setValue("样树");
        nameData.setCreateAt(TIME);
        nameData.setEditAt(TIME);
        templateRepository.save(nameEle);
        templateRepository.save(speciesEle);
        dataRepository.save(nameData);
        // Snapshot taken before the export, while the original documents still exist.
        List<Map<String, Object>> before = entityDocs(templateRepository, dataRepository);

        // Entities are exported by entity template id rather than by element ids.
        String path = filePath(run(AEOMangeService.class, exportIntent(AEOMangeService.EXPORT_ENTITIES, "tree"),
                EntityExportTaskFinishedEvent.class));
        emptyDatabase();
        run(AEOMangeService.class, importIntent(path).putExtra(AEOMangeService.TASK_CODE, AEOMangeService.IMPORT_ENTITIES),
                EntityImportTaskFinishedEvent.class);

        // The snapshots only compare equal because entityDocs replaces ids with names.
        assertEquals(before, entityDocs(new CBEntityTemplateEleRepository(mDatabase), new CBEntityDataEleRepository(mDatabase)));
    }

    /**
     * The template and data elements of entity "tree" in order; import gives elements new ids, so
     * each data element's template id is replaced by its template element's name.
     */
    private List<Map<String, Object>> entityDocs(CBEntityTemplateEleRepository templateRepository,
                                                 CBEntityDataEleRepository dataRepository) {
        List<Map<String, Object>> docs = new ArrayList<>();
        List<EntityTemplateEle> templateEles = templateRepository.findAllByEntityTemplateId("tree");
        // Sorted by orderNum so both snapshots list the elements in the same order, whatever order
        // the query returns.
        templateEles.sort((a, b) -> a.getOrderNum() - b.getOrderNum());
        for (EntityTemplateEle templateEle : templateEles) {
            Map<String, Object> doc = templateEle.toMap();
            // The element's own id is dropped, since import assigns a new one.
            doc.remove("entityTemplateEleId");
            docs.add(doc);
            // Each data element is matched to its template element by ids from the same database,
            // so the match works both before and after the import.
            for (EntityDataEle dataEle : dataRepository.findAllByEntityTemplateId("tree")) {
                if (dataEle.getEntityTemplateEleId().equals(templateEle.getEntityTemplateEleId())) {
                    Map<String, Object> dataDoc = dataEle.toMap();
                    dataDoc.remove("entityDataEleId");
                    // The link to the template element is replaced by that element's name, which
                    // the import keeps.
                    dataDoc.put("entityTemplateEleId", templateEle.getName());
                    docs.add(dataDoc);
                }
            }
        }
        return docs;
    }

    @Test
    public void optionsRoundTrip() throws Exception {
        CBOptionProfileRepository profileRepository = new CBOptionProfileRepository(mDatabase);
        CBOptionItemRepository itemRepository = new CBOptionItemRepository(mDatabase);
        OptionProfile profile = newOptionProfile("坡向");
        profileRepository.save(profile);
        // Two items: 东 at order 0 and 南 at order 1.
        for (String value : new String[]{"东", "南"}) {
            OptionItem item = new OptionItem(value);
            item.setOptionProfileId(profile.getOptionProfileId());
            item.setOrderNum(value.equals("东") ? 0 : 1);
            itemRepository.save(item);
        }
        // After the import the same profile id is looked up again, so the test expects the profile
        // id to be kept.
        List<Map<String, Object>> before = optionDocs(profileRepository, itemRepository, profile.getOptionProfileId());

        String path = filePath(run(AEOMangeService.class,
                exportIntent(AEOMangeService.EXPORT_OPTIONS, profile.getOptionProfileId()), OptionExportTaskFinishedEvent.class));
        emptyDatabase();
        run(AEOMangeService.class, importIntent(path).putExtra(AEOMangeService.TASK_CODE, AEOMangeService.IMPORT_OPTIONS),
                OptionImportTaskFinishedEvent.class);

        assertEquals(before, optionDocs(new CBOptionProfileRepository(mDatabase), new CBOptionItemRepository(mDatabase),
                profile.getOptionProfileId()));
    }

    /** The profile's document without its creation time, which the .dmo format does not carry. */
    private List<Map<String, Object>> optionDocs(CBOptionProfileRepository profileRepository,
                                                 CBOptionItemRepository itemRepository, String optionProfileId) {
        List<Map<String, Object>> docs = new ArrayList<>();
        Map<String, Object> profileDoc = profileRepository.findOneByOptionProfileId(optionProfileId).toMap();
        profileDoc.remove("createAt");
        docs.add(profileDoc);
        for (OptionItem item : itemRepository.findAllByOptionProfileId(optionProfileId)) {
            docs.add(item.toMap());
        }
        // Sorted by the optionItemId string so query order does not matter; the profile map has no
        // optionItemId and sorts as the string "null".
        docs.sort((a, b) -> String.valueOf(a.get("optionItemId")).compareTo(String.valueOf(b.get("optionItemId"))));
        return docs;
    }
}
