/*
 * Yields a WidgetThemeDAO: get() obtains the AppDatabase from its provider, and
 * DatabaseModule.provideWidgetThemeDAO builds the DAO from it.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope plus the ShareDb qualifier, matching the WidgetDAO and WidgetThemeAssetDAO
 * factories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
public final class DatabaseModule_ProvideWidgetThemeDAOFactory implements Factory<WidgetThemeDAO> {
  private final DatabaseModule module;

  /**
   * Supplies the database lazily, at each get() rather than at construction.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWidgetThemeDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * The database lookup happens on every call, since the factory stores no instance of its own.
   */
  @Override
  public WidgetThemeDAO get() {
    return proxyProvideWidgetThemeDAO(module, appDatabaseProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; it takes a Dagger Provider directly.
   */
  public static DatabaseModule_ProvideWidgetThemeDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetThemeDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideWidgetThemeDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetThemeDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Usable without a factory instance; a null from provideWidgetThemeDAO is rejected with
   * NullPointerException.
   */
  public static WidgetThemeDAO proxyProvideWidgetThemeDAO(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetThemeDAO(appDatabase));
  }
}
