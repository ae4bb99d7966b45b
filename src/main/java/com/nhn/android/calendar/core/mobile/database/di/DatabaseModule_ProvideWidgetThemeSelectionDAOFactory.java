/*
 * Provides a WidgetThemeSelectionDAO by passing the provider's AppDatabase to
 * DatabaseModule.provideWidgetThemeSelectionDAO. Among the widget DAO factories, it alone carries
 * UserDb instead of ShareDb.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetThemeSelectionDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
public final class DatabaseModule_ProvideWidgetThemeSelectionDAOFactory implements Factory<WidgetThemeSelectionDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWidgetThemeSelectionDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Requests the database first, then delegates to the static helper for construction and the null
   * check.
   */
  @Override
  public WidgetThemeSelectionDAO get() {
    return proxyProvideWidgetThemeSelectionDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWidgetThemeSelectionDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetThemeSelectionDAOFactory(module, appDatabaseProvider);
  }

  /**
   * javax.inject providers are adapted with Providers.asDaggerProvider before they reach the
   * constructor.
   */
  public static DatabaseModule_ProvideWidgetThemeSelectionDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetThemeSelectionDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Returns the module's DAO as is, or throws NullPointerException if the module produced null.
   */
  public static WidgetThemeSelectionDAO proxyProvideWidgetThemeSelectionDAO(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetThemeSelectionDAO(appDatabase));
  }
}
