/*
 * Supplies the StickerHistoryDAO that DatabaseModule makes from an AppDatabase. get() pulls the
 * database from the stored provider, passes it with the stored module to provideStickerHistoryDAO,
 * and stops with an error if the module returns null. create() takes a Dagger provider directly,
 * and createProvider() first adapts a javax.inject provider.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks this binding with the UserDb qualifier and Singleton scope for the graph; the factory does
 * no caching of its own.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideStickerHistoryDAOFactory implements Factory<StickerHistoryDAO> {
  /**
   * The module whose provideStickerHistoryDAO builds each result; held so every get() call can
   * reach it.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStickerHistoryDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerHistoryDAO get() {
    return provideStickerHistoryDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStickerHistoryDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerHistoryDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideStickerHistoryDAOFactory createProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStickerHistoryDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static StickerHistoryDAO provideStickerHistoryDAO(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideStickerHistoryDAO(database));
  }
}
