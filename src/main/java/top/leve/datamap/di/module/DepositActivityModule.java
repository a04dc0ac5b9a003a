/*
 * Binds the deposit screen's presenter and its DepositActivityMVP.Mode collaborator for Dagger.
 * The Mode is built from the deposit repository, and the presenter is built from that Mode.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.DepositRepository;
import top.leve.datamap.ui.deposit.DepositActivityMVP;
import top.leve.datamap.ui.deposit.DepositActivityMode;
import top.leve.datamap.ui.deposit.DepositActivityPresenter;

@Module
public class DepositActivityModule {

    /**
     * Public and unscoped, so each injection builds a new presenter from whatever Mode the
     * component resolves.
     */
    @Provides
    public DepositActivityMVP.Presenter provideDepositActivityPresenter(DepositActivityMVP.Mode mode){
        return new DepositActivityPresenter(mode);
    }

    @Provides
    public DepositActivityMVP.Mode provideDepositActivityMode(DepositRepository depositRepository){
        return new DepositActivityMode(depositRepository);
    }
}
