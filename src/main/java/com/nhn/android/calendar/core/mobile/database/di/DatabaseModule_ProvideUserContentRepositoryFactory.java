/*
 * Produces the AppDatabase tagged with UserDb. get() fetches a Context and a SQLiteVersionUpgrade
 * from their providers and passes both to DatabaseModule.provideUserContentRepository, which
 * builds the database. The upgrade dependency comes from an unscoped binding, while this database
 * binding is Singleton-scoped.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.sqlite.SQLiteVersionUpgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * UserDb tags the database this factory yields, and the Hilt ApplicationContext qualifier selects
 * which Context arrives through contextProvider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.nhn.android.calendar.core.mobile.database.di.UserDb",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class DatabaseModule_ProvideUserContentRepositoryFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  // Upgrade logic that the module receives whenever it builds the database.
  private final Provider<SQLiteVersionUpgrade> userDatabaseVersionUpgradeProvider;

  public DatabaseModule_ProvideUserContentRepositoryFactory(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<SQLiteVersionUpgrade> userDatabaseVersionUpgradeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userDatabaseVersionUpgradeProvider = userDatabaseVersionUpgradeProvider;
  }

  // Java evaluates the arguments left to right, so the Context is requested before the version
  // upgrade, in the parameter order of provideUserContentRepository.
  @Override
  public AppDatabase get() {
    return proxyProvideUserContentRepository(module, contextProvider.get(), userDatabaseVersionUpgradeProvider.get());
  }

  public static DatabaseModule_ProvideUserContentRepositoryFactory create(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<SQLiteVersionUpgrade> userDatabaseVersionUpgradeProvider) {
    return new DatabaseModule_ProvideUserContentRepositoryFactory(module, contextProvider, userDatabaseVersionUpgradeProvider);
  }

  // Plural variant of the javax adapter: both javax.inject providers are wrapped before
  // construction.
  public static DatabaseModule_ProvideUserContentRepositoryFactory createFromJavaxProviders(
      DatabaseModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SQLiteVersionUpgrade> userDatabaseVersionUpgradeProvider) {
    return new DatabaseModule_ProvideUserContentRepositoryFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(userDatabaseVersionUpgradeProvider));
  }

  // A null from the module method ends in NullPointerException, so callers never receive a missing
  // database.
  public static AppDatabase proxyProvideUserContentRepository(DatabaseModule instance,
      Context context, SQLiteVersionUpgrade userDatabaseVersionUpgrade) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserContentRepository(context, userDatabaseVersionUpgrade));
  }
}
