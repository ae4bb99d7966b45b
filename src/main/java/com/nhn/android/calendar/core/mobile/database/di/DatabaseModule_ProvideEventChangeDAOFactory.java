/*
 * Supplies EventChangeDAO objects for injection by resolving an AppDatabase and forwarding it
 * through the static provideEventChangeDAO to the module. The factory keeps only the module and
 * provider, and the null check on the module's result means a module returning null fails at
 * injection rather than later.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO;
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
public final class DatabaseModule_ProvideEventChangeDAOFactory implements Factory<EventChangeDAO> {
  /**
   * Module whose provideEventChangeDAO builds the DAO from the database.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideEventChangeDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EventChangeDAO get() {
    // No result is stored, so each call can yield a different DAO object.
    return provideEventChangeDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideEventChangeDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideEventChangeDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideEventChangeDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type.
    return new DatabaseModule_ProvideEventChangeDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static EventChangeDAO provideEventChangeDAO(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventChangeDAO(db));
  }
}
