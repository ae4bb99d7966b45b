/*
 * Supplies an ExternalAccountDAO for injection. Each get() asks the stored AppDatabase provider
 * for a database, passes it to DatabaseModule.provideExternalAccountDAO, and rejects a null
 * result. The class holds no cached DAO, so the Singleton scope recorded in its metadata is
 * applied by the component that wraps it, not here.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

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
public final class DatabaseModule_ProvideExternalAccountDAOFactory implements Factory<ExternalAccountDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideExternalAccountDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * The database is fetched on each call rather than in the constructor, so building the factory
   * does not resolve AppDatabase.
   */
  @Override
  public ExternalAccountDAO get() {
    return provideExternalAccountDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideExternalAccountDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideExternalAccountDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideExternalAccountDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideExternalAccountDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static ExternalAccountDAO provideExternalAccountDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // Throws a NullPointerException if the module method returns null, so get() never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAccountDAO(appDatabase));
  }
}
