/*
 * Dagger factory that builds DefaultAiRecommendationSettingRepository from a single Settings
 * dependency. Callers obtain the factory through either create overload. Each get() call then
 * resolves Settings from the stored provider and hands it to newInstance, which invokes the
 * repository constructor.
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
public final class DefaultAiRecommendationSettingRepository_Factory implements Factory<DefaultAiRecommendationSettingRepository> {
  private final Provider<Settings> settingsProvider;

  public DefaultAiRecommendationSettingRepository_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DefaultAiRecommendationSettingRepository get() {
    // A new repository is built on each call; whether the Settings object is reused depends
    // entirely on the provider's own scoping.
    return newInstance(settingsProvider.get());
  }

  public static DefaultAiRecommendationSettingRepository_Factory create(
      Provider<Settings> settingsProvider) {
    return new DefaultAiRecommendationSettingRepository_Factory(settingsProvider);
  }

  public static DefaultAiRecommendationSettingRepository_Factory create(
      javax.inject.Provider<Settings> settingsProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
    return new DefaultAiRecommendationSettingRepository_Factory(Providers.asDaggerProvider(settingsProvider));
  }

  public static DefaultAiRecommendationSettingRepository newInstance(Settings settings) {
    return new DefaultAiRecommendationSettingRepository(settings);
  }
}
