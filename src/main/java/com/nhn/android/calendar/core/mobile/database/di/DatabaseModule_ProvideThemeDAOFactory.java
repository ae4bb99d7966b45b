/*
 * Supplies the ThemeDAO that DatabaseModule produces from an AppDatabase. get() resolves the
 * database through the stored provider, passes it with the stored module to provideThemeDAO, and
 * fails on a null result. create() accepts Dagger providers and createProvider() adapts
 * javax.inject ones, both ending in the same constructor.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.theme.dao.ThemeDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries the ShareDb qualifier and Singleton scope as graph metadata only; each get() call
 * reaches the module again.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideThemeDAOFactory implements Factory<ThemeDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideThemeDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ThemeDAO get() {
    // Routes through the static method so every path shares one null check on the module's result.
    return provideThemeDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideThemeDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideThemeDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideThemeDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideThemeDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static ThemeDAO provideThemeDAO(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException when provideThemeDAO returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeDAO(database));
  }
}
