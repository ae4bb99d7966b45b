package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Lists UserDb as the qualifier and Singleton as the scope in the binding metadata; no instance is
 * reused inside this factory.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideTodoDAOFactory implements Factory<TodoDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTodoDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TodoDAO get() {
    // The database is fetched at call time, so the module always receives the provider's current
    // instance.
    return provideTodoDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTodoDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTodoDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideTodoDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTodoDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static TodoDAO provideTodoDAO(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTodoDAO(database));
  }
}
