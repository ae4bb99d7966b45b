/*
 * Creates a WidgetThemeAssetDAO for injection by combining the held DatabaseModule with the
 * AppDatabase its provider yields at call time.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeAssetDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries the same ShareDb qualifier as the WidgetDAO and WidgetThemeDAO factories, so all three
 * are tagged for the shared database rather than UserDb.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
public final class DatabaseModule_ProvideWidgetThemeAssetDAOFactory implements Factory<WidgetThemeAssetDAO> {
  /**
   * Module instance whose provideWidgetThemeAssetDAO does the actual construction.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWidgetThemeAssetDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * There is no caching here: repeated calls fetch the database and invoke the module again.
   */
  @Override
  public WidgetThemeAssetDAO get() {
    return proxyProvideWidgetThemeAssetDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWidgetThemeAssetDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetThemeAssetDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider, so one constructor covers
   * both provider types.
   */
  public static DatabaseModule_ProvideWidgetThemeAssetDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetThemeAssetDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Turns a null result from the module into a NullPointerException.
   */
  public static WidgetThemeAssetDAO proxyProvideWidgetThemeAssetDAO(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetThemeAssetDAO(appDatabase));
  }
}
