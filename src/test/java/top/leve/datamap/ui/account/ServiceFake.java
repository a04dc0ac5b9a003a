package top.leve.datamap.ui.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Answers a Retrofit service interface in tests with chosen replies, for the answers that the
 * stand-in server does not give: one reply per method name (unanswered calls never emit), and the
 * arguments of every call are kept.
 */
public class ServiceFake implements InvocationHandler {

    public final Map<String, Object[]> mCalls = new HashMap<>();
    private final Map<String, Observable<?>> mReplies = new HashMap<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    public ServiceFake reply(String method, Object value) {
        mReplies.put(method, Observable.just(value));
        return this;
    }

    public ServiceFake fail(String method, Throwable e) {
        mReplies.put(method, Observable.error(e));
        return this;
    }

    /** The request body as the server would receive it. */
    public String json(String method) {
        return new Gson().toJson(mCalls.get(method)[0]);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        mCalls.put(method.getName(), args);
        Observable<?> reply = mReplies.get(method.getName());
        return reply == null ? Observable.never() : reply;
    }

    public static ResponseBody text(String content) {
        return ResponseBody.create(content, MediaType.get("text/plain"));
    }

    public static HttpException httpError(int code, String problemJson) {
        return new HttpException(Response.error(code,
                ResponseBody.create(problemJson, MediaType.get("application/json"))));
    }

    /** Requests then run on the calling thread; results still come through the main looper. */
    public static void runRequestsInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view and lets the results arrive. ButterKnife's click debouncing keeps a static flag
     * that an earlier test may have left set (its reset was queued on a looper that was then
     * cleared), so the flag is cleared first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idleMainLooper();
    }
}
