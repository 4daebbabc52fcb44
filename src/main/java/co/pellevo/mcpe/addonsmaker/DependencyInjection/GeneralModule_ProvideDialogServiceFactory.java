/*
 * Exposes GeneralModule.provideDialogService as a Factory that the component wraps in DoubleCheck.
 * get invokes the module on each call with a non-null check, and the proxy method invokes it with
 * no check.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideDialogServiceFactory
    implements Factory<IDialogService> {
  private final GeneralModule module;

  public GeneralModule_ProvideDialogServiceFactory(GeneralModule module) {
    this.module = module;
  }

  @Override
  public IDialogService get() {
    // The module reference is not checked, so a null module given to create fails here on first
    // get, not at construction.
    return Preconditions.checkNotNull(
        module.provideDialogService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDialogService> create(GeneralModule module) {
    return new GeneralModule_ProvideDialogServiceFactory(module);
  }

  /** Proxies {@link GeneralModule#provideDialogService()}. */
  public static IDialogService proxyProvideDialogService(GeneralModule instance) {
    return instance.provideDialogService();
  }
}
