/*
 * Fills the two injectable fields of NetworkErrorSimulationActivity: an application-level
 * coroutine scope and the developer option preferences. Both providers are kept from construction.
 * Each injectMembers call reads each provider once, scope first and preferences second, and hands
 * each value to a static method that assigns the field directly.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import com.nhn.android.calendar.core.common.di.ApplicationScope;
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Declares ApplicationScope as the qualifier in use, so the CoroutineScope injected is the one
 * bound under that qualifier rather than an unqualified scope.
 */
@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
@DaggerGenerated
public final class NetworkErrorSimulationActivity_MembersInjector implements MembersInjector<NetworkErrorSimulationActivity> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider;

  /**
   * Stores the providers as given, without null checks; a null provider fails only when
   * injectMembers calls get() on it.
   */
  public NetworkErrorSimulationActivity_MembersInjector(Provider<CoroutineScope> appScopeProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    this.appScopeProvider = appScopeProvider;
    this.developerOptionPreferencesProvider = developerOptionPreferencesProvider;
  }

  public static MembersInjector<NetworkErrorSimulationActivity> create(
      Provider<CoroutineScope> appScopeProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    return new NetworkErrorSimulationActivity_MembersInjector(appScopeProvider, developerOptionPreferencesProvider);
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider, then uses the same
   * constructor that create uses.
   */
  public static MembersInjector<NetworkErrorSimulationActivity> createFromJavaxProviders(
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    return new NetworkErrorSimulationActivity_MembersInjector(Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(developerOptionPreferencesProvider));
  }

  @Override
  public void injectMembers(NetworkErrorSimulationActivity instance) {
    // If the scope provider throws, the preferences field stays unset, because assignment stops at
    // the first failure.
    injectAppScope(instance, appScopeProvider.get());
    injectDeveloperOptionPreferences(instance, developerOptionPreferencesProvider.get());
  }

  /**
   * Static, so one field can be set alone. The ApplicationScope annotation ties the appScope field
   * to the qualified scope binding.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.NetworkErrorSimulationActivity.appScope")
  @ApplicationScope
  public static void injectAppScope(NetworkErrorSimulationActivity instance,
      CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.NetworkErrorSimulationActivity.developerOptionPreferences")
  public static void injectDeveloperOptionPreferences(NetworkErrorSimulationActivity instance,
      DeveloperOptionPreferences developerOptionPreferences) {
    instance.developerOptionPreferences = developerOptionPreferences;
  }
}
