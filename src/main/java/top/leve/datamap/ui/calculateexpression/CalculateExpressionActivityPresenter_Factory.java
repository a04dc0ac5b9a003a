/*
 * Dagger factory for CalculateExpressionActivityPresenter. It holds two model providers. One
 * supplies the constructor argument. The other supplies the value written by field injection right
 * after construction. Each get returns a new presenter whose model comes from the second provider.
 */
package top.leve.datamap.ui.calculateexpression;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalculateExpressionActivityPresenter_Factory implements Factory<CalculateExpressionActivityPresenter> {
    private final Provider<CalculateExpressionActivityMVP.Model> modelProvider;
    private final Provider<CalculateExpressionActivityMVP.Model> mModelProvider;

    public CalculateExpressionActivityPresenter_Factory(Provider<CalculateExpressionActivityMVP.Model> modelProvider, Provider<CalculateExpressionActivityMVP.Model> mModelProvider) {
        this.modelProvider = modelProvider;
        this.mModelProvider = mModelProvider;
    }

    @Override
    public CalculateExpressionActivityPresenter get() {
        // The constructor sets mModel from the first provider before any field injection can run.
        CalculateExpressionActivityPresenter instance = newInstance(this.modelProvider.get());
        // Replaces the constructor's model. If the providers return different models, the
        // presenter keeps the one from mModelProvider.
        CalculateExpressionActivityPresenter_MembersInjector.injectMModel(instance, this.mModelProvider.get());
        return instance;
    }

    public static CalculateExpressionActivityPresenter_Factory create(Provider<CalculateExpressionActivityMVP.Model> modelProvider, Provider<CalculateExpressionActivityMVP.Model> mModelProvider) {
        return new CalculateExpressionActivityPresenter_Factory(modelProvider, mModelProvider);
    }

    /**
     * Calls only the constructor, so a presenter built here keeps the model it was given.
     */
    public static CalculateExpressionActivityPresenter newInstance(CalculateExpressionActivityMVP.Model model) {
        return new CalculateExpressionActivityPresenter(model);
    }
}
