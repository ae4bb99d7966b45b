/*
 * Dagger factory for GetAlbumPhotoDateCountsUseCase, whose one dependency is an
 * AlbumPhotoRepository. get() resolves the repository and passes it to newInstance, and the create
 * overloads accept either provider type.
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
public final class GetAlbumPhotoDateCountsUseCase_Factory implements Factory<GetAlbumPhotoDateCountsUseCase> {
  /**
   * Bound to the AlbumPhotoRepository interface; which implementation arrives depends on the
   * component's binding.
   */
  private final Provider<AlbumPhotoRepository> repositoryProvider;

  public GetAlbumPhotoDateCountsUseCase_Factory(Provider<AlbumPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAlbumPhotoDateCountsUseCase get() {
    // A new use case per call, since the scope metadata is empty.
    return newInstance(repositoryProvider.get());
  }

  public static GetAlbumPhotoDateCountsUseCase_Factory create(
      Provider<AlbumPhotoRepository> repositoryProvider) {
    return new GetAlbumPhotoDateCountsUseCase_Factory(repositoryProvider);
  }

  public static GetAlbumPhotoDateCountsUseCase_Factory create(
      javax.inject.Provider<AlbumPhotoRepository> repositoryProvider) {
    // The javax.inject provider is wrapped so the factory stores only a Dagger provider.
    return new GetAlbumPhotoDateCountsUseCase_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetAlbumPhotoDateCountsUseCase newInstance(AlbumPhotoRepository repository) {
    // Lets callers build the use case from an existing repository without providers.
    return new GetAlbumPhotoDateCountsUseCase(repository);
  }
}
