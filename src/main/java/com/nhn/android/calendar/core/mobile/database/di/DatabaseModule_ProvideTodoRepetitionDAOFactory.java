package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO;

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
public final class DatabaseModule_ProvideTodoRepetitionDAOFactory implements Factory<TodoRepetitionDAO> {
  private final DatabaseModule module;

  /**
   * Kept as a provider rather than a database instance, so the database is only requested when
   * get() runs.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTodoRepetitionDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Delegates to the static helper, so injected use and direct calls share one null check.
   */
  @Override
  public TodoRepetitionDAO get() {
    return proxyProvideTodoRepetitionDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTodoRepetitionDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTodoRepetitionDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideTodoRepetitionDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTodoRepetitionDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Throws NullPointerException when the module's provide method returns null; otherwise it
   * returns that DAO unchanged.
   */
  public static TodoRepetitionDAO proxyProvideTodoRepetitionDAO(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTodoRepetitionDAO(appDatabase));
  }
}
