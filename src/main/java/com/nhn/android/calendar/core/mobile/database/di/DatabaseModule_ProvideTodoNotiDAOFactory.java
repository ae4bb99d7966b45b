package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding as Singleton-scoped and tags it with the UserDb qualifier, which keeps it
 * apart from the ShareDb-tagged DAO bindings.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
public final class DatabaseModule_ProvideTodoNotiDAOFactory implements Factory<TodoNotiDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTodoNotiDAOFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Each call fetches the database from the provider and builds the DAO through the module again,
   * since nothing is stored here.
   */
  @Override
  public TodoNotiDAO get() {
    return proxyProvideTodoNotiDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTodoNotiDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTodoNotiDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider, so the same constructor serves both
   * kinds.
   */
  public static DatabaseModule_ProvideTodoNotiDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTodoNotiDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * If provideTodoNotiDAO returns null, a NullPointerException is thrown here instead of the null
   * entering the graph.
   */
  public static TodoNotiDAO proxyProvideTodoNotiDAO(DatabaseModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTodoNotiDAO(appDatabase));
  }
}
