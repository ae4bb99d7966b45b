/*
 * Dagger factory that supplies DefaultAppRepository with an AppPreferences instance. The single
 * stored provider is queried in get(), and newInstance forwards its result to the repository
 * constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultAppRepository_Factory implements Factory<DefaultAppRepository> {
  private final Provider<AppPreferences> preferencesProvider;

  public DefaultAppRepository_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultAppRepository get() {
    // Builds a new repository on each call, fetching AppPreferences from the provider each time.
    return newInstance(preferencesProvider.get());
  }

  public static DefaultAppRepository_Factory create(Provider<AppPreferences> preferencesProvider) {
    return new DefaultAppRepository_Factory(preferencesProvider);
  }

  public static DefaultAppRepository_Factory create(
      javax.inject.Provider<AppPreferences> preferencesProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type with Providers.asDaggerProvider.
    return new DefaultAppRepository_Factory(Providers.asDaggerProvider(preferencesProvider));
  }

  public static DefaultAppRepository newInstance(AppPreferences preferences) {
    // Direct construction path for callers that already hold AppPreferences.
    return new DefaultAppRepository(preferences);
  }
}
