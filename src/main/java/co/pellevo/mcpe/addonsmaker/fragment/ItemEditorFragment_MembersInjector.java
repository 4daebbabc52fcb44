/*
 * Sets an ItemEditorFragment's billing service field from one Dagger provider, either through an
 * injector instance or the static helper.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemEditorFragment_MembersInjector implements MembersInjector<ItemEditorFragment> {
  /**
   * Queried anew on each injection, so the provider decides whether fragments get the same service
   * object.
   */
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public ItemEditorFragment_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<ItemEditorFragment> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new ItemEditorFragment_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(ItemEditorFragment instance) {
    // A null fragment is refused with NullPointerException before the field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Static form taking the provider directly, so no injector instance is needed.
   */
  public static void injectInAppBillingService(
      ItemEditorFragment instance, Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
