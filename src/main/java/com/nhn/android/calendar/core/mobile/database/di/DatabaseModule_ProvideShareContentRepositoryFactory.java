/*
 * Supplies the AppDatabase built by DatabaseModule.provideShareContentRepository. Each get() call
 * pulls a Context and an SQLiteVersionUpgrade from the stored providers, passes both to the module
 * method with the stored module, and refuses a null result. create() builds the factory from
 * Dagger providers, and createProvider() first adapts javax.inject providers. The static provide
 * method lets a caller that already holds the three arguments skip the factory object.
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
 * Records the ShareDb and ApplicationContext qualifiers and the Singleton scope for Dagger's graph
 * checks; this class keeps no cached instance, so every get() reaches the module again.
 */
@QualifierMetadata({
        "com.nhn.android.calendar.core.mobile.database.di.ShareDb",
        "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class DatabaseModule_ProvideShareContentRepositoryFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SQLiteVersionUpgrade> upgradeProvider;

  public DatabaseModule_ProvideShareContentRepositoryFactory(DatabaseModule module,
      Provider<Context> contextProvider, Provider<SQLiteVersionUpgrade> upgradeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.upgradeProvider = upgradeProvider;
  }

  @Override
  public AppDatabase get() {
    // The context is resolved before the upgrade, and both are resolved before the module runs, so
    // a failure in either provider stops the call before any database is requested from the
    // module.
    return provideShareContentRepository(module, contextProvider.get(), upgradeProvider.get());
  }

  public static DatabaseModule_ProvideShareContentRepositoryFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<SQLiteVersionUpgrade> upgradeProvider) {
    return new DatabaseModule_ProvideShareContentRepositoryFactory(module, contextProvider, upgradeProvider);
  }

  public static DatabaseModule_ProvideShareContentRepositoryFactory createProvider(
      DatabaseModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SQLiteVersionUpgrade> upgradeProvider) {
    return new DatabaseModule_ProvideShareContentRepositoryFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(upgradeProvider));
  }

  public static AppDatabase provideShareContentRepository(DatabaseModule instance, Context context,
      SQLiteVersionUpgrade upgrade) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // graph never hands out a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideShareContentRepository(context, upgrade));
  }
}
