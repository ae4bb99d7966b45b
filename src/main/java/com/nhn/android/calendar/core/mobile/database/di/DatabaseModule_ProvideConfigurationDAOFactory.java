/*
 * Supplies ConfigurationDAO objects built from two dependencies, an AppDatabase and a
 * CipherHelper. get resolves both providers and passes them through the static
 * provideConfigurationDAO to the module, which constructs the DAO; the result is null-checked.
 * Being the factory with a second dependency, its constructor, create and createFromJavaxProvider
 * all take an extra provider.
 */
package com.nhn.android.calendar.core.mobile.database.di;

import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.security.CipherHelper;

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
public final class DatabaseModule_ProvideConfigurationDAOFactory implements Factory<ConfigurationDAO> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Source of the CipherHelper handed to the module alongside the database.
   */
  private final Provider<CipherHelper> cipherHelperProvider;

  public DatabaseModule_ProvideConfigurationDAOFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider, Provider<CipherHelper> cipherHelperProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.cipherHelperProvider = cipherHelperProvider;
  }

  @Override
  public ConfigurationDAO get() {
    // Java evaluates arguments left to right, so the database is resolved before the cipher
    // helper; an exception from the first provider means the second is never called.
    return provideConfigurationDAO(module, databaseProvider.get(), cipherHelperProvider.get());
  }

  public static DatabaseModule_ProvideConfigurationDAOFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider, Provider<CipherHelper> cipherHelperProvider) {
    return new DatabaseModule_ProvideConfigurationDAOFactory(module, databaseProvider, cipherHelperProvider);
  }

  public static DatabaseModule_ProvideConfigurationDAOFactory createFromJavaxProvider(
      DatabaseModule module, javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<CipherHelper> cipherHelperProvider) {
    // Each javax.inject provider is wrapped separately before construction.
    return new DatabaseModule_ProvideConfigurationDAOFactory(module, Providers.asDaggerProvider(databaseProvider), Providers.asDaggerProvider(cipherHelperProvider));
  }

  public static ConfigurationDAO provideConfigurationDAO(DatabaseModule instance, AppDatabase db,
      CipherHelper cipherHelper) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationDAO(db, cipherHelper));
  }
}
