/*
 * Dagger subcomponent that injects MemoActivity with bindings from MemoActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.MemoActivityModule;
import top.leve.datamap.ui.memo.MemoActivity;

@Subcomponent(modules = MemoActivityModule.class)
public interface MemoActivityComponent extends AndroidInjector<MemoActivity> {

    /**
     * Dagger.android passes the activity to create and receives its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemoActivity> {}
}
