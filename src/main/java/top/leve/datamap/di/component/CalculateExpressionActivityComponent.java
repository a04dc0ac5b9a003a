/*
 * dagger.android subcomponent for CalculateExpressionActivity, whose bindings come from
 * CalculateExpressionActivityModule. AndroidInjector.Factory creates a new subcomponent for each
 * activity instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.CalculateExpressionActivityModule;
import top.leve.datamap.ui.calculateexpression.CalculateExpressionActivity;

@Subcomponent(modules = {CalculateExpressionActivityModule.class})
public interface CalculateExpressionActivityComponent extends AndroidInjector<CalculateExpressionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalculateExpressionActivity>{

    }
}
