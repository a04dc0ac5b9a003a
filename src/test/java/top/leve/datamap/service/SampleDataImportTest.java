/*
 * Copies the bundled sample files out of the assets into sample storage, then imports each of them
 * through AEOMangeService and ProjectProcessService. Finally it counts or names what landed in the
 * database. The indexes into SAMPLE_ASSETS_FILES tie each file to its import task: the first three
 * go to attribute, entity and option imports, the fourth and fifth to project template imports.
 * Because run blocks until the finished event arrives, each import completes before the next one
 * starts.
 */
package top.leve.datamap.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.config.SampleDataConstants;
import top.leve.datamap.data.model.ProjectTemplateEntityProfile;
import top.leve.datamap.data.repository.impl.CBAttributeRepository;
import top.leve.datamap.data.repository.impl.CBEntityDataEleRepository;
import top.leve.datamap.data.repository.impl.CBEntityTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBOptionItemRepository;
import top.leve.datamap.data.repository.impl.CBProjectDataEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEleRepository;
import top.leve.datamap.data.repository.impl.CBProjectTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.impl.CBTemplateEntityProfileRepository;
import top.leve.datamap.data.repository.Pageable;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.service.events.AttributeImportTaskFinishedEvent;
import top.leve.datamap.service.events.EntityImportTaskFinishedEvent;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateImportTaskFinishedEvent;

/**
 * The first start copies the sample files out of the assets, and a new user imports each of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SampleDataImportTest extends ServiceTestSupport {

    /**
     * Keeps only the asset's file name and places it under the sample data root. For example,
     * "a/b/x.dmt" becomes the sample root plus "/x.dmt".
     */
    private String sample(String assetPath) {
        return DataStorageUtils.getSampleDateRootPath() + File.separator + new File(assetPath).getName();
    }

    @Test
    public void copiedSamplesImport() throws Exception {
        // This copies the sample assets into storage, so it has to run before any import reads
        // those files.
        DataStorageUtils.prepareBaseStorageDirectory();
        // The test depends on the order of this array: indexes 0, 1 and 2 are attributes, entities
        // and options, and 3 and 4 are project templates.
        String[] files = SampleDataConstants.SAMPLE_ASSETS_FILES;

        run(AEOMangeService.class, importIntent(sample(files[0])).putExtra(AEOMangeService.TASK_CODE,
                AEOMangeService.IMPORT_ATTRIBUTES), AttributeImportTaskFinishedEvent.class);
        run(AEOMangeService.class, importIntent(sample(files[1])).putExtra(AEOMangeService.TASK_CODE,
                AEOMangeService.IMPORT_ENTITIES), EntityImportTaskFinishedEvent.class);
        run(AEOMangeService.class, importIntent(sample(files[2])).putExtra(AEOMangeService.TASK_CODE,
                AEOMangeService.IMPORT_OPTIONS), OptionImportTaskFinishedEvent.class);
        for (String template : new String[]{files[3], files[4]}) {
            run(ProjectProcessService.class, importIntent(sample(template)).putExtra(ProjectProcessService.ACT,
                    ProjectProcessService.IMPORT_TEMPLATE), ProjectTemplateImportTaskFinishedEvent.class);
        }

        // The imported samples must give exactly three attributes.
        assertEquals(3, new CBAttributeRepository(mDatabase).findAll().size());
        CBEntityTemplateEleRepository entityTemplates = new CBEntityTemplateEleRepository(mDatabase);
        // The first entity profile on page 0, which holds up to ten profiles, must be the one
        // named "样树".
        assertEquals("样树", new CBTemplateEntityProfileRepository(entityTemplates, new CBEntityDataEleRepository(mDatabase))
                .findAllEntityProfiles(new Pageable(0, 10)).getContent().get(0).getEntityName());
        // The option import must give exactly four option items.
        assertEquals(4, new CBOptionItemRepository(mDatabase).findAll().size());
        CBProjectTemplateEleRepository projectTemplates = new CBProjectTemplateEleRepository(mDatabase);
        List<String> projects = new ArrayList<>();
        for (ProjectTemplateEntityProfile profile : new CBProjectTemplateEntityProfileRepository(projectTemplates,
                new CBProjectDataEleRepository(mDatabase, projectTemplates)).findAllProjectTemplates()) {
            projects.add(profile.getEntityName());
        }
        // Sorting by natural order makes the check independent of the order the repository returns
        // the templates in.
        projects.sort(null);
        // Both sample project templates must be present, and there must be no others.
        assertEquals("[样地调查示例, 鸟类观测示例]", projects.toString());
    }
}
