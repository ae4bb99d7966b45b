/*
 * Builds GetRepresentativePhotosUseCase objects from a provider of AlbumPhotoRepository, the same
 * repository type the other album photo use case factories here take. The provider is stored at
 * construction and consulted only in get(), which delegates to newInstance. create takes a Dagger
 * provider and createFromJavax adapts a javax.inject one.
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
public final class GetRepresentativePhotosUseCase_Factory implements Factory<GetRepresentativePhotosUseCase> {
  /**
   * Stored unresolved; the repository is requested per get() call.
   */
  private final Provider<AlbumPhotoRepository> repositoryProvider;

  public GetRepresentativePhotosUseCase_Factory(Provider<AlbumPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRepresentativePhotosUseCase get() {
    // Each call constructs a separate use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetRepresentativePhotosUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetRepresentativePhotosUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetRepresentativePhotosUseCase_Factory create(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetRepresentativePhotosUseCase_Factory(repositoryProvider);
  }

  public static GetRepresentativePhotosUseCase newInstance(AlbumPhotoRepository repository) {
    // Direct construction path that needs no provider.
    return new GetRepresentativePhotosUseCase(repository);
  }
}
