/*
 * Supplies the TimetableDAO that DatabaseModule creates from an AppDatabase. Each get() call asks
 * the stored provider for the database, hands it with the stored module to provideTimetableDAO,
 * and refuses a null result. create() takes a Dagger provider directly, and createProvider() first
 * wraps a javax.inject provider so both share one constructor.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records UserDb as this binding's qualifier and Singleton as its scope; the factory itself builds
 * anew on every get().
 */
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.UserDb")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideTimetableDAOFactory implements Factory<TimetableDAO> {
  private final DatabaseModule module;

  /**
   * Resolved on each get() call rather than at construction, so building the factory does not
   * require a database yet.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideTimetableDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TimetableDAO get() {
    return provideTimetableDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTimetableDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTimetableDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideTimetableDAOFactory createProvider(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTimetableDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static TimetableDAO provideTimetableDAO(DatabaseModule instance, AppDatabase database) {
    // Turns a null module result into a NullPointerException so no null DAO reaches an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideTimetableDAO(database));
  }
}
