/*
 * dagger.android subcomponent that injects EntityEditActivity with bindings from
 * EntityEditActivityModule. Its Factory builds one subcomponent for each activity instance it
 * injects.
 */
package top.leve.datamap.di.component;

import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.EntityEditActivityModule;
import top.leve.datamap.ui.entityedit.EntityEditActivity;
import top.leve.datamap.ui.tutorial.TutorialActivityMVP;
import top.leve.datamap.ui.tutorial.TutorialActivityPresenter;

@Subcomponent(modules = {EntityEditActivityModule.class})
public interface EntityEditActivityComponent extends AndroidInjector<EntityEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EntityEditActivity>{

    }

    @dagger.Module
    class TutorialActivityModule{
        /**
         * The provider has no scope annotation, so it returns a new TutorialActivityPresenter on
         * every request made through a graph that includes this module.
         */
        @Provides
        TutorialActivityMVP.Presenter provideTutorialActivityPresenter(){
            return new TutorialActivityPresenter();
        }
    }
}
