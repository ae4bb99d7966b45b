/*
 * Dagger factory for DefaultAlbumOnboardingRepository, taking AlbumOnboardingPreferences plus a
 * coroutine dispatcher tagged with the IoDispatcher qualifier. Either create overload just
 * captures the providers. The real work happens in get(), which resolves each provider once per
 * call and delegates to newInstance to run the repository constructor.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.AlbumOnboardingPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@DaggerGenerated
public final class DefaultAlbumOnboardingRepository_Factory implements Factory<DefaultAlbumOnboardingRepository> {
  private final Provider<AlbumOnboardingPreferences> preferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DefaultAlbumOnboardingRepository_Factory(
      Provider<AlbumOnboardingPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultAlbumOnboardingRepository get() {
    // Nothing is cached: two calls give two separate repositories, though they may share
    // preferences if the provider is scoped.
    return newInstance(preferencesProvider.get(), dispatcherProvider.get());
  }

  public static DefaultAlbumOnboardingRepository_Factory create(
      Provider<AlbumOnboardingPreferences> preferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultAlbumOnboardingRepository_Factory(preferencesProvider, dispatcherProvider);
  }

  public static DefaultAlbumOnboardingRepository_Factory create(
      javax.inject.Provider<AlbumOnboardingPreferences> preferencesProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Converts plain javax.inject providers with Providers.asDaggerProvider, so the fields hold
    // Dagger providers.
    return new DefaultAlbumOnboardingRepository_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static DefaultAlbumOnboardingRepository newInstance(
      AlbumOnboardingPreferences preferences, CoroutineDispatcher dispatcher) {
    // Public static entry point that takes already-resolved values; get() routes through it.
    return new DefaultAlbumOnboardingRepository(preferences, dispatcher);
  }
}
