/*
 * Binds the message screen's presenter and model, and also the MessageRepository the model needs.
 * A component installing this module can therefore build the whole chain of repository, model and
 * presenter from it. The methods are package-private, so only code in this package can call them
 * directly.
 */
package top.leve.datamap.di.module;

import dagger.Provides;

import top.leve.datamap.data.repository.MessageRepository;
import top.leve.datamap.data.repository.impl.MessageRepositoryImpl;
import top.leve.datamap.ui.message.MessageActivityMVP;
import top.leve.datamap.ui.message.MessageActivityModel;
import top.leve.datamap.ui.message.MessageActivityPresenter;

@dagger.Module
public class MessageActivityModule {
    @Provides
    MessageActivityMVP.Presenter provideMessageActivityPresenter(MessageActivityMVP.Model model) {
        return new MessageActivityPresenter(model);
    }

    @Provides
    MessageActivityMVP.Model provideMessageActivityModel(MessageRepository repository) {
        return new MessageActivityModel(repository);
    }

    /**
     * Each request creates a new MessageRepositoryImpl with no arguments, so nothing here shares
     * one repository between models.
     */
    @Provides
    MessageRepository providesMessageRepository() {
        return new MessageRepositoryImpl();
    }
}
