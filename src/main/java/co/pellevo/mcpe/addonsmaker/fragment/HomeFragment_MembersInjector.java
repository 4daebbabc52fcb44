/*
 * Fills a HomeFragment's billing and data service fields from two Dagger providers; injectMembers
 * sets both in one call, and each static helper sets one.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Both providers are kept and queried on every injection rather than once at construction.
   */
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  private final Provider<IDataService> dataServiceProvider;

  public HomeFragment_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IDataService> dataServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
    this.dataServiceProvider = dataServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider,
      Provider<IDataService> dataServiceProvider) {
    return new HomeFragment_MembersInjector(inAppBillingServiceProvider, dataServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment triggers NullPointerException before either field changes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The billing service is assigned first, then the data service; both fields are written
    // directly, so they must be package-visible.
    instance.inAppBillingService = inAppBillingServiceProvider.get();
    instance.dataService = dataServiceProvider.get();
  }

  public static void injectInAppBillingService(
      HomeFragment instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Lets a caller inject only the data service and leaves the billing field untouched.
   */
  public static void injectDataService(
      HomeFragment instance, Provider<IDataService> dataServiceProvider) {
    instance.dataService = dataServiceProvider.get();
  }
}
