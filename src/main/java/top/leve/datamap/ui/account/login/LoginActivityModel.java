/*
 * Model that asks AccountService to log in and returns the token stream with its threading already
 * applied.
 */
package top.leve.datamap.ui.account.login;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.service.account.JWTToken;
import top.leve.datamap.service.account.Login;

public class LoginActivityModel implements LoginActivityMVP.Model{

    @Inject
    AccountService mAccountService;

    public LoginActivityModel(AccountService accountService) {
        mAccountService = accountService;
    }

    @Override
    public Observable<JWTToken> getLoginObservable(Login login) {
        // subscribeOn runs the network call on the IO scheduler, and observeOn delivers results on
        // the Android main thread, so the presenter's observer can update views directly.
        return mAccountService.logIn(login)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
