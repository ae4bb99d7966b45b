/*
 * Supplies the ThemeAssetDAO that DatabaseModule builds from an AppDatabase. get() fetches the
 * database from the stored provider and gives it, with the stored module, to provideThemeAssetDAO,
 * turning a null return into an error. create() keeps a Dagger provider as given, while
 * createProvider() wraps a javax.inject provider before storing it.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeAssetDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Tags the binding with the ShareDb qualifier and Singleton scope as metadata for the graph; no
 * result is cached in this factory.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideThemeAssetDAOFactory implements Factory<ThemeAssetDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideThemeAssetDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ThemeAssetDAO get() {
    return provideThemeAssetDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideThemeAssetDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideThemeAssetDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideThemeAssetDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // Providers.asDaggerProvider converts the javax.inject provider to the Dagger Provider type
    // the constructor expects.
    return new DatabaseModule_ProvideThemeAssetDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static ThemeAssetDAO provideThemeAssetDAO(DatabaseModule instance, AppDatabase database) {
    // A null DAO from the module raises a NullPointerException here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeAssetDAO(database));
  }
}
