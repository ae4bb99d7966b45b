/*
 * Provides HabitDAO instances qualified as UserDb by delegating to DatabaseModule.provideHabitDAO
 * with a database obtained from the injected AppDatabase provider. Construction only records the
 * two collaborators. The provider is not consulted until get(), and a null result from the module
 * is refused.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDAO;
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
public final class DatabaseModule_ProvideHabitDAOFactory implements Factory<HabitDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHabitDAOFactory(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Each call re-enters the module method. This factory does not cache, so single-instance
   * behaviour for the Singleton scope must come from the component.
   */
  @Override
  public HabitDAO get() {
    return provideHabitDAO(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHabitDAOFactory create(
      DatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHabitDAOFactory(module, appDatabaseProvider);
  }

  public static DatabaseModule_ProvideHabitDAOFactory createWithJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideHabitDAOFactory(module, Providers.asDaggerProvider(appDatabaseProvider));
  }

  /**
   * Being static, it can be called without a factory instance, and get() routes through it so both
   * paths share the same null check.
   */
  public static HabitDAO provideHabitDAO(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideHabitDAO(appDatabase));
  }
}
