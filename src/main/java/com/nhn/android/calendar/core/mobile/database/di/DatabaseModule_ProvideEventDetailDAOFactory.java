/*
 * Supplies EventDetailDAO instances: get resolves an AppDatabase through databaseProvider and
 * hands it to the module's provideEventDetailDAO, passing through the static method of the same
 * name, which checks the result for null. The factory does no caching of its own, so each get
 * reaches the module again.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO;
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
public final class DatabaseModule_ProvideEventDetailDAOFactory implements Factory<EventDetailDAO> {
  /**
   * Never reassigned after construction; every DAO is built by this same module.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideEventDetailDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventDetailDAO get() {
    return provideEventDetailDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideEventDetailDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEventDetailDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideEventDetailDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    // Wraps the javax.inject provider so it fits the Dagger Provider field.
    return new DatabaseModule_ProvideEventDetailDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static EventDetailDAO provideEventDetailDAO(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailDAO(db));
  }
}
