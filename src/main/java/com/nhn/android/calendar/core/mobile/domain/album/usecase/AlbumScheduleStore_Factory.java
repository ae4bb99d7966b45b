/*
 * Dagger factory for AlbumScheduleStore, built from the schedule loader, the dismissed-nudge-ID
 * use case and a coroutine dispatcher. The store is the shared dependency of several album use
 * cases whose factories appear alongside this one. get() resolves the three providers in order and
 * calls newInstance; the create overloads accept either provider type.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata ties the store to Hilt's activity-retained scope, so within one such
 * component consumers get the same store; the qualifier metadata marks the dispatcher as the
 * IoDispatcher binding.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class AlbumScheduleStore_Factory implements Factory<AlbumScheduleStore> {
  private final Provider<AlbumScheduleLoader> loaderProvider;

  private final Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedNudgeIdsUseCaseProvider;

  /**
   * Must resolve to the IoDispatcher-qualified dispatcher; an unqualified dispatcher binding would
   * not satisfy it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AlbumScheduleStore_Factory(Provider<AlbumScheduleLoader> loaderProvider,
      Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedNudgeIdsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loaderProvider = loaderProvider;
    this.dismissedNudgeIdsUseCaseProvider = dismissedNudgeIdsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AlbumScheduleStore get() {
    // Still builds a new store per call; reuse within the scope comes from the component, not from
    // this factory.
    return newInstance(loaderProvider.get(), dismissedNudgeIdsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AlbumScheduleStore_Factory create(Provider<AlbumScheduleLoader> loaderProvider,
      Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedNudgeIdsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AlbumScheduleStore_Factory(loaderProvider, dismissedNudgeIdsUseCaseProvider, dispatcherProvider);
  }

  public static AlbumScheduleStore_Factory create(
      javax.inject.Provider<AlbumScheduleLoader> loaderProvider,
      javax.inject.Provider<GetDismissedAlbumNudgeIdsUseCase> dismissedNudgeIdsUseCaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Wraps all three javax.inject providers with Providers.asDaggerProvider, in the same order as
    // the constructor.
    return new AlbumScheduleStore_Factory(Providers.asDaggerProvider(loaderProvider), Providers.asDaggerProvider(dismissedNudgeIdsUseCaseProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static AlbumScheduleStore newInstance(AlbumScheduleLoader loader,
      GetDismissedAlbumNudgeIdsUseCase dismissedNudgeIdsUseCase, CoroutineDispatcher dispatcher) {
    // Argument order is loader, dismissed-IDs use case, then dispatcher.
    return new AlbumScheduleStore(loader, dismissedNudgeIdsUseCase, dispatcher);
  }
}
