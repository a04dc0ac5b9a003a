/*
 * Wires the data collection screen for Dagger. The model needs four repositories: entity profiles,
 * template elements, data elements and option items. The presenter takes the resulting model, so
 * every one of those repositories must be bound before a presenter can be made.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.OptionItemRepository;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.data.repository.ProjectDataEntityProfileRepository;
import top.leve.datamap.data.repository.ProjectTemplateEleRepository;
import top.leve.datamap.ui.datacollect.DataCollectActivityMVP;
import top.leve.datamap.ui.datacollect.DataCollectActivityModel;
import top.leve.datamap.ui.datacollect.DataCollectActivityPresenter;

@Module
public class DataCollectActivityModule {

    @Provides
    public DataCollectActivityMVP.Presenter provideDataCollectActivityPresenter(DataCollectActivityMVP.Model model){
        return new DataCollectActivityPresenter(model);
    }

    @Provides
    public DataCollectActivityMVP.Model provideDataCollectActivityModel(ProjectDataEntityProfileRepository projectDataEntityProfileRepository,
                                                                        ProjectTemplateEleRepository projectTemplateEleRepository,
                                                                        ProjectDataEleRepository projectDataEleRepository,
                                                                        OptionItemRepository optionItemRepository){
        // Arguments are forwarded in the same order as the parameters, so changing the model's
        // constructor signature means updating this call and the matching factory helper together.
        return new DataCollectActivityModel(projectDataEntityProfileRepository,
                projectTemplateEleRepository,
                projectDataEleRepository,
                optionItemRepository);
    }
}
