/*
 * Supplies the consume-event screen's presenter and its Mode object to Dagger. The Mode wraps the
 * consume-event repository and the presenter is built on the Mode, so a presenter request resolves
 * the repository first.
 */
package top.leve.datamap.di.module;

import dagger.Module;
import dagger.Provides;

import top.leve.datamap.data.repository.ConsumeEventRepository;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityMVP;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityMode;
import top.leve.datamap.ui.consumeevent.ConsumeEventActivityPresenter;

@Module
public class ConsumeEventActivityModule {

    @Provides
    public ConsumeEventActivityMVP.Presenter provideConsumeEventActivityPresenter(ConsumeEventActivityMVP.Mode model) {
        return new ConsumeEventActivityPresenter(model);
    }

    /**
     * Builds a new Mode on each call.
     */
    @Provides
    public ConsumeEventActivityMVP.Mode provideConsumeEventActivityMode(ConsumeEventRepository repository) {
        return new ConsumeEventActivityMode(repository);
    }
}
