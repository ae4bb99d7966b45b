/*
 * Builds DefaultCalendarSantaPromotionRepository instances for Dagger from a promotion preference,
 * developer option preferences and an IO coroutine dispatcher. Unlike the other two dependencies,
 * the promotion preference is never resolved here: get passes its provider itself into
 * newInstance. The developer options and the dispatcher are resolved once per get call.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.datastore.CalendarSantaPromotionPreference;
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.nhn.android.calendar.core.common.di.IoDispatcher")
@ScopeMetadata
public final class DefaultCalendarSantaPromotionRepository_Factory
    implements Factory<DefaultCalendarSantaPromotionRepository> {
  private final Provider<CalendarSantaPromotionPreference> santaPromotionPreferenceProvider;

  private final Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultCalendarSantaPromotionRepository_Factory(
      Provider<CalendarSantaPromotionPreference> santaPromotionPreferenceProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.santaPromotionPreferenceProvider = santaPromotionPreferenceProvider;
    this.developerOptionPreferencesProvider = developerOptionPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Only developerOptionPreferencesProvider and ioDispatcherProvider are called here.
   * santaPromotionPreferenceProvider is handed over unresolved, so the preference is obtained only
   * when the repository itself calls that provider.
   */
  @Override
  public DefaultCalendarSantaPromotionRepository get() {
    return newInstance(
        santaPromotionPreferenceProvider,
        developerOptionPreferencesProvider.get(),
        ioDispatcherProvider.get());
  }

  public static DefaultCalendarSantaPromotionRepository_Factory create(
      Provider<CalendarSantaPromotionPreference> santaPromotionPreferenceProvider,
      Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCalendarSantaPromotionRepository_Factory(
        santaPromotionPreferenceProvider,
        developerOptionPreferencesProvider,
        ioDispatcherProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider. The promotion preference
   * provider is later passed on to the repository in that wrapped form.
   */
  public static DefaultCalendarSantaPromotionRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<CalendarSantaPromotionPreference> santaPromotionPreferenceProvider,
      javax.inject.Provider<DeveloperOptionPreferences> developerOptionPreferencesProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCalendarSantaPromotionRepository_Factory(
        Providers.asDaggerProvider(santaPromotionPreferenceProvider),
        Providers.asDaggerProvider(developerOptionPreferencesProvider),
        Providers.asDaggerProvider(ioDispatcherProvider));
  }

  /**
   * Takes the promotion preference as a javax.inject.Provider rather than as a value. get passes
   * its dagger Provider field here, so that field's type must stay assignable to
   * javax.inject.Provider for the call to compile.
   */
  public static DefaultCalendarSantaPromotionRepository newInstance(
      javax.inject.Provider<CalendarSantaPromotionPreference> santaPromotionPreferenceProvider,
      DeveloperOptionPreferences developerOptionPreferences,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultCalendarSantaPromotionRepository(
        santaPromotionPreferenceProvider, developerOptionPreferences, ioDispatcher);
  }
}
