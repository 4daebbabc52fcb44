/*
 * Builds the object graph behind GeneralComponent. Each service is turned into a provider from a
 * GeneralModule factory and wrapped in DoubleCheck, and per-type member injectors are then built
 * on top of those shared providers. Control runs builder() to build() to the private constructor
 * to initialize(), after which each Inject overload forwards its target to the matching injector.
 * Services are shared only within one component instance, so two components from create() hold
 * separate service objects.
 */
package co.pellevo.mcpe.addonsmaker.DependencyInjection;

import co.pellevo.mcpe.addonsmaker.BaseClass.DownloadAsyncTask;
import co.pellevo.mcpe.addonsmaker.BaseClass.DownloadAsyncTask_MembersInjector;
import co.pellevo.mcpe.addonsmaker.BaseClass.NetworkAsyncTask;
import co.pellevo.mcpe.addonsmaker.BaseClass.NetworkAsyncTask_MembersInjector;
import co.pellevo.mcpe.addonsmaker.MainActivity;
import co.pellevo.mcpe.addonsmaker.MainActivity_MembersInjector;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IInAppBillingService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;
import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.EditorFragment_MembersInjector;
import co.pellevo.mcpe.addonsmaker.fragment.EditorProjectileFragment;
import co.pellevo.mcpe.addonsmaker.fragment.EditorProjectileFragment_MembersInjector;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment_MembersInjector;
import co.pellevo.mcpe.addonsmaker.fragment.ImageListFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment;
import co.pellevo.mcpe.addonsmaker.fragment.ItemEditorFragment_MembersInjector;
import co.pellevo.mcpe.addonsmaker.fragment.ShowcaseDetailFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGeneralComponent implements GeneralComponent {
  private Provider<IVolleyService> provideVolleyServiceProvider;

  private Provider<IDialogService> provideDialogServiceProvider;

  private MembersInjector<NetworkAsyncTask> networkAsyncTaskMembersInjector;

  private Provider<IInAppBillingService> provideAppBillingServiceProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<IDataService> provideDataServiceProvider;

  private MembersInjector<EditorFragment> editorFragmentMembersInjector;

  private MembersInjector<EditorProjectileFragment> editorProjectileFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<ItemEditorFragment> itemEditorFragmentMembersInjector;

  private MembersInjector<DownloadAsyncTask> downloadAsyncTaskMembersInjector;

  private DaggerGeneralComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so a default GeneralModule is used.
   */
  public static GeneralComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the factory's get run once under a lock and caches the result, which is
    // how the @Singleton scope is honoured. Without the wrapper, every injection would call the
    // module again and create a new VolleyService.
    this.provideVolleyServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideVolleyServiceFactory.create(builder.generalModule));

    this.provideDialogServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideDialogServiceFactory.create(builder.generalModule));

    // Injectors keep the provider references they are given, so each provider must be assigned
    // before any injector that uses it is created. A null here would only surface later, when
    // injectMembers calls get.
    this.networkAsyncTaskMembersInjector =
        NetworkAsyncTask_MembersInjector.create(provideVolleyServiceProvider, provideDialogServiceProvider);

    // This one billing provider feeds MainActivity and four fragment injectors, so all of them
    // receive the same IInAppBillingService object.
    this.provideAppBillingServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideAppBillingServiceFactory.create(builder.generalModule));

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideAppBillingServiceProvider);

    this.provideDataServiceProvider =
        DoubleCheck.provider(GeneralModule_ProvideDataServiceFactory.create(builder.generalModule));

    // EditorFragment and HomeFragment are the only targets that take both the billing and the data
    // service.
    this.editorFragmentMembersInjector =
        EditorFragment_MembersInjector.create(provideAppBillingServiceProvider, provideDataServiceProvider);

    this.editorProjectileFragmentMembersInjector =
        EditorProjectileFragment_MembersInjector.create(provideAppBillingServiceProvider);

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(provideAppBillingServiceProvider, provideDataServiceProvider);

    this.itemEditorFragmentMembersInjector =
        ItemEditorFragment_MembersInjector.create(provideAppBillingServiceProvider);

    // Reuses the same volley and dialog providers as NetworkAsyncTask, so both task types end up
    // holding the same two service objects.
    this.downloadAsyncTaskMembersInjector =
        DownloadAsyncTask_MembersInjector.create(provideVolleyServiceProvider, provideDialogServiceProvider);
  }

  @Override
  public void Inject(NetworkAsyncTask target) {
    networkAsyncTaskMembersInjector.injectMembers(target);
  }

  @Override
  public void Inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void Inject(EditorFragment target) {
    editorFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void Inject(EditorProjectileFragment target) {
    editorProjectileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void Inject(HomeFragment target) {
    homeFragmentMembersInjector.injectMembers(target);
  }

  /**
   * ImageListFragment has no injectable members, so a no-op injector leaves the target unchanged.
   * ShowcaseDetailFragment below is handled the same way.
   */
  @Override
  public void Inject(ImageListFragment target) {
    MembersInjectors.<ImageListFragment>noOp().injectMembers(target);
  }

  @Override
  public void Inject(ItemEditorFragment target) {
    itemEditorFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void Inject(ShowcaseDetailFragment target) {
    MembersInjectors.<ShowcaseDetailFragment>noOp().injectMembers(target);
  }

  @Override
  public void Inject(DownloadAsyncTask target) {
    downloadAsyncTaskMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private GeneralModule generalModule;

    private Builder() {}

    /**
     * Falls back to a fresh GeneralModule when generalModule(...) was never called, so build()
     * never passes a null module to the factories.
     */
    public GeneralComponent build() {
      if (generalModule == null) {
        this.generalModule = new GeneralModule();
      }
      return new DaggerGeneralComponent(this);
    }

    /**
     * Rejects null right away through checkNotNull, which throws NullPointerException, instead of
     * letting build() silently substitute a default.
     */
    public Builder generalModule(GeneralModule generalModule) {
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }
  }
}
