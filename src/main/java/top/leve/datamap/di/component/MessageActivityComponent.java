/*
 * Dagger subcomponent that injects MessageActivity from the bindings in MessageActivityModule.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.MessageActivityModule;
import top.leve.datamap.ui.message.MessageActivity;

@Subcomponent(modules = MessageActivityModule.class)
public interface MessageActivityComponent extends AndroidInjector<MessageActivity> {

    /**
     * Takes a MessageActivity and returns the injector for that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessageActivity> {
    }
}
