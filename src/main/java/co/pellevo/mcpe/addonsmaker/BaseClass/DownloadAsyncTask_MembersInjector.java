package co.pellevo.mcpe.addonsmaker.BaseClass;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDialogService;
import co.pellevo.mcpe.addonsmaker.Service.Interface.IVolleyService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the volleyService and dialogService fields of a DownloadAsyncTask from the two providers
 * passed at construction.
 */
public final class DownloadAsyncTask_MembersInjector implements MembersInjector<DownloadAsyncTask> {
  private final Provider<IVolleyService> volleyServiceProvider;
  private final Provider<IDialogService> dialogServiceProvider;

  public DownloadAsyncTask_MembersInjector(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IDialogService> dialogServiceProvider) {
    this.volleyServiceProvider = volleyServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  public static MembersInjector<DownloadAsyncTask> create(
      Provider<IVolleyService> volleyServiceProvider,
      Provider<IDialogService> dialogServiceProvider) {
    return new DownloadAsyncTask_MembersInjector(volleyServiceProvider, dialogServiceProvider);
  }

  @Override
  public void injectMembers(DownloadAsyncTask instance) {
    // A null target fails here with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.volleyService = volleyServiceProvider.get();
    instance.dialogService = dialogServiceProvider.get();
  }

  /**
   * These static setters fill one field each and skip the null check, so a null instance fails on
   * the assignment.
   */
  public static void injectVolleyService(
      DownloadAsyncTask instance, Provider<IVolleyService> volleyServiceProvider) {
    instance.volleyService = volleyServiceProvider.get();
  }

  public static void injectDialogService(
      DownloadAsyncTask instance, Provider<IDialogService> dialogServiceProvider) {
    instance.dialogService = dialogServiceProvider.get();
  }
}
