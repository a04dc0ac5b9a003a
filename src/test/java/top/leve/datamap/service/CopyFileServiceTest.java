/*
 * Checks under Robolectric that CopyFileService copies a picked file to the target path named in
 * its intent and reports the task on the event bus. It also checks that the four services these
 * tests start are declared in the manifest. The copy test goes through ServiceTestSupport.run,
 * which starts the service and waits up to ten seconds for the first event of the requested type.
 */
package top.leve.datamap.service;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import top.leve.datamap.App;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.io.FilePathPair;
import top.leve.datamap.service.events.CopyFilesTaskFinishedEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CopyFileServiceTest extends ServiceTestSupport {

    @Test
    public void copyTaskCopiesTheFilesAndPostsItsCode() throws Exception {
        // The source is written as UTF-8 with non-ASCII text, so reading the target back at the
        // end also checks that the bytes arrive unchanged.
        File source = new File(App.getAppContext().getCacheDir(), "picked.jpg");
        Files.write(source.toPath(), "图像内容".getBytes(StandardCharsets.UTF_8));
        // Nothing here creates the project/20240305 folders, so reading the target at the end
        // succeeds only if the service makes them.
        File target = new File(App.getAppContext().getFilesDir(), "project/20240305/cover.jpg");
        ArrayList<FilePathPair> pairs = new ArrayList<>();
        // Each pair joins a source Uri, here a file Uri, with an absolute target path; the list
        // travels as a parcelable extra.
        pairs.add(new FilePathPair(Uri.fromFile(source), target.getAbsolutePath()));

        // Task code 88 goes in with the intent and must come back unchanged in the finished event.
        CopyFilesTaskFinishedEvent event = run(CopyFileService.class, new Intent()
                .putParcelableArrayListExtra(AppConstants.FILE_PAIRS_FOR_COPY, pairs)
                .putExtra(AppConstants.COPY_FILE_TASK_CODE, 88), CopyFilesTaskFinishedEvent.class);

        assertEquals(88, event.getTaskCode());
        assertEquals(target.getAbsolutePath(), event.getFilePathPairs().get(0).getTargetPath());
        assertEquals("图像内容", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    /** startService finds only services the manifest declares. */
    @Test
    public void servicesAreDeclared() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = App.getAppContext().getPackageManager();
        for (Class<?> service : new Class<?>[]{AEOMangeService.class, ProjectProcessService.class,
                CopyFileService.class, TempleFileService.class}) {
            // getServiceInfo throws NameNotFoundException for a component the manifest lacks,
            // which fails the test; the returned info is not used.
            packageManager.getServiceInfo(new ComponentName(App.getAppContext(), service), 0);
        }
    }
}
