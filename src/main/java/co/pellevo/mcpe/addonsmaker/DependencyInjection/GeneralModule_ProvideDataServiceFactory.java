/*
 * Wraps GeneralModule.provideDataService as a Factory for the component to cache. get delegates to
 * the module each time and turns a null result into NullPointerException. proxyProvideDataService
 * skips both the check and any caching.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideDataServiceFactory implements Factory<IDataService> {
  private final GeneralModule module;

  public GeneralModule_ProvideDataServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IDataService get() {
    // Without caching around it, each call yields a new DataService.
    return Preconditions.checkNotNull(
        module.provideDataService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDataService> create(GeneralModule module) {
    return new GeneralModule_ProvideDataServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideDataService()}. */
  public static IDataService proxyProvideDataService(GeneralModule instance) {
    return instance.provideDataService();
  }
}
