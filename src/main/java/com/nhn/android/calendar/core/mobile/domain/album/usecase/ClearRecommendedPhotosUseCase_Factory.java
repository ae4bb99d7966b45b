/*
 * Dagger factory for ClearRecommendedPhotosUseCase, whose only dependency is AlbumScheduleStore.
 * get() resolves the store and passes it to newInstance, and the create overloads accept either
 * provider type.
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
public final class ClearRecommendedPhotosUseCase_Factory implements Factory<ClearRecommendedPhotosUseCase> {
  /**
   * Points at the same store binding that the other album use cases use, so clearing acts on the
   * store those use cases read.
   */
  private final Provider<AlbumScheduleStore> scheduleStoreProvider;

  public ClearRecommendedPhotosUseCase_Factory(
      Provider<AlbumScheduleStore> scheduleStoreProvider) {
    this.scheduleStoreProvider = scheduleStoreProvider;
  }

  @Override
  public ClearRecommendedPhotosUseCase get() {
    // Builds a new use case each time; the store inside it follows the store's own scope.
    return newInstance(scheduleStoreProvider.get());
  }

  public static ClearRecommendedPhotosUseCase_Factory create(
      Provider<AlbumScheduleStore> scheduleStoreProvider) {
    return new ClearRecommendedPhotosUseCase_Factory(scheduleStoreProvider);
  }

  public static ClearRecommendedPhotosUseCase_Factory create(
      javax.inject.Provider<AlbumScheduleStore> scheduleStoreProvider) {
    // The javax.inject provider is adapted so the factory holds only a Dagger provider.
    return new ClearRecommendedPhotosUseCase_Factory(Providers.asDaggerProvider(scheduleStoreProvider));
  }

  public static ClearRecommendedPhotosUseCase newInstance(AlbumScheduleStore scheduleStore) {
    return new ClearRecommendedPhotosUseCase(scheduleStore);
  }
}
