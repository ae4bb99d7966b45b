/*
 * Supplies GetAlbumPhotoWithSchedulePagingDataUseCase instances backed by an AlbumPhotoRepository
 * provider. Construction only stores that provider, and get() pulls the repository from it and
 * passes it to newInstance. Callers can start from create with a Dagger provider or from
 * createFromJavax with a javax.inject provider; both end in the same constructor.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase;

import com.nhn.android.calendar.core.mobile.domain.album.repository.AlbumPhotoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAlbumPhotoWithSchedulePagingDataUseCase_Factory implements Factory<GetAlbumPhotoWithSchedulePagingDataUseCase> {
  /**
   * Deferred source of the repository, read again on every get().
   */
  private final Provider<AlbumPhotoRepository> repositoryProvider;

  public GetAlbumPhotoWithSchedulePagingDataUseCase_Factory(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAlbumPhotoWithSchedulePagingDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAlbumPhotoWithSchedulePagingDataUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumPhotoRepository> repositoryProvider) {
    // Providers.asDaggerProvider adapts the javax.inject.Provider to Dagger's Provider type, so
    // this path and create share one constructor and one get().
    return new GetAlbumPhotoWithSchedulePagingDataUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetAlbumPhotoWithSchedulePagingDataUseCase_Factory create(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotoWithSchedulePagingDataUseCase_Factory(repositoryProvider);
  }

  public static GetAlbumPhotoWithSchedulePagingDataUseCase newInstance(
      AlbumPhotoRepository repository) {
    return new GetAlbumPhotoWithSchedulePagingDataUseCase(repository);
  }
}
