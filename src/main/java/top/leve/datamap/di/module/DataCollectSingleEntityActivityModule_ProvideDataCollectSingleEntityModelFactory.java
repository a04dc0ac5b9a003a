/*
 * Wraps the module's no-argument model method as a Dagger Factory. It holds only the module,
 * because the model needs no other inputs. get calls the static helper, which calls the module and
 * rejects a null result. create offers the same construction as the constructor.
 */
package top.leve.datamap.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import top.leve.datamap.ui.datacollectsingleentity.DataCollectSingleEntityActivityMVP;

public final class DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory implements Factory<DataCollectSingleEntityActivityMVP.Model> {
  private final DataCollectSingleEntityActivityModule module;

  public DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory(
      DataCollectSingleEntityActivityModule module) {
    this.module = module;
  }

  @Override
  public DataCollectSingleEntityActivityMVP.Model get() {
    // No providers are involved, so each get simply returns whatever the module builds on that
    // call.
    return provideDataCollectSingleEntityModel(module);
  }

  public static DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory create(
      DataCollectSingleEntityActivityModule module) {
    return new DataCollectSingleEntityActivityModule_ProvideDataCollectSingleEntityModelFactory(module);
  }

  public static DataCollectSingleEntityActivityMVP.Model provideDataCollectSingleEntityModel(
      DataCollectSingleEntityActivityModule module) {
    // checkNotNull turns a null model into a NullPointerException with this message, so callers of
    // get never see null.
    return Preconditions.checkNotNull(module.provideDataCollectSingleEntityModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
