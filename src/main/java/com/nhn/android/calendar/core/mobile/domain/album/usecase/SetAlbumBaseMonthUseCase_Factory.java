/*
 * Builds SetAlbumBaseMonthUseCase from an AlbumScheduleStore and an
 * EnsureRecommendedPhotosUseCase, the same two dependency types
 * LoadAlbumAttachMonthUseCase_Factory takes. Both providers are stored at construction and
 * resolved only in get(), which passes them to newInstance in constructor order. create accepts
 * Dagger providers directly, while createFromJavax adapts javax.inject providers first.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetAlbumBaseMonthUseCase_Factory implements Factory<SetAlbumBaseMonthUseCase> {
  /**
   * Source of the store, the first constructor argument.
   */
  private final Provider<AlbumScheduleStore> storeProvider;

  /**
   * Source of the ensure use case, the second constructor argument.
   */
  private final Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider;

  public SetAlbumBaseMonthUseCase_Factory(Provider<AlbumScheduleStore> storeProvider,
      Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.ensureRecommendedPhotosUseCaseProvider = ensureRecommendedPhotosUseCaseProvider;
  }

  @Override
  public SetAlbumBaseMonthUseCase get() {
    // Left-to-right evaluation fetches the store before the ensure use case; each call returns a
    // new instance.
    return newInstance(storeProvider.get(), ensureRecommendedPhotosUseCaseProvider.get());
  }

  public static SetAlbumBaseMonthUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumScheduleStore> storeProvider,
      javax.inject.Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider) {
    // Each javax.inject provider is adapted separately, keeping store first and ensure use case
    // second.
    return new SetAlbumBaseMonthUseCase_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(ensureRecommendedPhotosUseCaseProvider));
  }

  public static SetAlbumBaseMonthUseCase_Factory create(Provider<AlbumScheduleStore> storeProvider,
      Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider) {
    return new SetAlbumBaseMonthUseCase_Factory(storeProvider, ensureRecommendedPhotosUseCaseProvider);
  }

  public static SetAlbumBaseMonthUseCase newInstance(AlbumScheduleStore store,
      EnsureRecommendedPhotosUseCase ensureRecommendedPhotosUseCase) {
    // Store first, ensure use case second, matching the constructor.
    return new SetAlbumBaseMonthUseCase(store, ensureRecommendedPhotosUseCase);
  }
}
