/*
 * Provides RepetitionDAO for UserDb injection. Each get() asks the stored AppDatabase provider for
 * a database and calls provideRepetitionDAO, which forwards to DatabaseModule and refuses a null.
 * The factory keeps only the module and the provider, with no cached DAO, so Singleton reuse is
 * applied by the component around it.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepetitionDAO;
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
public final class DatabaseModule_ProvideRepetitionDAOFactory implements Factory<RepetitionDAO> {
  private final DatabaseModule module;

  /**
   * Looked up only inside get(), so building the factory does not resolve the database.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRepetitionDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RepetitionDAO get() {
    return provideRepetitionDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRepetitionDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRepetitionDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider before calling the
   * constructor.
   */
  public static DatabaseModule_ProvideRepetitionDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRepetitionDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static RepetitionDAO provideRepetitionDAO(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRepetitionDAO(appDatabase));
  }
}
