/*
 * Supplies AnnualEventDAO instances by taking an AppDatabase from the held provider and passing it
 * to the module's provideAnnualEventDAO, checking the result for null. The get method keeps no
 * cache, so each call returns whatever the module produces afresh.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.annual.dao.AnnualEventDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded qualifier is ShareDb, unlike the UserDb recorded by the neighbouring DAO factories.
 */
@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.mobile.database.di.ShareDb")
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideAnnualEventDAOFactory implements Factory<AnnualEventDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAnnualEventDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnnualEventDAO get() {
    return provideAnnualEventDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAnnualEventDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAnnualEventDAOFactory(module, databaseProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it can be stored in the
   * Dagger Provider field.
   */
  public static DatabaseModule_ProvideAnnualEventDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAnnualEventDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static AnnualEventDAO provideAnnualEventDAO(DatabaseModule instance, AppDatabase db) {
    // Static, so it needs no factory instance; a null module return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnnualEventDAO(db));
  }
}
