package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the binding with the UserDb qualifier and Singleton scope for the graph; this class holds
 * no cached DAO.
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideTodoCalendarDAOFactory implements Factory<TodoCalendarDAO> {
  /**
   * The module instance whose provideTodoCalendarDAO builds each result; kept so get() can call it
   * repeatedly.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTodoCalendarDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TodoCalendarDAO get() {
    return provideTodoCalendarDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTodoCalendarDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTodoCalendarDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideTodoCalendarDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTodoCalendarDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static TodoCalendarDAO provideTodoCalendarDAO(DatabaseModule instance,
      AppDatabase database) {
    // A null return from the module raises a NullPointerException here instead of flowing to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTodoCalendarDAO(database));
  }
}
