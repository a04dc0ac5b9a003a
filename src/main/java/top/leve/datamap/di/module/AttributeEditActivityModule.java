/*
 * Supplies the attribute-edit screen's presenter and model: Dagger builds the model from five
 * repositories, then passes it to the presenter.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.AttributeRepository;
import top.leve.datamap.data.repository.EntityTemplateEleRepository;
import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.OptionProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityMVP;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityModel;
import top.leve.datamap.ui.attributeedit.AttributeEditActivityPresenter;

@Module
public class AttributeEditActivityModule {
    /**
     * The Mode argument is resolved through the provider method below, so each presenter is built
     * around a model created just for it.
     */
    @Provides
    public AttributeEditActivityMVP.Presenter provideAttributeEditActivityPresenter(
            AttributeEditActivityMVP.Mode mode) {
        return new AttributeEditActivityPresenter(mode);
    }

    /**
     * This method is unscoped, so every request builds a new model. All five repositories must be
     * bound elsewhere in the graph, or the Dagger build fails.
     */
    @Provides
    public AttributeEditActivityMVP.Mode provideAttributeEditActivityMode(
            AttributeRepository attributeRepository,
            EntityTemplateEleRepository entityTemplateEleRepository,
            ProjectTemplateEleRepository projectTemplateEleRepository,
            OptionProfileRepository optionProfileRepository,
            OptionItemRepository optionItemRepository) {
        return new AttributeEditActivityModel(
                attributeRepository,
                entityTemplateEleRepository,
                projectTemplateEleRepository,
                optionProfileRepository,
                optionItemRepository
        );
    }
}
