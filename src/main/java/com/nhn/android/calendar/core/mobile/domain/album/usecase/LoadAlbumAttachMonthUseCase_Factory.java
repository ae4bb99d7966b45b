/*
 * Creates LoadAlbumAttachMonthUseCase objects from an AlbumScheduleStore and an
 * EnsureRecommendedPhotosUseCase, each supplied by a stored provider. get() resolves both and
 * hands them to newInstance in constructor order. SetAlbumBaseMonthUseCase_Factory takes the same
 * pair of dependencies; whether both receive the same store instance depends on how
 * AlbumScheduleStore is bound, which nothing in this class decides. create and createFromJavax
 * differ only in provider type.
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
public final class LoadAlbumAttachMonthUseCase_Factory implements Factory<LoadAlbumAttachMonthUseCase> {
  /**
   * Source of the schedule store, the first constructor argument.
   */
  private final Provider<AlbumScheduleStore> storeProvider;

  /**
   * Source of the use case passed as the second constructor argument.
   */
  private final Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider;

  public LoadAlbumAttachMonthUseCase_Factory(Provider<AlbumScheduleStore> storeProvider,
      Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.ensureRecommendedPhotosUseCaseProvider = ensureRecommendedPhotosUseCaseProvider;
  }

  @Override
  public LoadAlbumAttachMonthUseCase get() {
    // Store is resolved before the ensure use case because Java evaluates arguments left to right;
    // each call yields a new use case.
    return newInstance(storeProvider.get(), ensureRecommendedPhotosUseCaseProvider.get());
  }

  public static LoadAlbumAttachMonthUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumScheduleStore> storeProvider,
      javax.inject.Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider) {
    // Each javax.inject provider is wrapped separately by Providers.asDaggerProvider, preserving
    // the store-then-use-case order.
    return new LoadAlbumAttachMonthUseCase_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(ensureRecommendedPhotosUseCaseProvider));
  }

  public static LoadAlbumAttachMonthUseCase_Factory create(Provider<AlbumScheduleStore> storeProvider,
      Provider<EnsureRecommendedPhotosUseCase> ensureRecommendedPhotosUseCaseProvider) {
    return new LoadAlbumAttachMonthUseCase_Factory(storeProvider, ensureRecommendedPhotosUseCaseProvider);
  }

  public static LoadAlbumAttachMonthUseCase newInstance(AlbumScheduleStore store,
      EnsureRecommendedPhotosUseCase ensureRecommendedPhotosUseCase) {
    return new LoadAlbumAttachMonthUseCase(store, ensureRecommendedPhotosUseCase);
  }
}
