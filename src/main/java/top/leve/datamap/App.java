package top.leve.datamap;

import android.app.Application;
import android.content.Context;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.UserRepository;

/**
 * The application. For now it holds only what the repositories and models call: the application
 * context and the current user; start-up and injection are completed with the launcher.
 */
public class App extends Application {

    private static Context sAppContext;
    private static User sCurrUser;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    UserRepository mUserRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static User getCurrUser() {
        return sCurrUser;
    }

    public static void setCurrUser(User user) {
        sCurrUser = user;
    }

    /**
     * Stands in for starting Baidu Mobile Stat, an analytics service that no package registry serves and
     * that is not rebuilt: nothing is collected or sent.
     */
    public static void startBaiduStat(Context context) {
    }
}
