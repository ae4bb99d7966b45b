/*
 * Creates AppBannerBlockDAO objects: get pulls an AppDatabase from databaseProvider and passes it
 * through the static provideAppBannerBlockDAO to the module, which does the actual construction.
 * The factory stores only the module and provider, so it keeps no state between calls and each get
 * may yield a new DAO.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.banner.AppBannerBlockDAO;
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
public final class DatabaseModule_ProvideAppBannerBlockDAOFactory implements Factory<AppBannerBlockDAO> {
  private final DatabaseModule module;

  /**
   * Resolved on every get, not at construction, so the database need not exist when the factory is
   * created.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAppBannerBlockDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppBannerBlockDAO get() {
    return provideAppBannerBlockDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAppBannerBlockDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAppBannerBlockDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideAppBannerBlockDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAppBannerBlockDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static AppBannerBlockDAO provideAppBannerBlockDAO(DatabaseModule instance,
      AppDatabase db) {
    // A null DAO from the module becomes a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppBannerBlockDAO(db));
  }
}
