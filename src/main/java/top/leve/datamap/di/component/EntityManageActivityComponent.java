/*
 * Dagger subcomponent that injects the fields of EntityManageActivity from the bindings in
 * EntityManageActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.EntityManageActivityModule;
import top.leve.datamap.ui.entitymanage.EntityManageActivity;

@Subcomponent(modules = EntityManageActivityModule.class)
public interface EntityManageActivityComponent extends AndroidInjector<EntityManageActivity> {

    /**
     * Its create method takes the activity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EntityManageActivity>{}
}
