/*
 * Adapts GeneralModule.provideAppBillingService to Dagger's Factory interface so the component can
 * wrap it in a caching provider. get calls the module on every call and throws
 * NullPointerException if the module returns null. The static proxy calls the module directly
 * without that check.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideAppBillingServiceFactory
    implements Factory<IInAppBillingService> {
  private final GeneralModule module;

  public GeneralModule_ProvideAppBillingServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IInAppBillingService get() {
    // Rejects a null return here, so callers of get can rely on a non-null billing service.
    return Preconditions.checkNotNull(
        module.provideAppBillingService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInAppBillingService> create(GeneralModule module) {
    return new GeneralModule_ProvideAppBillingServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideAppBillingService()}. */
  public static IInAppBillingService proxyProvideAppBillingService(GeneralModule instance) {
    return instance.provideAppBillingService();
  }
}
