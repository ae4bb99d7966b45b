/*
 * Builds AlbumPhotoDAO instances for Dagger: get resolves an AppDatabase from its provider and
 * hands it to the module's provideAlbumPhotoDAO. Nothing is cached here, so every get call runs
 * the module method again.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.album.AlbumPhotoDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideAlbumPhotoDAOFactory implements Factory<AlbumPhotoDAO> {
  /**
   * Holds the module whose method creates the DAO; it must not be null when get runs.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAlbumPhotoDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AlbumPhotoDAO get() {
    // The database is fetched first, so a failure in its provider ends the call before the module
    // is invoked.
    return provideAlbumPhotoDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAlbumPhotoDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAlbumPhotoDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideAlbumPhotoDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAlbumPhotoDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static AlbumPhotoDAO provideAlbumPhotoDAO(DatabaseModule instance, AppDatabase db) {
    // Rejects a null module result with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideAlbumPhotoDAO(db));
  }
}
