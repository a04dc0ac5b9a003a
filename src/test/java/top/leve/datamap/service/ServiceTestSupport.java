package top.leve.datamap.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.content.Intent;

import com.couchbase.lite.Database;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import top.leve.datamap.App;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.utils.DatabaseManager;
import top.leve.datamap.service.events.CreateNewFileTaskFinishedEvent;

/**
 * Starts the services as Android does (Robolectric's service controller) on the database the app
 * opens, and waits for the events they post from their worker thread.
 */
public abstract class ServiceTestSupport {

    /** A time the file formats keep exactly: whole seconds for data, midnight for descriptors. */
    protected static final Date DAY = new GregorianCalendar(2024, Calendar.MARCH, 5).getTime();
    protected static final Date TIME = new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 30, 15).getTime();

    private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<>();
    protected Database mDatabase;

    @Before
    public void setUpServiceTest() {
        User user = new User();
        user.setUsername("surveyor");
        App.setCurrUser(user);
        DatabaseManager manager = DatabaseManager.getSharedInstance();
        manager.initCouchbaseLite(App.getAppContext());
        manager.openDatabase();
        mDatabase = manager.getDatabase();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDownServiceTest() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        mEvents.add(event);
    }

    /** Starts the service with the intent and returns the first event of the given type. */
    protected <T> T run(Class<? extends Service> service, Intent intent, Class<T> eventType) throws InterruptedException {
        intent.setClass(App.getAppContext(), service);
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10_000;
        Object event;
        while ((event = mEvents.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null) {
            if (eventType.isInstance(event)) {
                return eventType.cast(event);
            }
        }
        throw new AssertionError("no " + eventType.getSimpleName());
    }

    /** Throws away every document: the next service works on an empty database. */
    protected void emptyDatabase() {
        File file = new File(App.getAppContext().getFilesDir(), "datamap.cblite.json");
        file.delete();
        DatabaseManager.getSharedInstance().openDatabase();
        mDatabase = DatabaseManager.getSharedInstance().getDatabase();
    }

    /** The path of the file a successful export or backup wrote. */
    protected static String filePath(CreateNewFileTaskFinishedEvent event) {
        assertTrue(event.getMessage(), event.isSuccess());
        return event.getFilePath();
    }

    protected static Intent importIntent(String path) {
        assertNotNull(path);
        return new Intent().putExtra(BackgroundTaskService.FILE_PATH, path);
    }
}
