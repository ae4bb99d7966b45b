/*
 * Supplies LocalAlarmHistoryDAO for UserDb injection points. Each get() takes a fresh AppDatabase
 * from the stored provider and passes it with the module to provideLocalAlarmHistoryDAO, which
 * calls the matching DatabaseModule method and rejects null. The class stores only its two
 * constructor arguments, so repeated get() calls repeat the module call unless the component
 * caches the result under the Singleton scope.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmHistoryDAO;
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
public final class DatabaseModule_ProvideLocalAlarmHistoryDAOFactory implements Factory<LocalAlarmHistoryDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * No lookup happens at construction; both arguments are simply kept for later get() calls.
   */
  public DatabaseModule_ProvideLocalAlarmHistoryDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocalAlarmHistoryDAO get() {
    return provideLocalAlarmHistoryDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLocalAlarmHistoryDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLocalAlarmHistoryDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideLocalAlarmHistoryDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLocalAlarmHistoryDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  public static LocalAlarmHistoryDAO provideLocalAlarmHistoryDAO(
      DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException on a null DAO, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAlarmHistoryDAO(appDatabase));
  }
}
