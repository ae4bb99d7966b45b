/*
 * Lets Dagger build ScheduleCoachMarkViewModel from three providers, for the saved state handle,
 * the coach-mark preferences and the starting-alert flow manager. A factory can be made from
 * Dagger providers through create or from javax.inject providers through createFromJavaxProviders.
 * Each get call then asks every provider for a value and passes all three to newInstance, which is
 * the single place the constructor is called.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.logic;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScheduleCoachMarkViewModel_Factory implements Factory<ScheduleCoachMarkViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<CoachMarkPreferences> preferencesProvider;

  private final Provider<StartingAlertFlowManager> managerProvider;

  /**
   * Providers are stored as given and are not read until get is called.
   */
  public ScheduleCoachMarkViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<CoachMarkPreferences> preferencesProvider,
      Provider<StartingAlertFlowManager> managerProvider) {
    this.handleProvider = handleProvider;
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ScheduleCoachMarkViewModel get() {
    // Each call builds a new view model. Whether the dependencies are shared between calls depends
    // on what the providers return.
    return newInstance(handleProvider.get(), preferencesProvider.get(), managerProvider.get());
  }

  public static ScheduleCoachMarkViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<CoachMarkPreferences> preferencesProvider,
      Provider<StartingAlertFlowManager> managerProvider) {
    return new ScheduleCoachMarkViewModel_Factory(handleProvider, preferencesProvider, managerProvider);
  }

  /**
   * Each javax.inject provider is wrapped as a Dagger provider, so both entry points lead to the
   * same constructor and the same get behavior.
   */
  public static ScheduleCoachMarkViewModel_Factory createFromJavaxProviders(
      javax.inject.Provider<SavedStateHandle> handleProvider,
      javax.inject.Provider<CoachMarkPreferences> preferencesProvider,
      javax.inject.Provider<StartingAlertFlowManager> managerProvider) {
    return new ScheduleCoachMarkViewModel_Factory(Providers.asDaggerProvider(handleProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(managerProvider));
  }

  /**
   * Argument order matches the constructor: handle, preferences, then manager.
   */
  public static ScheduleCoachMarkViewModel newInstance(SavedStateHandle handle,
      CoachMarkPreferences preferences, StartingAlertFlowManager manager) {
    return new ScheduleCoachMarkViewModel(handle, preferences, manager);
  }
}
