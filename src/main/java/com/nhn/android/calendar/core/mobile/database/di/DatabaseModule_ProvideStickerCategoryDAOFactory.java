/*
 * Supplies the StickerCategoryDAO that DatabaseModule creates from an AppDatabase. get() asks the
 * stored provider for the database, then calls provideStickerCategoryDAO on the stored module and
 * rejects a null answer. Callers holding Dagger providers use create(), those holding javax.inject
 * providers use createProvider(), and callers that already have a database can call the static
 * provide method directly.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerCategoryDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records ShareDb as this binding's qualifier, unlike the UserDb-tagged DAO factories in this
 * package, together with Singleton scope metadata.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideStickerCategoryDAOFactory implements Factory<StickerCategoryDAO> {
  private final DatabaseModule module;

  /**
   * The database is resolved lazily from this provider on each get() call, not stored as a ready
   * instance.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStickerCategoryDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerCategoryDAO get() {
    return provideStickerCategoryDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStickerCategoryDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerCategoryDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideStickerCategoryDAOFactory createProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerCategoryDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static StickerCategoryDAO provideStickerCategoryDAO(DatabaseModule instance,
      AppDatabase database) {
    // Throws a NullPointerException when the module yields null, so a missing DAO fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideStickerCategoryDAO(database));
  }
}
