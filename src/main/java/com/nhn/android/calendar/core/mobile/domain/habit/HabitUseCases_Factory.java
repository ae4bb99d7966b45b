/*
 * Assembles a HabitUseCases bundle for Dagger out of eighteen separately provided use-case
 * dependencies. The constructor, create or createFromJavaxProviders only stores the providers.
 * Each get() then resolves all eighteen in a fixed order and passes them by position to
 * newInstance, which calls the HabitUseCases constructor. The bundle itself is unscoped, so
 * whether any inner use case is shared depends only on how its own provider is bound. No qualifier
 * metadata is recorded, so every dependency is matched by type alone.
 */
package com.nhn.android.calendar.core.mobile.domain.habit;

import com.nhn.android.calendar.core.domain.dayofweek.usecase.GetDayOfWeekListFromRRuleStringUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class HabitUseCases_Factory implements Factory<HabitUseCases> {
  // This fills position 1 in newInstance. It is the only dependency taken from the
  // core.domain.dayofweek package instead of this habit package.
  private final Provider<GetDayOfWeekListFromRRuleStringUseCase> dayOfWeekListUseCaseProvider;

  // GetHabitCalendarUseCase, GetHabitEventDataUseCase and CreateDefaultHabitEventDataUseCase fill
  // positions 2 to 4, ahead of the change use cases.
  private final Provider<GetHabitCalendarUseCase> habitCalendarUseCaseProvider;

  private final Provider<GetHabitEventDataUseCase> habitEventDataUseCaseProvider;

  private final Provider<CreateDefaultHabitEventDataUseCase> createDefaultEventDataUseCaseProvider;

  // Positions 5 to 11 hold the seven change use cases, from start time through end date. This
  // order must stay aligned across the fields, the constructor, create, createFromJavaxProviders,
  // get() and newInstance whenever one is added or removed.
  private final Provider<ChangeHabitStartTimeUseCase> changeStartTimeUseCaseProvider;

  private final Provider<ChangeHabitEndTimeUseCase> changeEndTimeUseCaseProvider;

  private final Provider<ChangeHabitToAllDayEventUseCase> changeToAllDayUseCaseProvider;

  // The all-day and general-time change use cases are distinct types in adjacent slots 7 and 8, so
  // each can be bound or replaced on its own.
  private final Provider<ChangeHabitToGeneralTimeEventUseCase> changeToGeneralTimeUseCaseProvider;

  private final Provider<ChangeHabitRepeatDaysUseCase> changeRepeatDaysUseCaseProvider;

  private final Provider<ChangeHabitStartDateUseCase> changeStartDateUseCaseProvider;

  private final Provider<ChangeHabitEndDateUseCase> changeEndDateUseCaseProvider;

  // GetLocalTimeToDurationUseCase_Factory implements Factory, which is a Provider, so its shared
  // create() instance can fill this slot. Each get() here then still receives a new
  // GetLocalTimeToDurationUseCase.
  private final Provider<GetLocalTimeToDurationUseCase> localTimeToDurationUseCaseProvider;

  // SaveNewHabitUseCase_Factory can fill position 13. In that case every HabitUseCases built here
  // also pulls a new SaveNewHabitUseCase together with its sticker repository, schedule
  // repository, notification and IO dispatcher.
  private final Provider<SaveNewHabitUseCase> saveNewHabitUseCaseProvider;

  // UpdateHabitUseCase sits at position 14, directly after the new-habit saver and before the
  // three checkers.
  private final Provider<UpdateHabitUseCase> updateHabitUseCaseProvider;

  // The three checker providers fill positions 15 to 17 and are resolved exactly like the rest, on
  // every get().
  private final Provider<CheckHabitRepeatDaysChangedUseCase> repeatDaysChangedCheckerProvider;

  private final Provider<CheckHabitRepeatPeriodChangedUseCase> repeatPeriodChangedCheckerProvider;

  private final Provider<CheckIfHabitCompletionLogExistUseCase> completionLogExistCheckerProvider;

  // This is the last position, 18. A dependency appended after it must also be appended at the end
  // of every parameter list and of the get() call.
  private final Provider<CreateEventDataForNewRegisterUseCase> newRegisterEventDataUseCaseProvider;

  // The constructor only stores the providers and resolves nothing, so the dependencies need not
  // be constructible until the first get(). A null provider is not checked here and would surface
  // only when get() calls it.
  public HabitUseCases_Factory(
      Provider<GetDayOfWeekListFromRRuleStringUseCase> dayOfWeekListUseCaseProvider,
      Provider<GetHabitCalendarUseCase> habitCalendarUseCaseProvider,
      Provider<GetHabitEventDataUseCase> habitEventDataUseCaseProvider,
      Provider<CreateDefaultHabitEventDataUseCase> createDefaultEventDataUseCaseProvider,
      Provider<ChangeHabitStartTimeUseCase> changeStartTimeUseCaseProvider,
      Provider<ChangeHabitEndTimeUseCase> changeEndTimeUseCaseProvider,
      Provider<ChangeHabitToAllDayEventUseCase> changeToAllDayUseCaseProvider,
      Provider<ChangeHabitToGeneralTimeEventUseCase> changeToGeneralTimeUseCaseProvider,
      Provider<ChangeHabitRepeatDaysUseCase> changeRepeatDaysUseCaseProvider,
      Provider<ChangeHabitStartDateUseCase> changeStartDateUseCaseProvider,
      Provider<ChangeHabitEndDateUseCase> changeEndDateUseCaseProvider,
      Provider<GetLocalTimeToDurationUseCase> localTimeToDurationUseCaseProvider,
      Provider<SaveNewHabitUseCase> saveNewHabitUseCaseProvider,
      Provider<UpdateHabitUseCase> updateHabitUseCaseProvider,
      Provider<CheckHabitRepeatDaysChangedUseCase> repeatDaysChangedCheckerProvider,
      Provider<CheckHabitRepeatPeriodChangedUseCase> repeatPeriodChangedCheckerProvider,
      Provider<CheckIfHabitCompletionLogExistUseCase> completionLogExistCheckerProvider,
      Provider<CreateEventDataForNewRegisterUseCase> newRegisterEventDataUseCaseProvider) {
    this.dayOfWeekListUseCaseProvider = dayOfWeekListUseCaseProvider;
    this.habitCalendarUseCaseProvider = habitCalendarUseCaseProvider;
    this.habitEventDataUseCaseProvider = habitEventDataUseCaseProvider;
    this.createDefaultEventDataUseCaseProvider = createDefaultEventDataUseCaseProvider;
    this.changeStartTimeUseCaseProvider = changeStartTimeUseCaseProvider;
    this.changeEndTimeUseCaseProvider = changeEndTimeUseCaseProvider;
    this.changeToAllDayUseCaseProvider = changeToAllDayUseCaseProvider;
    this.changeToGeneralTimeUseCaseProvider = changeToGeneralTimeUseCaseProvider;
    this.changeRepeatDaysUseCaseProvider = changeRepeatDaysUseCaseProvider;
    this.changeStartDateUseCaseProvider = changeStartDateUseCaseProvider;
    this.changeEndDateUseCaseProvider = changeEndDateUseCaseProvider;
    this.localTimeToDurationUseCaseProvider = localTimeToDurationUseCaseProvider;
    this.saveNewHabitUseCaseProvider = saveNewHabitUseCaseProvider;
    this.updateHabitUseCaseProvider = updateHabitUseCaseProvider;
    this.repeatDaysChangedCheckerProvider = repeatDaysChangedCheckerProvider;
    this.repeatPeriodChangedCheckerProvider = repeatPeriodChangedCheckerProvider;
    this.completionLogExistCheckerProvider = completionLogExistCheckerProvider;
    this.newRegisterEventDataUseCaseProvider = newRegisterEventDataUseCaseProvider;
  }

  @Override
  public HabitUseCases get() {
    // Java evaluates these eighteen provider calls left to right in constructor order. If one
    // throws, the providers after it are never asked and no HabitUseCases is built. Each
    // successful call returns a new bundle holding whatever each provider returned at that moment.
    return newInstance(dayOfWeekListUseCaseProvider.get(), habitCalendarUseCaseProvider.get(), habitEventDataUseCaseProvider.get(), createDefaultEventDataUseCaseProvider.get(), changeStartTimeUseCaseProvider.get(), changeEndTimeUseCaseProvider.get(), changeToAllDayUseCaseProvider.get(), changeToGeneralTimeUseCaseProvider.get(), changeRepeatDaysUseCaseProvider.get(), changeStartDateUseCaseProvider.get(), changeEndDateUseCaseProvider.get(), localTimeToDurationUseCaseProvider.get(), saveNewHabitUseCaseProvider.get(), updateHabitUseCaseProvider.get(), repeatDaysChangedCheckerProvider.get(), repeatPeriodChangedCheckerProvider.get(), completionLogExistCheckerProvider.get(), newRegisterEventDataUseCaseProvider.get());
  }

  public static HabitUseCases_Factory create(
      Provider<GetDayOfWeekListFromRRuleStringUseCase> dayOfWeekListUseCaseProvider,
      Provider<GetHabitCalendarUseCase> habitCalendarUseCaseProvider,
      Provider<GetHabitEventDataUseCase> habitEventDataUseCaseProvider,
      Provider<CreateDefaultHabitEventDataUseCase> createDefaultEventDataUseCaseProvider,
      Provider<ChangeHabitStartTimeUseCase> changeStartTimeUseCaseProvider,
      Provider<ChangeHabitEndTimeUseCase> changeEndTimeUseCaseProvider,
      Provider<ChangeHabitToAllDayEventUseCase> changeToAllDayUseCaseProvider,
      Provider<ChangeHabitToGeneralTimeEventUseCase> changeToGeneralTimeUseCaseProvider,
      Provider<ChangeHabitRepeatDaysUseCase> changeRepeatDaysUseCaseProvider,
      Provider<ChangeHabitStartDateUseCase> changeStartDateUseCaseProvider,
      Provider<ChangeHabitEndDateUseCase> changeEndDateUseCaseProvider,
      Provider<GetLocalTimeToDurationUseCase> localTimeToDurationUseCaseProvider,
      Provider<SaveNewHabitUseCase> saveNewHabitUseCaseProvider,
      Provider<UpdateHabitUseCase> updateHabitUseCaseProvider,
      Provider<CheckHabitRepeatDaysChangedUseCase> repeatDaysChangedCheckerProvider,
      Provider<CheckHabitRepeatPeriodChangedUseCase> repeatPeriodChangedCheckerProvider,
      Provider<CheckIfHabitCompletionLogExistUseCase> completionLogExistCheckerProvider,
      Provider<CreateEventDataForNewRegisterUseCase> newRegisterEventDataUseCaseProvider) {
    // This is equivalent to calling the constructor. The provider order must match the
    // eighteen-parameter list exactly, though the distinct types turn any swap into a compile
    // error rather than a miswiring.
    return new HabitUseCases_Factory(dayOfWeekListUseCaseProvider, habitCalendarUseCaseProvider, habitEventDataUseCaseProvider, createDefaultEventDataUseCaseProvider, changeStartTimeUseCaseProvider, changeEndTimeUseCaseProvider, changeToAllDayUseCaseProvider, changeToGeneralTimeUseCaseProvider, changeRepeatDaysUseCaseProvider, changeStartDateUseCaseProvider, changeEndDateUseCaseProvider, localTimeToDurationUseCaseProvider, saveNewHabitUseCaseProvider, updateHabitUseCaseProvider, repeatDaysChangedCheckerProvider, repeatPeriodChangedCheckerProvider, completionLogExistCheckerProvider, newRegisterEventDataUseCaseProvider);
  }

  public static HabitUseCases_Factory createFromJavaxProviders(
      javax.inject.Provider<GetDayOfWeekListFromRRuleStringUseCase> dayOfWeekListUseCaseProvider,
      javax.inject.Provider<GetHabitCalendarUseCase> habitCalendarUseCaseProvider,
      javax.inject.Provider<GetHabitEventDataUseCase> habitEventDataUseCaseProvider,
      javax.inject.Provider<CreateDefaultHabitEventDataUseCase> createDefaultEventDataUseCaseProvider,
      javax.inject.Provider<ChangeHabitStartTimeUseCase> changeStartTimeUseCaseProvider,
      javax.inject.Provider<ChangeHabitEndTimeUseCase> changeEndTimeUseCaseProvider,
      javax.inject.Provider<ChangeHabitToAllDayEventUseCase> changeToAllDayUseCaseProvider,
      javax.inject.Provider<ChangeHabitToGeneralTimeEventUseCase> changeToGeneralTimeUseCaseProvider,
      javax.inject.Provider<ChangeHabitRepeatDaysUseCase> changeRepeatDaysUseCaseProvider,
      javax.inject.Provider<ChangeHabitStartDateUseCase> changeStartDateUseCaseProvider,
      javax.inject.Provider<ChangeHabitEndDateUseCase> changeEndDateUseCaseProvider,
      javax.inject.Provider<GetLocalTimeToDurationUseCase> localTimeToDurationUseCaseProvider,
      javax.inject.Provider<SaveNewHabitUseCase> saveNewHabitUseCaseProvider,
      javax.inject.Provider<UpdateHabitUseCase> updateHabitUseCaseProvider,
      javax.inject.Provider<CheckHabitRepeatDaysChangedUseCase> repeatDaysChangedCheckerProvider,
      javax.inject.Provider<CheckHabitRepeatPeriodChangedUseCase> repeatPeriodChangedCheckerProvider,
      javax.inject.Provider<CheckIfHabitCompletionLogExistUseCase> completionLogExistCheckerProvider,
      javax.inject.Provider<CreateEventDataForNewRegisterUseCase> newRegisterEventDataUseCaseProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, one per slot and in
    // the same order as create, so the resulting factory behaves identically.
    return new HabitUseCases_Factory(Providers.asDaggerProvider(dayOfWeekListUseCaseProvider), Providers.asDaggerProvider(habitCalendarUseCaseProvider), Providers.asDaggerProvider(habitEventDataUseCaseProvider), Providers.asDaggerProvider(createDefaultEventDataUseCaseProvider), Providers.asDaggerProvider(changeStartTimeUseCaseProvider), Providers.asDaggerProvider(changeEndTimeUseCaseProvider), Providers.asDaggerProvider(changeToAllDayUseCaseProvider), Providers.asDaggerProvider(changeToGeneralTimeUseCaseProvider), Providers.asDaggerProvider(changeRepeatDaysUseCaseProvider), Providers.asDaggerProvider(changeStartDateUseCaseProvider), Providers.asDaggerProvider(changeEndDateUseCaseProvider), Providers.asDaggerProvider(localTimeToDurationUseCaseProvider), Providers.asDaggerProvider(saveNewHabitUseCaseProvider), Providers.asDaggerProvider(updateHabitUseCaseProvider), Providers.asDaggerProvider(repeatDaysChangedCheckerProvider), Providers.asDaggerProvider(repeatPeriodChangedCheckerProvider), Providers.asDaggerProvider(completionLogExistCheckerProvider), Providers.asDaggerProvider(newRegisterEventDataUseCaseProvider));
  }

  public static HabitUseCases newInstance(
      GetDayOfWeekListFromRRuleStringUseCase dayOfWeekListUseCase,
      GetHabitCalendarUseCase habitCalendarUseCase, GetHabitEventDataUseCase habitEventDataUseCase,
      CreateDefaultHabitEventDataUseCase createDefaultEventDataUseCase,
      ChangeHabitStartTimeUseCase changeStartTimeUseCase,
      ChangeHabitEndTimeUseCase changeEndTimeUseCase,
      ChangeHabitToAllDayEventUseCase changeToAllDayUseCase,
      ChangeHabitToGeneralTimeEventUseCase changeToGeneralTimeUseCase,
      ChangeHabitRepeatDaysUseCase changeRepeatDaysUseCase,
      ChangeHabitStartDateUseCase changeStartDateUseCase,
      ChangeHabitEndDateUseCase changeEndDateUseCase,
      GetLocalTimeToDurationUseCase localTimeToDurationUseCase,
      SaveNewHabitUseCase saveNewHabitUseCase, UpdateHabitUseCase updateHabitUseCase,
      CheckHabitRepeatDaysChangedUseCase repeatDaysChangedChecker,
      CheckHabitRepeatPeriodChangedUseCase repeatPeriodChangedChecker,
      CheckIfHabitCompletionLogExistUseCase completionLogExistChecker,
      CreateEventDataForNewRegisterUseCase newRegisterEventDataUseCase) {
    // This takes already-built use cases rather than providers, so code holding ready instances
    // can build a HabitUseCases without a component. The argument order mirrors the fields.
    return new HabitUseCases(dayOfWeekListUseCase, habitCalendarUseCase, habitEventDataUseCase, createDefaultEventDataUseCase, changeStartTimeUseCase, changeEndTimeUseCase, changeToAllDayUseCase, changeToGeneralTimeUseCase, changeRepeatDaysUseCase, changeStartDateUseCase, changeEndDateUseCase, localTimeToDurationUseCase, saveNewHabitUseCase, updateHabitUseCase, repeatDaysChangedChecker, repeatPeriodChangedChecker, completionLogExistChecker, newRegisterEventDataUseCase);
  }
}
