/*
 * Injects a DataEntityTablePreviewActivity through dagger.android with bindings from
 * DataEntityTablePreviewActivityModule. The Factory creates one subcomponent for each activity
 * instance it injects.
 */
package top.leve.datamap.di.component;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import top.leve.datamap.di.module.DataEntityTablePreviewActivityModule;
import top.leve.datamap.ui.dataentitytablepreview.DataEntityTablePreviewActivity;

@Subcomponent(modules = {DataEntityTablePreviewActivityModule.class})
public interface DataEntityTablePreviewActivityComponent extends AndroidInjector<DataEntityTablePreviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataEntityTablePreviewActivity>{

    }
}
