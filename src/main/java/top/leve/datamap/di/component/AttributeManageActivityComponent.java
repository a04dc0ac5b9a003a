/*
 * dagger.android subcomponent that injects an AttributeManageActivity with bindings from
 * AttributeManageActivityModule. The nested Factory creates it for each injected instance.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.AttributeManageActivityModule;
import top.leve.datamap.ui.attributemanage.AttributeManageActivity;

@Subcomponent(modules = {AttributeManageActivityModule.class})
public interface AttributeManageActivityComponent extends AndroidInjector<AttributeManageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttributeManageActivity>{

    }
}
