/*
 * Dagger factory that creates DefaultAlbumPhotoRepository around an AlbumPhotoDAO. It stores one
 * provider, and get() resolves the DAO and passes it to newInstance, which calls the repository
 * constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.album.AlbumPhotoDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAlbumPhotoRepository_Factory implements Factory<DefaultAlbumPhotoRepository> {
  private final Provider<AlbumPhotoDAO> daoProvider;

  public DefaultAlbumPhotoRepository_Factory(Provider<AlbumPhotoDAO> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DefaultAlbumPhotoRepository get() {
    // Resolves the DAO again on each call and returns a new repository each time.
    return newInstance(daoProvider.get());
  }

  public static DefaultAlbumPhotoRepository_Factory create(Provider<AlbumPhotoDAO> daoProvider) {
    return new DefaultAlbumPhotoRepository_Factory(daoProvider);
  }

  public static DefaultAlbumPhotoRepository_Factory create(
      javax.inject.Provider<AlbumPhotoDAO> daoProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider.
    return new DefaultAlbumPhotoRepository_Factory(Providers.asDaggerProvider(daoProvider));
  }

  public static DefaultAlbumPhotoRepository newInstance(AlbumPhotoDAO dao) {
    // Callable without a factory; takes the DAO directly.
    return new DefaultAlbumPhotoRepository(dao);
  }
}
