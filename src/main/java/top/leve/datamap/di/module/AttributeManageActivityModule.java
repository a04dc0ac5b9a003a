/*
 * Supplies the attribute-management screen's presenter and model to Dagger. The model is built
 * from three repositories, and the presenter is built around whichever model Dagger resolves, so
 * asking for the presenter first pulls in the model and, through it, all three repositories.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityMVP;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityModel;
import top.leve.datamap.ui.attributemanage.AttributeManageActivityPresenter;

@Module
public class AttributeManageActivityModule {

    /**
     * Returns a new presenter on every call; the module keeps no instance.
     */
    @Provides
    AttributeManageActivityMVP.Presenter provideAttributeManageActivityPresenter(AttributeManageActivityMVP.Model model) {
        return new AttributeManageActivityPresenter(model);
    }

    @Provides
    AttributeManageActivityMVP.Model provideAttributeManageActivityModel(AttributeRepository attributeRepository, EntityTemplateEleRepository repository, ProjectTemplateEleRepository eleRepository) {
        return new AttributeManageActivityModel(attributeRepository, repository, eleRepository);
    }
}
