/*
 * Dagger module for the login screen. The Model is built from an AccountService taken from the
 * graph, then passed into the Presenter. Neither binding is scoped, so each injection builds new
 * instances.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.service.account.AccountService;
import top.leve.datamap.ui.account.login.LoginActivityMVP;
import top.leve.datamap.ui.account.login.LoginActivityModel;
import top.leve.datamap.ui.account.login.LoginActivityPresenter;

@Module
public class LoginActivityModule {

    @Provides
    public LoginActivityMVP.Presenter provideLoginActivityPresenter(LoginActivityMVP.Model model) {
        return new LoginActivityPresenter(model);
    }

    @Provides
    public LoginActivityMVP.Model provideLoginActivityModel(AccountService accountService) {
        return new LoginActivityModel(accountService);
    }
}
