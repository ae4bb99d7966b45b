/*
 * Fills the two injected fields of ThemeInstallErrorSimulationActivity, an application-scoped
 * coroutine scope and developer option preferences. The injector keeps one provider per field.
 * Each injectMembers call pulls a value from each provider and hands it to a static setter that
 * writes the field directly.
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

@QualifierMetadata("com.nhn.android.calendar.core.common.di.ApplicationScope")
@DaggerGenerated
public final class ThemeInstallErrorSimulationActivity_MembersInjector implements MembersInjector<ThemeInstallErrorSimulationActivity> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider;

  /**
   * Stores both providers; no value is fetched until injectMembers runs.
   */
  public ThemeInstallErrorSimulationActivity_MembersInjector(Provider<CoroutineScope> appScopeProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    this.appScopeProvider = appScopeProvider;
    this.developerOptionPreferencesProvider = developerOptionPreferencesProvider;
  }

  public static MembersInjector<ThemeInstallErrorSimulationActivity> create(
      Provider<CoroutineScope> appScopeProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    return new ThemeInstallErrorSimulationActivity_MembersInjector(appScopeProvider, developerOptionPreferencesProvider);
  }

  /**
   * Same as create, but first wraps each javax.inject.Provider with Providers.asDaggerProvider so
   * both fields share one provider type.
   */
  public static MembersInjector<ThemeInstallErrorSimulationActivity> createFromJavax(
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider) {
    return new ThemeInstallErrorSimulationActivity_MembersInjector(Providers.asDaggerProvider(appScopeProvider), Providers.asDaggerProvider(developerOptionPreferencesProvider));
  }

  /**
   * Fetches each value from its provider on every call, so what the activity receives depends on
   * how those bindings are scoped.
   */
  @Override
  public void injectMembers(ThemeInstallErrorSimulationActivity instance) {
    // The scope is written before the preferences; the two setters do not depend on each other.
    injectAppScope(instance, appScopeProvider.get());
    injectDeveloperOptionPreferences(instance, developerOptionPreferencesProvider.get());
  }

  /**
   * Static and public so generated component code can set the field without building an injector;
   * it writes the field directly, so the field must not be private.
   */
  @ApplicationScope
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.ThemeInstallErrorSimulationActivity.appScope")
  public static void injectAppScope(ThemeInstallErrorSimulationActivity instance, CoroutineScope appScope) {
    instance.appScope = appScope;
  }

  /**
   * Writes the preferences field directly with no null check.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.ThemeInstallErrorSimulationActivity.developerOptionPreferences")
  public static void injectDeveloperOptionPreferences(ThemeInstallErrorSimulationActivity instance,
      DeveloperOptionPreferences developerOptionPreferences) {
    instance.developerOptionPreferences = developerOptionPreferences;
  }
}
