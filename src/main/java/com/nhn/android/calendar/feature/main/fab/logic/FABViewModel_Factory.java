/*
 * Builds FABViewModel instances for Dagger from a CoachMarkPreferences provider and a
 * CoroutineDispatcher provider. The qualifier metadata records IoDispatcher as the qualifier on
 * the dispatcher dependency. The static create methods accept either Dagger or javax providers.
 * newInstance builds the view model directly from values that are already resolved.
 */
package com.nhn.android.calendar.feature.main.fab.logic;

import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;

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
public final class FABViewModel_Factory implements Factory<FABViewModel> {
  private final Provider<CoachMarkPreferences> coachMarkPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FABViewModel_Factory(Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.coachMarkPreferencesProvider = coachMarkPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FABViewModel get() {
    // Each call asks both providers for a value and builds a new view model, so sharing across
    // calls depends only on whether the providers cache.
    return newInstance(coachMarkPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static FABViewModel_Factory create(
      Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FABViewModel_Factory(coachMarkPreferencesProvider, dispatcherProvider);
  }

  public static FABViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<CoachMarkPreferences> coachMarkPreferencesProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Adapts javax providers to Dagger's provider type, so both entry points reach the same
    // constructor.
    return new FABViewModel_Factory(Providers.asDaggerProvider(coachMarkPreferencesProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static FABViewModel newInstance(CoachMarkPreferences coachMarkPreferences,
      CoroutineDispatcher dispatcher) {
    return new FABViewModel(coachMarkPreferences, dispatcher);
  }
}
