/*
 * Presenter that runs a login and reports the outcome on the view. login shows loading, sends a
 * Login built from the username and password to the model, and subscribes. Because the model
 * observes on the main thread, every callback may call the view directly. On success the token is
 * stored through TokenHelper, a UserChangedEvent is posted and the activity closes; a failure
 * becomes one of three messages. mView is used at once, so a view must be attached before login is
 * called.
 */
package top.leve.datamap.ui.account.login;

import android.util.Log;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.UnknownHostException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import top.leve.datamap.service.account.JWTToken;
import top.leve.datamap.service.account.Login;
import top.leve.datamap.service.events.UserChangedEvent;
import top.leve.datamap.service.net.ServerProblem;
import top.leve.datamap.service.net.TokenHelper;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.HttpResponseErrorParser;

public class LoginActivityPresenter extends BasePresenter<LoginActivity> implements LoginActivityMVP.Presenter {
    private static final String TAG = "LoginActivityPresenter";

    @Inject
    LoginActivityMVP.Model mModel;

    @Inject
    public LoginActivityPresenter(LoginActivityMVP.Model model) {
        mModel = model;;
    }

    @Override
    public void login(String username, String password) {
        mView.showLoading();
        mModel.getLoginObservable(new Login(username,password,true)).subscribe(new Observer<JWTToken>() {

            private Disposable mDisposable;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull JWTToken result) {
                // On success hideLoading runs three times (here, in onLoginSuccess and in
                // onComplete), so the view must accept repeated calls.
                mView.hideLoading();
                onLoginSuccess(username,result);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.hideLoading();
                // mDisposable was set in onSubscribe, which Rx calls before any other callback.
                mDisposable.dispose();
                e.printStackTrace();
                ServerProblem problem = HttpResponseErrorParser.parse(e);
                // The order of checks matters. A parsed "error.http.401" problem shows the
                // wrong-credentials text first; only otherwise is an UnknownHostException reported
                // as a network error, and anything else gets the generic failure text.
                if(problem!=null && "error.http.401".equals(problem.getMessage())){
                    mView.showMessage("用户名或密码错误!");
                } else if(e instanceof UnknownHostException){
                    mView.showMessage("网络错误，请检查网络连接！");
                } else{
                    mView.showMessage("登录失败!");
                }
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
                Log.i(TAG,"登录操作完成");
            }
        });
    }

    private void onLoginSuccess(String username,JWTToken token) {
        mView.hideLoading();
        mView.showMessage("登录成功");
        // 保存token到SharedPreferences
        boolean success = TokenHelper.saveTokenFromSharedPreference(mView,username, token.getIdToken());
        // Only a successful save posts the event and closes the screen. If the save fails, the
        // activity stays open after showing the success message.
        if (success) {
            EventBus.getDefault()
                    .post(new UserChangedEvent());
            mView.finish();
        }
    }
}
