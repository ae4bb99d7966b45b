/*
 * Supplies ReservationEventTemplateDAO under the UserDb qualifier. The constructor records the
 * module and an AppDatabase provider. On each get() the provider is asked for a database, which
 * goes with the module into provideReservationEventTemplateDAO, where DatabaseModule builds the
 * DAO and a null result is rejected. The class caches nothing, so one shared instance under the
 * Singleton scope metadata depends on the component.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.template.dao.ReservationEventTemplateDAO;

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
public final class DatabaseModule_ProvideReservationEventTemplateDAOFactory implements Factory<ReservationEventTemplateDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideReservationEventTemplateDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ReservationEventTemplateDAO get() {
    // The database is resolved per call rather than at construction.
    return provideReservationEventTemplateDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideReservationEventTemplateDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideReservationEventTemplateDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideReservationEventTemplateDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    // Adapts the javax.inject.Provider via Providers.asDaggerProvider so the same constructor
    // serves both provider types.
    return new DatabaseModule_ProvideReservationEventTemplateDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static ReservationEventTemplateDAO provideReservationEventTemplateDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReservationEventTemplateDAO(appDatabase));
  }
}
