package top.leve.datamap;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import localserver.DataMapServer;
import localserver.TiandituSearchServer;
import top.leve.datamap.config.AppConstants;
import top.leve.datamap.service.events.UserChangedEvent;
import top.leve.datamap.service.net.TokenHelper;

/**
 * Starts the stand-ins for the app's server and the Tianditu place search on this machine and points
 * the app's settings at them before the test opens a screen; stops them afterwards.
 */
public class LocalServers extends ExternalResource {

    public DataMapServer mServer;
    public TiandituSearchServer mSearch;

    @Override
    protected void before() throws IOException {
        mServer = new DataMapServer();
        mSearch = new TiandituSearchServer();
        App.getAppContext().getSharedPreferences(AppConstants.APP_SETTING, Context.MODE_PRIVATE).edit()
                .putString(AppConstants.BASE_URL, mServer.getUrl() + "/api/")
                .putString(AppConstants.SERVE_URL, mServer.getUrl() + "/public")
                .putString(AppConstants.TIAN_DI_TU_BASE_URL, mSearch.getUrl() + "/v2/")
                .commit();
    }

    @Override
    protected void after() {
        mServer.stop();
        mSearch.stop();
    }

    /**
     * The verification code that the server last wrote to its log.
     */
    public String lastCode() {
        List<String> log = mServer.getLog();
        String line = log.get(log.size() - 1);
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    /**
     * Registers an account on the server and activates it with the code the server issued.
     */
    public void createAccount(String username, String password, String phoneNumber) throws IOException {
        post("register", null, Map.of("username", username, "password", password, "phoneNumber", phoneNumber));
        post("activate", null, Map.of("username", username, "phoneNumber", phoneNumber, "phoneVerifyCode", lastCode()));
    }

    /**
     * Logs the account in on the server and makes it the app's current user, as a login does;
     * returns its authorization.
     */
    public String logIn(String username, String password) throws IOException {
        String token = JsonParser.parseString(post("authenticate", null,
                Map.of("username", username, "password", password, "rememberMe", true)))
                .getAsJsonObject().get("id_token").getAsString();
        TokenHelper.saveTokenFromSharedPreference(App.getAppContext(), username, token);
        EventBus.getDefault().post(new UserChangedEvent());
        return "Bearer " + token;
    }

    public String post(String endpoint, String authorization, Object body) throws IOException {
        return call("POST", endpoint, authorization, body);
    }

    /**
     * Sends a request to the server's endpoint, with body as JSON unless it is null, and returns the
     * answer, as another client would.
     */
    public String call(String method, String endpoint, String authorization, Object body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mServer.getUrl() + "/api/" + endpoint).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The body of the page at url.
     */
    public static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Lets the main looper run until condition holds: requests are answered on OkHttp's threads and
     * their results reach the screens through the main looper.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
