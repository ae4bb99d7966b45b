/*
 * Makes DiaryDAO instances: get takes an AppDatabase from databaseProvider and the static
 * provideDiaryDAO passes it to the module, returning the DAO only if it is non-null. Nothing is
 * cached, so repeated get calls each reach the module.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.diary.DiaryDAO;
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
public final class DatabaseModule_ProvideDiaryDAOFactory implements Factory<DiaryDAO> {
  private final DatabaseModule module;

  /**
   * Provider of the database handed to the module; it is queried on every get.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDiaryDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DiaryDAO get() {
    // Resolves the database first, then builds the DAO from it.
    return provideDiaryDAO(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDiaryDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    // Equivalent to the public constructor, kept as a static entry point for factory creation.
    return new DatabaseModule_ProvideDiaryDAOFactory(module, databaseProvider);
  }

  public static DatabaseModule_ProvideDiaryDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDiaryDAOFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DiaryDAO provideDiaryDAO(DatabaseModule instance, AppDatabase db) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryDAO(db));
  }
}
