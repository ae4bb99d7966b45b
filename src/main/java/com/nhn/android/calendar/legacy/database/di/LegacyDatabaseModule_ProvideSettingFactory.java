/*
 * Supplies Settings by passing a ConfigurationDAO into LegacyDatabaseModule.provideSetting and
 * rejecting a null result through checkNotNullFromProvides. The ScopeMetadata names
 * javax.inject.Singleton, yet get() itself calls the module every time; keeping a single instance
 * is left to the component that holds this factory.
 */
package com.nhn.android.calendar.legacy.database.di;

import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO;
import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LegacyDatabaseModule_ProvideSettingFactory implements Factory<Settings> {
  private final LegacyDatabaseModule module;

  /**
   * Queried on each get() for the DAO handed to the module.
   */
  private final Provider<ConfigurationDAO> configurationDaoProvider;

  public LegacyDatabaseModule_ProvideSettingFactory(LegacyDatabaseModule module,
      Provider<ConfigurationDAO> configurationDaoProvider) {
    this.module = module;
    this.configurationDaoProvider = configurationDaoProvider;
  }

  @Override
  public Settings get() {
    return provideSetting(module, configurationDaoProvider.get());
  }

  public static LegacyDatabaseModule_ProvideSettingFactory create(LegacyDatabaseModule module,
      Provider<ConfigurationDAO> configurationDaoProvider) {
    return new LegacyDatabaseModule_ProvideSettingFactory(module, configurationDaoProvider);
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider and otherwise matches create().
   */
  public static LegacyDatabaseModule_ProvideSettingFactory createFromJavaxProvider(
      LegacyDatabaseModule module, javax.inject.Provider<ConfigurationDAO> configurationDaoProvider) {
    return new LegacyDatabaseModule_ProvideSettingFactory(module, Providers.asDaggerProvider(configurationDaoProvider));
  }

  public static Settings provideSetting(LegacyDatabaseModule instance,
      ConfigurationDAO configurationDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetting(configurationDao));
  }
}
