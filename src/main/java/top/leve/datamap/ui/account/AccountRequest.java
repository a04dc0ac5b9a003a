/*
 * Runs an account request on the IO scheduler and hands its outcome to the caller on the main
 * thread. The activity's loading indicator shows from the call until the first result or the
 * error. send is the general path. ask builds on it for plain-text true/false answers and reports
 * a read failure with the same message.
 */
package top.leve.datamap.ui.account;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.ResponseBody;

import top.leve.datamap.ui.base.BaseMvpActivity;

/**
 * 账户相关的请求（注册、找回和修改密码、我的资料）：显示加载框，在后台发出，主线程回调；
 * 结束时隐藏加载框，失败时提示原因（见AccountErrorMessage）。
 */
public class AccountRequest {

    /**
     * @param onFailure 失败时在提示之前执行，可为null
     */
    public static <T> void send(BaseMvpActivity activity, Observable<T> request, String errorMessage,
                                Consumer<T> onResult, Runnable onFailure) {
        activity.showLoading();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T result) {
                        // Loading is hidden before onResult runs, so a callback that opens another
                        // screen or shows a message does so with the indicator already gone.
                        activity.hideLoading();
                        onResult.accept(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        // onFailure runs first, so callers can restore their state, such as
                        // re-enabling a button, before the message built from the error and
                        // errorMessage is shown.
                        if (onFailure != null) {
                            onFailure.run();
                        }
                        activity.showMessage(AccountErrorMessage.of(e, errorMessage));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 回答为true或false的请求（如用户名是否可用）；读不出回答时也提示errorMessage。
     */
    public static void ask(BaseMvpActivity activity, Observable<ResponseBody> request, String errorMessage,
                           Consumer<Boolean> onAnswer) {
        send(activity, request, errorMessage, responseBody -> {
            boolean answer;
            try {
                // The body is read whole and trimmed. parseBoolean ignores case and treats
                // anything but true as false, so "TRUE\n" gives true while "yes" or an empty body
                // gives false.
                answer = Boolean.parseBoolean(responseBody.string().trim());
            } catch (IOException e) {
                // On a read error the user sees errorMessage and onAnswer is never called.
                activity.showMessage(errorMessage);
                return;
            }
            onAnswer.accept(answer);
        }, null);
    }
}
