/*
 * Dagger factory for EnsureRecommendedPhotosUseCase, built from AlbumScheduleStore, a
 * RecommendationGate and GetRecommendedPhotosUseCase. It has no scope and no qualifier metadata.
 * get() resolves the three providers in that order and passes them to newInstance, and the create
 * overloads accept either Dagger or javax.inject providers.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.GetRecommendedPhotosUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnsureRecommendedPhotosUseCase_Factory implements Factory<EnsureRecommendedPhotosUseCase> {
  /**
   * Same store binding as the clear, attach-target and cache-monitor factories, so when the store
   * is scoped they all see one store.
   */
  private final Provider<AlbumScheduleStore> scheduleStoreProvider;

  /**
   * Supplies the RecommendationGate passed to the use case.
   */
  private final Provider<RecommendationGate> recommendationGateProvider;

  /**
   * Supplies GetRecommendedPhotosUseCase from the album package rather than the usecase package.
   */
  private final Provider<GetRecommendedPhotosUseCase> getRecommendedPhotosUseCaseProvider;

  public EnsureRecommendedPhotosUseCase_Factory(Provider<AlbumScheduleStore> scheduleStoreProvider,
      Provider<RecommendationGate> recommendationGateProvider,
      Provider<GetRecommendedPhotosUseCase> getRecommendedPhotosUseCaseProvider) {
    this.scheduleStoreProvider = scheduleStoreProvider;
    this.recommendationGateProvider = recommendationGateProvider;
    this.getRecommendedPhotosUseCaseProvider = getRecommendedPhotosUseCaseProvider;
  }

  @Override
  public EnsureRecommendedPhotosUseCase get() {
    // Resolves store, gate and recommender in order; a failing provider stops construction before
    // the later ones are asked.
    return newInstance(scheduleStoreProvider.get(), recommendationGateProvider.get(), getRecommendedPhotosUseCaseProvider.get());
  }

  public static EnsureRecommendedPhotosUseCase_Factory create(
      Provider<AlbumScheduleStore> scheduleStoreProvider,
      Provider<RecommendationGate> recommendationGateProvider,
      Provider<GetRecommendedPhotosUseCase> getRecommendedPhotosUseCaseProvider) {
    return new EnsureRecommendedPhotosUseCase_Factory(scheduleStoreProvider, recommendationGateProvider, getRecommendedPhotosUseCaseProvider);
  }

  public static EnsureRecommendedPhotosUseCase_Factory create(
      javax.inject.Provider<AlbumScheduleStore> scheduleStoreProvider,
      javax.inject.Provider<RecommendationGate> recommendationGateProvider,
      javax.inject.Provider<GetRecommendedPhotosUseCase> getRecommendedPhotosUseCaseProvider) {
    // Wraps each javax.inject provider so only Dagger providers are stored.
    return new EnsureRecommendedPhotosUseCase_Factory(Providers.asDaggerProvider(scheduleStoreProvider), Providers.asDaggerProvider(recommendationGateProvider), Providers.asDaggerProvider(getRecommendedPhotosUseCaseProvider));
  }

  public static EnsureRecommendedPhotosUseCase newInstance(AlbumScheduleStore scheduleStore,
      RecommendationGate recommendationGate,
      GetRecommendedPhotosUseCase getRecommendedPhotosUseCase) {
    // Arguments must stay in store, gate, recommender order to match the use case's constructor.
    return new EnsureRecommendedPhotosUseCase(scheduleStore, recommendationGate, getRecommendedPhotosUseCase);
  }
}
