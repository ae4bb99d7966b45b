/*
 * Builds GetAlbumPhotoPagingDataUseCase objects from a provider of AlbumPhotoRepository. The
 * provider is stored when the factory is constructed and is only queried inside get(), which hands
 * the fetched repository to newInstance. create and createFromJavax are static entry points that
 * differ only in whether they take a Dagger or a javax.inject provider.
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
public final class GetAlbumPhotoPagingDataUseCase_Factory implements Factory<GetAlbumPhotoPagingDataUseCase> {
  /**
   * Only stored here and not called until get() runs, so building the factory resolves no
   * repository.
   */
  private final Provider<AlbumPhotoRepository> repositoryProvider;

  public GetAlbumPhotoPagingDataUseCase_Factory(Provider<AlbumPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAlbumPhotoPagingDataUseCase get() {
    // Each call constructs a new use case around whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetAlbumPhotoPagingDataUseCase_Factory createFromJavax(
      javax.inject.Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotoPagingDataUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetAlbumPhotoPagingDataUseCase_Factory create(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotoPagingDataUseCase_Factory(repositoryProvider);
  }

  public static GetAlbumPhotoPagingDataUseCase newInstance(AlbumPhotoRepository repository) {
    return new GetAlbumPhotoPagingDataUseCase(repository);
  }
}
