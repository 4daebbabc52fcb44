/*
 * Supplies IVolleyService instances through Dagger's Factory interface by delegating to
 * GeneralModule.provideVolleyService(). get() rejects a null result with the Preconditions
 * message. create() wraps a module in a new factory. The static proxy calls the provider method
 * directly and does no null check.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralModule_ProvideVolleyServiceFactory implements Factory<IVolleyService> {
    private final GeneralModule module;

    public GeneralModule_ProvideVolleyServiceFactory(GeneralModule module) {
        this.module = module;
    }

    @Override
    public IVolleyService get() {
        return Preconditions.checkNotNull(module.provideVolleyService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IVolleyService> create(GeneralModule module) {
        return new GeneralModule_ProvideVolleyServiceFactory(module);
    }

    public static IVolleyService proxyProvideVolleyService(GeneralModule instance) {
        return instance.provideVolleyService();
    }
}
