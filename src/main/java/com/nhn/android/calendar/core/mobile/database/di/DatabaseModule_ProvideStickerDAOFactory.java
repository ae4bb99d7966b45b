/*
 * Supplies the StickerDAO produced by DatabaseModule from an AppDatabase. get() resolves the
 * database through the stored provider and forwards it with the stored module to
 * provideStickerDAO, failing on a null result. create() stores a Dagger provider unchanged;
 * createProvider() wraps a javax.inject provider before storing it.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries the ShareDb qualifier and Singleton scope as metadata only; get() builds a fresh DAO
 * through the module each time it runs.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideStickerDAOFactory implements Factory<StickerDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStickerDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerDAO get() {
    // Delegates to the static method so the factory path and any direct static call share the same
    // null check.
    return provideStickerDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStickerDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideStickerDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static StickerDAO provideStickerDAO(DatabaseModule instance, AppDatabase database) {
    // A null from provideStickerDAO becomes a NullPointerException rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideStickerDAO(database));
  }
}
