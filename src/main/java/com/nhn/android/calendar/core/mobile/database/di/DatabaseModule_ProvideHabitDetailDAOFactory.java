/*
 * Creates the UserDb-qualified HabitDetailDAO. get() obtains an AppDatabase from the stored
 * provider and passes it with the module to provideHabitDetailDAO, which calls
 * DatabaseModule.provideHabitDetailDAO and checks that the result is not null. Nothing is cached
 * in this class.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAO;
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
public final class DatabaseModule_ProvideHabitDetailDAOFactory implements Factory<HabitDetailDAO> {
  private final DatabaseModule module;

  /**
   * Held as a provider rather than a database so the AppDatabase is looked up only when a DAO is
   * requested.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHabitDetailDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HabitDetailDAO get() {
    return provideHabitDetailDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHabitDetailDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHabitDetailDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, then builds the same
   * factory as create.
   */
  public static DatabaseModule_ProvideHabitDetailDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHabitDetailDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static HabitDetailDAO provideHabitDetailDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // A null returned by the module raises NullPointerException here, so the DAO handed out is
    // always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideHabitDetailDAO(appDatabase));
  }
}
