/*
 * Declares how the entity-edit screen's MVP pieces are built: the Model wraps an
 * EntityTemplateEleRepository and the Presenter wraps that Model, so the repository must be
 * resolvable before either can be injected.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.ui.entityedit.EntityEditActivityMVP;
import top.leve.datamap.ui.entityedit.EntityEditActivityModel;
import top.leve.datamap.ui.entityedit.EntityEditActivityPresenter;

@Module
public class EntityEditActivityModule {

    @Provides
    EntityEditActivityMVP.Presenter provideEntityEditActivityPresenter(EntityEditActivityMVP.Model model) {
        // Each call constructs a new presenter, because neither method carries a scope annotation.
        return new EntityEditActivityPresenter(model);
    }

    @Provides
    EntityEditActivityMVP.Model provideEntityEditActivityModel(EntityTemplateEleRepository entityTemplateEleRepository) {
        return new EntityEditActivityModel(entityTemplateEleRepository);
    }

}
