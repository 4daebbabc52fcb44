/*
 * Sets an EditorProjectileFragment's billing service field from a single Dagger provider, through
 * injectMembers or the static helper.
 */
package co.pellevo.mcpe.addonsmaker.fragment;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorProjectileFragment_MembersInjector
    implements MembersInjector<EditorProjectileFragment> {
  /**
   * get() is called on every injection, so each fragment receives whatever the provider hands out
   * at that moment.
   */
  private final Provider<IInAppBillingService> inAppBillingServiceProvider;

  public EditorProjectileFragment_MembersInjector(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    this.inAppBillingServiceProvider = inAppBillingServiceProvider;
  }

  public static MembersInjector<EditorProjectileFragment> create(
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    return new EditorProjectileFragment_MembersInjector(inAppBillingServiceProvider);
  }

  @Override
  public void injectMembers(EditorProjectileFragment instance) {
    // Rejects a null target before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }

  /**
   * Static form that takes the provider directly, for setting the field without an injector
   * instance.
   */
  public static void injectInAppBillingService(
      EditorProjectileFragment instance,
      Provider<IInAppBillingService> inAppBillingServiceProvider) {
    instance.inAppBillingService = inAppBillingServiceProvider.get();
  }
}
