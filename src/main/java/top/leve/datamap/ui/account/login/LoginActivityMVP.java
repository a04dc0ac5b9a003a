/*
 * Contract for the login screen. The presenter's login(username, password) is served by a model
 * that returns an Observable of JWTToken for a Login request.
 */
package top.leve.datamap.ui.account.login;

import io.reactivex.rxjava3.core.Observable;

import top.leve.datamap.service.account.JWTToken;
import top.leve.datamap.service.account.Login;

public interface LoginActivityMVP {
    interface Model {
        Observable<JWTToken> getLoginObservable(Login login);

    }

    interface View {

    }

    interface Presenter {

        void login(String username, String password);
    }
}
