/*
 * Builds EventDAO objects: get pulls an AppDatabase from databaseProvider, then the static
 * provideEventDAO calls the module with it and rejects a null result. Callers may use create,
 * createFromJavaxProvider or the static method directly, the last needing no factory at all.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideEventDAOFactory implements Factory<EventDAO> {
  private final DatabaseModule module;

  /**
   * Queried at get time rather than stored as a database, so construction does not touch the
   * database.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideEventDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventDAO get() {
    // If the provider throws, the module method is never reached.
    return provideEventDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideEventDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEventDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideEventDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEventDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static EventDAO provideEventDAO(DatabaseModule instance, AppDatabase db) {
    // NullPointerException on a null module return.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDAO(db));
  }
}
