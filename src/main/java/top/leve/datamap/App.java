package top.leve.datamap;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.model.User;
import top.leve.datamap.data.repository.UserRepository;
import top.leve.datamap.di.component.DaggerApplicationComponent;
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.RepositoryModule;
import top.leve.datamap.service.events.UserChangedEvent;
import top.leve.datamap.service.net.TokenHelper;
import top.leve.datamap.service.net.UserDataService;

/**
 * The application: it keeps the application context, builds the Dagger graph that injects the
 * Activities, and holds the current user (the guest "dm_guest_" until an account logs in) with
 * its authorization.
 */
public class App extends Application implements HasAndroidInjector {

    private static final String GUEST_USERNAME = "dm_guest_";

    private static Context sAppContext;
    private static User sCurrUser;
    private static String sAuthorization;
    private static boolean sInvitationAdEnabled;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    UserRepository mUserRepository;

    @Inject
    UserDataService mUserDataService;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
        DaggerApplicationComponent.builder()
                .repositoryModule(new RepositoryModule())
                .apiModule(new ApiModule())
                .build()
                .inject(this);
        loadCurrentUser();
        EventBus.getDefault().register(this);
        SharedPreferences prefs = getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        if (prefs.getBoolean(AppConstants.PERSONAL_INFORMATION_AGREE, false)
                && prefs.getBoolean("baiduStatPermission", true)) {
            startBaiduStat(this);
        }
    }

    /**
     * The account of the last saved token is the current user, the guest when there is none; a user
     * not yet stored locally is saved with only its name until the server returns its data.
     */
    private void loadCurrentUser() {
        Map<String, String> nameAndToken = TokenHelper.getCurrentUserNameAndToken(this);
        String username = GUEST_USERNAME;
        sAuthorization = null;
        if (nameAndToken != null) {
            username = nameAndToken.get(TokenHelper.USER_NAME);
            sAuthorization = TokenHelper.getAuthorization(nameAndToken.get(TokenHelper.TOKEN));
        }
        User user = mUserRepository.findOneByCBDocId(username);
        if (user == null) {
            user = new User();
            user.setUsername(username);
            mUserRepository.save(user);
        }
        sCurrUser = user;
    }

    /**
     * Runs before the screens' subscribers, so they read the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onUserChanged(UserChangedEvent event) {
        loadCurrentUser();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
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

    public static String getAuthorization() {
        return sAuthorization;
    }

    public static void setAuthorization(String authorization) {
        sAuthorization = authorization;
    }

    public static boolean isInvitationAdEnabled() {
        return sInvitationAdEnabled;
    }

    public static void setInvitationAdEnabled(boolean enabled) {
        sInvitationAdEnabled = enabled;
    }

    public void logout() {
        TokenHelper.removeToken(this);
        EventBus.getDefault().post(new UserChangedEvent());
    }

    /**
     * Stands in for starting Baidu Mobile Stat, an analytics service that no package registry serves and
     * that is not rebuilt: nothing is collected or sent.
     */
    public static void startBaiduStat(Context context) {
    }
}
