/*
 * Produces GetAlbumPhotosWithScheduleUseCase instances whose single dependency, an
 * AlbumPhotoRepository, comes from a stored provider. No repository is fetched until get(), which
 * obtains one and passes it to newInstance. The two static constructors, create and
 * createFromJavax, differ only in accepting a Dagger provider or adapting a javax.inject provider.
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
public final class GetAlbumPhotosWithScheduleUseCase_Factory implements Factory<GetAlbumPhotosWithScheduleUseCase> {
  /**
   * Kept unresolved until get() so the repository lookup happens per request.
   */
  private final Provider<AlbumPhotoRepository> repositoryProvider;

  public GetAlbumPhotosWithScheduleUseCase_Factory(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAlbumPhotosWithScheduleUseCase get() {
    // A new use case is constructed on every call.
    return newInstance(repositoryProvider.get());
  }

  public static GetAlbumPhotosWithScheduleUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumPhotoRepository> repositoryProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider before the constructor
    // sees it.
    return new GetAlbumPhotosWithScheduleUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetAlbumPhotosWithScheduleUseCase_Factory create(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotosWithScheduleUseCase_Factory(repositoryProvider);
  }

  public static GetAlbumPhotosWithScheduleUseCase newInstance(AlbumPhotoRepository repository) {
    return new GetAlbumPhotosWithScheduleUseCase(repository);
  }
}
