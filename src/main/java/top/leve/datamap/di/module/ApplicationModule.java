package top.leve.datamap.di.module;

import dagger.Module;

/**
 * Listed in ApplicationComponent; it binds nothing, and the component builder ignores it.
 */
@Module
public class ApplicationModule {
}
