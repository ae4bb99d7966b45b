/*
 * Binds RepeatExceptionDAO under UserDb. get() resolves the AppDatabase provider, hands the
 * database to DatabaseModule.provideRepeatExceptionDAO via the static helper, and rejects a null
 * result. Nothing is memoized in the factory, so each get() repeats the module call, and any
 * single shared DAO comes from the component's Singleton scoping.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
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
public final class DatabaseModule_ProvideRepeatExceptionDAOFactory implements Factory<RepeatExceptionDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRepeatExceptionDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RepeatExceptionDAO get() {
    return provideRepeatExceptionDAO(module, appDatabaseProvider.get());
  }

  /**
   * Plain construction path for a Dagger Provider. createWithJavaxProvider below adapts a
   * javax.inject.Provider first and ends in the same constructor.
   */
  public static DatabaseModule_ProvideRepeatExceptionDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRepeatExceptionDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideRepeatExceptionDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRepeatExceptionDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static RepeatExceptionDAO provideRepeatExceptionDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException when the module returns null, so a null DAO is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatExceptionDAO(appDatabase));
  }
}
