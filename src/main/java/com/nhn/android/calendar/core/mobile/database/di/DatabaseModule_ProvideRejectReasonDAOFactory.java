/*
 * Creates RejectReasonDAO instances for the UserDb qualifier. The constructor just keeps the
 * module and an AppDatabase provider. get() asks that provider for a database and passes it to
 * provideRejectReasonDAO, which delegates to DatabaseModule and checks the result for null. No DAO
 * is retained, so Singleton reuse depends on the surrounding component.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.reject.dao.RejectReasonDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;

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
public final class DatabaseModule_ProvideRejectReasonDAOFactory implements Factory<RejectReasonDAO> {
  private final DatabaseModule module;

  /**
   * Kept as a provider so the database is looked up per get() call, not when the factory is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRejectReasonDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RejectReasonDAO get() {
    return provideRejectReasonDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRejectReasonDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRejectReasonDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Accepts a javax.inject.Provider and converts it with Providers.asDaggerProvider.
   */
  public static DatabaseModule_ProvideRejectReasonDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRejectReasonDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static RejectReasonDAO provideRejectReasonDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // NullPointerException is raised here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRejectReasonDAO(appDatabase));
  }
}
