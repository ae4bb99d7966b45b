/*
 * Creates GetAlbumPhotosUseCase objects from an AlbumPhotoRepository provider. The provider is
 * kept from construction and asked for a repository on every get(), which delegates to
 * newInstance. create and createFromJavax build the factory from a Dagger or a javax.inject
 * provider respectively.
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
public final class GetAlbumPhotosUseCase_Factory implements Factory<GetAlbumPhotosUseCase> {
  private final Provider<AlbumPhotoRepository> repositoryProvider;

  public GetAlbumPhotosUseCase_Factory(Provider<AlbumPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAlbumPhotosUseCase get() {
    // Builds a new use case on each call rather than reusing an earlier one.
    return newInstance(repositoryProvider.get());
  }

  public static GetAlbumPhotosUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotosUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetAlbumPhotosUseCase_Factory create(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotosUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, so code that already holds a repository can build the use case directly,
   * as get() itself does.
   */
  public static GetAlbumPhotosUseCase newInstance(AlbumPhotoRepository repository) {
    return new GetAlbumPhotosUseCase(repository);
  }
}
