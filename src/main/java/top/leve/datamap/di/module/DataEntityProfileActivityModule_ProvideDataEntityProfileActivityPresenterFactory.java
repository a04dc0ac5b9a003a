/*
 * Supplies the data entity profile presenter to Dagger. Each get() obtains a model from the stored
 * model provider and passes it to the module's presenter method. The static helper rejects a null
 * presenter. The constructor and create() only store references.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import top.leve.datamap.ui.dataentity.DataEntityProfileActivityMVP;

public final class DataEntityProfileActivityModule_ProvideDataEntityProfileActivityPresenterFactory implements Factory<DataEntityProfileActivityMVP.Presenter> {

    private final DataEntityProfileActivityModule module;

    private final Provider<DataEntityProfileActivityMVP.Model> modelProvider;

    public DataEntityProfileActivityModule_ProvideDataEntityProfileActivityPresenterFactory(
            DataEntityProfileActivityModule module,
            Provider<DataEntityProfileActivityMVP.Model> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DataEntityProfileActivityMVP.Presenter get() {
        // A model is requested on every call rather than cached, so each presenter gets whatever
        // the provider returns at that moment.
        return provideDataEntityProfileActivityPresenter(module, modelProvider.get());
    }

    public static DataEntityProfileActivityModule_ProvideDataEntityProfileActivityPresenterFactory
    create(
            DataEntityProfileActivityModule module,
            Provider<DataEntityProfileActivityMVP.Model> modelProvider) {
        return new DataEntityProfileActivityModule_ProvideDataEntityProfileActivityPresenterFactory(
                module, modelProvider);
    }

    public static DataEntityProfileActivityMVP.Presenter provideDataEntityProfileActivityPresenter(
            DataEntityProfileActivityModule instance,
            DataEntityProfileActivityMVP.Model model) {
        // Throws NullPointerException with this message if the module method returns null.
        return Preconditions.checkNotNull(
                instance.provideDataEntityProfileActivityPresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
