/*
 * Builds the FileDAO binding under the UserDb qualifier. The constructor only stores the module
 * and an AppDatabase provider, and every get() pulls a database from that provider and calls
 * DatabaseModule.provideFileDAO with it. No DAO is kept between calls, so reuse under the
 * Singleton scope metadata is up to the enclosing component.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO;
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
public final class DatabaseModule_ProvideFileDAOFactory implements Factory<FileDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideFileDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FileDAO get() {
    return provideFileDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFileDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideFileDAOFactory(module, appDatabaseProvider);
  }

  /**
   * Lets a javax.inject.Provider stand in for the Dagger one by adapting it with
   * Providers.asDaggerProvider before construction.
   */
  public static DatabaseModule_ProvideFileDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideFileDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static FileDAO provideFileDAO(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFileDAO(appDatabase));
  }
}
