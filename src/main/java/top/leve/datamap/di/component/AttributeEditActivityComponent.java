/*
 * dagger.android subcomponent that injects an AttributeEditActivity using bindings from
 * AttributeEditActivityModule. Its Factory builds one subcomponent per activity instance.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.AttributeEditActivityModule;
import top.leve.datamap.ui.attributeedit.AttributeEditActivity;

@Subcomponent(modules = {AttributeEditActivityModule.class})
public interface AttributeEditActivityComponent extends AndroidInjector<AttributeEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AttributeEditActivity>{

    }
}
