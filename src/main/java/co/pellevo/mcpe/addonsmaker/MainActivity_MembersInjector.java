package co.pellevo.mcpe.addonsmaker;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's billing service from the provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public MainActivity_MembersInjector(Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new MainActivity_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  public static void injectInAppBillingService(
      MainActivity instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
