/*
 * Dagger factory that makes a DefaultSettingRepository from a single Settings provider. create or
 * createFromJavax builds the factory; get() then pulls the Settings and passes it to newInstance,
 * which calls the constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.legacy.database.bo.Settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSettingRepository_Factory implements Factory<DefaultSettingRepository> {
  private final Provider<Settings> settingsProvider;

  public DefaultSettingRepository_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DefaultSettingRepository get() {
    // Asks the provider on every call, so each new repository receives whatever Settings instance
    // that binding hands out at that moment.
    return newInstance(settingsProvider.get());
  }

  public static DefaultSettingRepository_Factory create(Provider<Settings> settingsProvider) {
    return new DefaultSettingRepository_Factory(settingsProvider);
  }

  public static DefaultSettingRepository_Factory createFromJavax(
      javax.inject.Provider<Settings> settingsProvider) {
    return new DefaultSettingRepository_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static DefaultSettingRepository newInstance(Settings settings) {
    return new DefaultSettingRepository(settings);
  }
}
