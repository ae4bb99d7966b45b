/*
 * Builds ScheduleDetailViewModelDelegateImpl instances from five providers, one per constructor
 * argument. Each get() asks every provider for a value and passes the results to newInstance,
 * which calls the constructor. The two create overloads differ only in the provider interface they
 * accept: the javax.inject variant wraps each argument with Providers.asDaggerProvider before
 * storing it. Nothing is cached, so each get() builds a new delegate, and whether the five
 * dependencies are shared depends on the providers passed in.
 */
package com.nhn.android.calendar.feature.detail.base.logic;

import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailNdsImpl;
import com.nhn.android.calendar.legacy.ui.base.ViewModelDelegateImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleDetailViewModelDelegateImpl_Factory implements Factory<ScheduleDetailViewModelDelegateImpl> {
  /**
   * Provider fields are final and set once in the constructor. Because get() never reassigns them,
   * one factory can build any number of delegates.
   */
  private final Provider<ScheduleDataLoaderImpl> dataLoaderProvider;

  private final Provider<ViewModelDelegateImpl> viewModelDelegateProvider;

  private final Provider<ScheduleDataUpdaterImpl> dataUpdaterProvider;

  private final Provider<ScheduleLocalUploadFileManagerImpl> localUploadFileManagerProvider;

  private final Provider<ScheduleDetailNdsImpl> ndsProvider;

  public ScheduleDetailViewModelDelegateImpl_Factory(
      Provider<ScheduleDataLoaderImpl> dataLoaderProvider,
      Provider<ViewModelDelegateImpl> viewModelDelegateProvider,
      Provider<ScheduleDataUpdaterImpl> dataUpdaterProvider,
      Provider<ScheduleLocalUploadFileManagerImpl> localUploadFileManagerProvider,
      Provider<ScheduleDetailNdsImpl> ndsProvider) {
    this.dataLoaderProvider = dataLoaderProvider;
    this.viewModelDelegateProvider = viewModelDelegateProvider;
    this.dataUpdaterProvider = dataUpdaterProvider;
    this.localUploadFileManagerProvider = localUploadFileManagerProvider;
    this.ndsProvider = ndsProvider;
  }

  /**
   * Providers are read left to right in constructor order: loader, view model delegate, updater,
   * upload-file manager, nds. If one of them throws, the exception reaches the caller, no delegate
   * is built and the later providers are never called.
   */
  @Override
  public ScheduleDetailViewModelDelegateImpl get() {
    return newInstance(dataLoaderProvider.get(), viewModelDelegateProvider.get(), dataUpdaterProvider.get(), localUploadFileManagerProvider.get(), ndsProvider.get());
  }

  /**
   * Lets callers holding javax.inject.Provider values use this factory. Each value is adapted
   * through Providers.asDaggerProvider rather than cast.
   */
  public static ScheduleDetailViewModelDelegateImpl_Factory create(
      javax.inject.Provider<ScheduleDataLoaderImpl> dataLoaderProvider,
      javax.inject.Provider<ViewModelDelegateImpl> viewModelDelegateProvider,
      javax.inject.Provider<ScheduleDataUpdaterImpl> dataUpdaterProvider,
      javax.inject.Provider<ScheduleLocalUploadFileManagerImpl> localUploadFileManagerProvider,
      javax.inject.Provider<ScheduleDetailNdsImpl> ndsProvider) {
    return new ScheduleDetailViewModelDelegateImpl_Factory(Providers.asDaggerProvider(dataLoaderProvider), Providers.asDaggerProvider(viewModelDelegateProvider), Providers.asDaggerProvider(dataUpdaterProvider), Providers.asDaggerProvider(localUploadFileManagerProvider), Providers.asDaggerProvider(ndsProvider));
  }

  /**
   * Overload for arguments already typed as dagger.internal.Provider, which stores them unchanged.
   */
  public static ScheduleDetailViewModelDelegateImpl_Factory create(
      Provider<ScheduleDataLoaderImpl> dataLoaderProvider,
      Provider<ViewModelDelegateImpl> viewModelDelegateProvider,
      Provider<ScheduleDataUpdaterImpl> dataUpdaterProvider,
      Provider<ScheduleLocalUploadFileManagerImpl> localUploadFileManagerProvider,
      Provider<ScheduleDetailNdsImpl> ndsProvider) {
    return new ScheduleDetailViewModelDelegateImpl_Factory(dataLoaderProvider, viewModelDelegateProvider, dataUpdaterProvider, localUploadFileManagerProvider, ndsProvider);
  }

  /**
   * Builds a delegate directly from ready instances without touching any provider. All five
   * parameter types differ, so swapping two arguments fails to compile instead of passing the
   * wrong object.
   */
  public static ScheduleDetailViewModelDelegateImpl newInstance(
      ScheduleDataLoaderImpl dataLoader, ViewModelDelegateImpl viewModelDelegate,
      ScheduleDataUpdaterImpl dataUpdater,
      ScheduleLocalUploadFileManagerImpl localUploadFileManager, ScheduleDetailNdsImpl nds) {
    return new ScheduleDetailViewModelDelegateImpl(dataLoader, viewModelDelegate, dataUpdater, localUploadFileManager, nds);
  }
}
