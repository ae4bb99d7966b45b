/*
 * Assembles a ReminderUseCases object from four use case dependencies. The factory keeps one
 * provider per dependency, and get() resolves all four and passes them to newInstance, which calls
 * the constructor with the values in the same order. The static create methods build the factory
 * from Dagger providers or, after wrapping, from javax.inject providers, so both paths end in the
 * same constructor and the same get() logic.
 */
package com.nhn.android.calendar.domain.reminder;

import com.nhn.android.calendar.core.mobile.domain.reminder.GetAlarmTypeListUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetReminderAdapterFooterUiTypeUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetReminderTapTypeUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.ToggleAlarmSelectionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderUseCases_Factory implements Factory<ReminderUseCases> {
  /**
   * Each of the four provider fields is read only in get(), so dependencies are resolved per
   * request and not when the factory is made.
   */
  private final Provider<ToggleAlarmSelectionUseCase> toggleAlarmSelectionUseCaseProvider;

  private final Provider<GetAlarmTypeListUseCase> getAlarmTypeListUseCaseProvider;

  private final Provider<GetReminderTapTypeUseCase> getReminderTapTypeUseCaseProvider;

  private final Provider<GetReminderAdapterFooterUiTypeUseCase> getReminderAdapterFooterUiTypeUseCaseProvider;

  public ReminderUseCases_Factory(Provider<ToggleAlarmSelectionUseCase> toggleAlarmSelectionUseCaseProvider,
      Provider<GetAlarmTypeListUseCase> getAlarmTypeListUseCaseProvider,
      Provider<GetReminderTapTypeUseCase> getReminderTapTypeUseCaseProvider,
      Provider<GetReminderAdapterFooterUiTypeUseCase> getReminderAdapterFooterUiTypeUseCaseProvider) {
    // Only assignments here; no provider is called, so constructing the factory creates no use
    // cases.
    this.toggleAlarmSelectionUseCaseProvider = toggleAlarmSelectionUseCaseProvider;
    this.getAlarmTypeListUseCaseProvider = getAlarmTypeListUseCaseProvider;
    this.getReminderTapTypeUseCaseProvider = getReminderTapTypeUseCaseProvider;
    this.getReminderAdapterFooterUiTypeUseCaseProvider = getReminderAdapterFooterUiTypeUseCaseProvider;
  }

  @Override
  public ReminderUseCases get() {
    // Java evaluates arguments left to right, so the providers are queried in the order toggle,
    // alarm type list, tap type, footer; each call returns a new ReminderUseCases.
    return newInstance(toggleAlarmSelectionUseCaseProvider.get(), getAlarmTypeListUseCaseProvider.get(), getReminderTapTypeUseCaseProvider.get(), getReminderAdapterFooterUiTypeUseCaseProvider.get());
  }

  public static ReminderUseCases_Factory create(
      Provider<ToggleAlarmSelectionUseCase> toggleAlarmSelectionUseCaseProvider,
      Provider<GetAlarmTypeListUseCase> getAlarmTypeListUseCaseProvider,
      Provider<GetReminderTapTypeUseCase> getReminderTapTypeUseCaseProvider,
      Provider<GetReminderAdapterFooterUiTypeUseCase> getReminderAdapterFooterUiTypeUseCaseProvider) {
    return new ReminderUseCases_Factory(toggleAlarmSelectionUseCaseProvider, getAlarmTypeListUseCaseProvider, getReminderTapTypeUseCaseProvider, getReminderAdapterFooterUiTypeUseCaseProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider so that one constructor
   * and one get() path serve both kinds of provider.
   */
  public static ReminderUseCases_Factory createFromJavaxProviders(
      javax.inject.Provider<ToggleAlarmSelectionUseCase> toggleAlarmSelectionUseCaseProvider,
      javax.inject.Provider<GetAlarmTypeListUseCase> getAlarmTypeListUseCaseProvider,
      javax.inject.Provider<GetReminderTapTypeUseCase> getReminderTapTypeUseCaseProvider,
      javax.inject.Provider<GetReminderAdapterFooterUiTypeUseCase> getReminderAdapterFooterUiTypeUseCaseProvider) {
    return new ReminderUseCases_Factory(Providers.asDaggerProvider(toggleAlarmSelectionUseCaseProvider), Providers.asDaggerProvider(getAlarmTypeListUseCaseProvider), Providers.asDaggerProvider(getReminderTapTypeUseCaseProvider), Providers.asDaggerProvider(getReminderAdapterFooterUiTypeUseCaseProvider));
  }

  /**
   * Arguments go to the constructor by position; the four parameter types all differ, so a
   * reordered call would not compile.
   */
  public static ReminderUseCases newInstance(ToggleAlarmSelectionUseCase toggleAlarmSelectionUseCase,
      GetAlarmTypeListUseCase getAlarmTypeListUseCase, GetReminderTapTypeUseCase getReminderTapTypeUseCase,
      GetReminderAdapterFooterUiTypeUseCase getReminderAdapterFooterUiTypeUseCase) {
    return new ReminderUseCases(toggleAlarmSelectionUseCase, getAlarmTypeListUseCase, getReminderTapTypeUseCase, getReminderAdapterFooterUiTypeUseCase);
  }
}
