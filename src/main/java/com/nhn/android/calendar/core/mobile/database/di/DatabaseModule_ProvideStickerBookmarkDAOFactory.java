/*
 * Supplies the StickerBookmarkDAO that DatabaseModule builds from an AppDatabase. Each get() call
 * resolves the database through the stored provider and passes it to provideStickerBookmarkDAO on
 * the stored module. A null result fails at once. The two static constructors differ only in
 * provider type: create() takes Dagger's Provider, and createProvider() adapts a
 * javax.inject.Provider.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerBookmarkDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Tags this binding with the UserDb qualifier and Singleton scope as metadata; scoping is applied
 * outside this class, since get() itself never reuses a result.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideStickerBookmarkDAOFactory implements Factory<StickerBookmarkDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStickerBookmarkDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerBookmarkDAO get() {
    // The database is fetched on every call rather than once in the constructor, so the factory
    // can be built before the database exists.
    return provideStickerBookmarkDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStickerBookmarkDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerBookmarkDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideStickerBookmarkDAOFactory createProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider so the shared constructor can
    // store it.
    return new DatabaseModule_ProvideStickerBookmarkDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static StickerBookmarkDAO provideStickerBookmarkDAO(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickerBookmarkDAO(database));
  }
}
