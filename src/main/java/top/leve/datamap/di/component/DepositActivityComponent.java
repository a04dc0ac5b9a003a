/*
 * Injects a DepositActivity through dagger.android using DepositActivityModule's bindings. The
 * Factory builds one subcomponent for each activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DepositActivityModule;
import top.leve.datamap.ui.deposit.DepositActivity;

@Subcomponent(modules = {DepositActivityModule.class})
public interface DepositActivityComponent extends AndroidInjector<DepositActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DepositActivity>{

    }
}
