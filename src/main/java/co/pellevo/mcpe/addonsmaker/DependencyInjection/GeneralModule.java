/*
 * Binds each of the four service interfaces to a concrete implementation made with its no-argument
 * constructor. Every method builds a new object per call. Reuse comes from the component caching
 * the first result of each @Singleton method, not from the module itself.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.Service.Implement.DataService;
import co.pellevo.mcpe.addonsmaker.Service.Implement.DialogService;
import co.pellevo.mcpe.addonsmaker.Service.Implement.InAppPurchaseService;
import co.pellevo.mcpe.addonsmaker.Service.Implement.VolleyService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class GeneralModule {
    /**
     * Calling this directly, as the factory's static proxy does, skips the component cache and
     * returns a new VolleyService each time.
     */
    @Provides
    @Singleton
    IVolleyService provideVolleyService(){
        return new VolleyService();
    }

    @Provides
    @Singleton
    IDialogService provideDialogService(){
        return new DialogService();
    }

    @Provides
    @Singleton
    IInAppBillingService provideAppBillingService(){
        return new InAppPurchaseService();
    }

    @Provides @Singleton
    IDataService provideDataService(){
        return new DataService();
    }

}
