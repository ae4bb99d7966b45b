/*
 * Dagger factory for DismissAlbumNudgeUseCase, combining the album-enabled check, the nudge
 * dismiss repository and a coroutine dispatcher. The constructor stores the three providers. get()
 * resolves them in that order and calls newInstance. The create overloads differ only in the
 * provider type they accept.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumNudgeDismissRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Empty scope metadata means the use case itself is unscoped; the qualifier metadata records that
 * the dispatcher is the IoDispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DismissAlbumNudgeUseCase_Factory implements Factory<DismissAlbumNudgeUseCase> {
  /**
   * Supplies the album-enabled check used by the dismiss use case.
   */
  private final Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider;

  private final Provider<AlbumNudgeDismissRepository> nudgeDismissRepositoryProvider;

  /**
   * Must be bound under the IoDispatcher qualifier; a different dispatcher binding would not be
   * picked here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DismissAlbumNudgeUseCase_Factory(Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider,
      Provider<AlbumNudgeDismissRepository> nudgeDismissRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.isAlbumEnabledUseCaseProvider = isAlbumEnabledUseCaseProvider;
    this.nudgeDismissRepositoryProvider = nudgeDismissRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DismissAlbumNudgeUseCase get() {
    // A new use case per call; the repository and dispatcher it receives follow their own
    // bindings' scopes.
    return newInstance(isAlbumEnabledUseCaseProvider.get(), nudgeDismissRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DismissAlbumNudgeUseCase_Factory create(
      Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider,
      Provider<AlbumNudgeDismissRepository> nudgeDismissRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DismissAlbumNudgeUseCase_Factory(isAlbumEnabledUseCaseProvider, nudgeDismissRepositoryProvider, dispatcherProvider);
  }

  public static DismissAlbumNudgeUseCase_Factory create(
      javax.inject.Provider<IsAlbumEnabledUseCase> isAlbumEnabledUseCaseProvider,
      javax.inject.Provider<AlbumNudgeDismissRepository> nudgeDismissRepositoryProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each of the three javax.inject providers is wrapped with Providers.asDaggerProvider before
    // construction.
    return new DismissAlbumNudgeUseCase_Factory(Providers.asDaggerProvider(isAlbumEnabledUseCaseProvider), Providers.asDaggerProvider(nudgeDismissRepositoryProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DismissAlbumNudgeUseCase newInstance(IsAlbumEnabledUseCase isAlbumEnabledUseCase,
      AlbumNudgeDismissRepository nudgeDismissRepository, CoroutineDispatcher dispatcher) {
    // Order is enabled check, repository, dispatcher; newInstance also lets callers build the use
    // case from ready instances.
    return new DismissAlbumNudgeUseCase(isAlbumEnabledUseCase, nudgeDismissRepository, dispatcher);
  }
}
