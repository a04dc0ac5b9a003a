/*
 * Root singleton-scoped Dagger graph combining the five listed modules. AndroidInjectionModule
 * among them supplies the dagger.android injector maps. inject fills the App instance's injected
 * members from this graph.
 */
package top.leve.datamap.di.component;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

import top.leve.datamap.App;
import top.leve.datamap.di.module.ApiModule;
import top.leve.datamap.di.module.AppCompatModule;
import top.leve.datamap.di.module.ApplicationModule;
import top.leve.datamap.di.module.RepositoryModule;

@Singleton
@Component(
        modules = {
                ApplicationModule.class
                , RepositoryModule.class
                , AndroidInjectionModule.class
                , AppCompatModule.class
                , ApiModule.class
        }
)
public interface ApplicationComponent {
    void inject(App app);
}
