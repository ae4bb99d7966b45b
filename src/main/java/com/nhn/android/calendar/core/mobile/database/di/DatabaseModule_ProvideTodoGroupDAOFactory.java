package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the UserDb qualifier and Singleton scope as metadata; get() builds through the module on
 * every call.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideTodoGroupDAOFactory implements Factory<TodoGroupDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTodoGroupDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TodoGroupDAO get() {
    return provideTodoGroupDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTodoGroupDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTodoGroupDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideTodoGroupDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // asDaggerProvider wraps the javax.inject provider so the shared constructor can accept it.
    return new DatabaseModule_ProvideTodoGroupDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static TodoGroupDAO provideTodoGroupDAO(DatabaseModule instance, AppDatabase database) {
    // Throws a NullPointerException if the module yields null, so injection never receives a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoGroupDAO(database));
  }
}
