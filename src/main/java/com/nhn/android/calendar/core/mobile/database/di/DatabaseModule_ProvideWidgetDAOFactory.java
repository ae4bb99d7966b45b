package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.widget.dao.WidgetDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ShareDb places this binding on the shared-database side, and the Singleton scope metadata asks
 * for one instance per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@DaggerGenerated
public final class DatabaseModule_ProvideWidgetDAOFactory implements Factory<WidgetDAO> {
  private final DatabaseModule module;

  /**
   * Holding a provider defers obtaining the database until get() runs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideWidgetDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Resolves the database, then routes through the static helper that performs the null check.
   */
  @Override
  public WidgetDAO get() {
    return proxyProvideWidgetDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideWidgetDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideWidgetDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideWidgetDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Throws NullPointerException if provideWidgetDAO returns null; otherwise the DAO is returned as
   * the module built it.
   */
  public static WidgetDAO proxyProvideWidgetDAO(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetDAO(appDatabase));
  }
}
